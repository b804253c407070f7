// Stand-in for the AWS SDK's SNS SubscribeResult (SNS push only talks to Amazon's servers,
// not rebuilt).
package com.amazonaws.services.sns.model;

public class SubscribeResult {
	private final String subscriptionArn;

	public SubscribeResult(String subscriptionArn) {
		this.subscriptionArn = subscriptionArn;
	}

	public String getSubscriptionArn() {
		return subscriptionArn;
	}
}
