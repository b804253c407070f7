// Stand-in for the AWS SDK's SNS SubscribeRequest (SNS push only talks to Amazon's servers,
// not rebuilt).
package com.amazonaws.services.sns.model;

public class SubscribeRequest {
	private final String topicArn;
	private final String endpoint;

	/**
	 * The protocol is dropped here; the SDK keeps it.
	 */
	public SubscribeRequest(String topicArn, String protocol, String endpoint) {
		this.topicArn = topicArn;
		this.endpoint = endpoint;
	}

	public String getTopicArn() {
		return topicArn;
	}

	public String getEndpoint() {
		return endpoint;
	}
}
