// Stand-in for the AWS SDK's SNS CreatePlatformEndpointRequest (SNS push only talks to
// Amazon's servers, not rebuilt).
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointRequest {
	private String customUserData;
	private String token;
	private String platformApplicationArn;

	/**
	 * Stored but has no getter here, unlike the SDK.
	 */
	public void setCustomUserData(String customUserData) {
		this.customUserData = customUserData;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	public void setPlatformApplicationArn(String platformApplicationArn) {
		this.platformApplicationArn = platformApplicationArn;
	}

	public String getPlatformApplicationArn() {
		return platformApplicationArn;
	}
}
