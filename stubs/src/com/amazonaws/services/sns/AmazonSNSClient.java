// Stand-in for the AWS SDK's AmazonSNSClient (SNS push only talks to Amazon's servers, not
// rebuilt): builds endpoint and subscription ARNs locally from the requests.
package com.amazonaws.services.sns;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;

import java.util.UUID;

public class AmazonSNSClient {
	public AmazonSNSClient(AWSSessionCredentials credentials) {
	}

	public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
		// Builds the endpoint ARN locally; the real client gets it from SNS.
		return new CreatePlatformEndpointResult(
				request.getPlatformApplicationArn() + "/endpoint/" + request.getToken());
	}

	public SubscribeResult subscribe(SubscribeRequest request) {
		String endpoint = request.getEndpoint();
		if (endpoint == null || endpoint.isEmpty()) {
			return new SubscribeResult(null);
		}
		return new SubscribeResult(request.getTopicArn() + ":" + UUID.randomUUID());
	}
}
