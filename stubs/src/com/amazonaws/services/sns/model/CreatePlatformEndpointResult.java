// Stand-in for the AWS SDK's SNS CreatePlatformEndpointResult (SNS push only talks to
// Amazon's servers, not rebuilt).
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointResult {
	private final String endpointArn;

	public CreatePlatformEndpointResult(String endpointArn) {
		this.endpointArn = endpointArn;
	}

	public String getEndpointArn() {
		return endpointArn;
	}
}
