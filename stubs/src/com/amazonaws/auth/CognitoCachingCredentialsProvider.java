// Stand-in for the AWS SDK's CognitoCachingCredentialsProvider (Cognito sign-in only talks to
// Amazon's servers, not rebuilt): hands out local credentials derived from the identity pool id.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {
	private final String identityPoolId;

	public CognitoCachingCredentialsProvider(Context context, String accountId, String identityPoolId,
			String unauthRoleArn, String authRoleArn, Regions region) {
		this.identityPoolId = identityPoolId;
	}

	/**
	 * Never calls Cognito or caches, unlike the SDK's provider.
	 */
	public AWSSessionCredentials getCredentials() {
		return new AWSSessionCredentials() {
			@Override
			public String getAWSAccessKeyId() {
				return "stub-" + identityPoolId;
			}

			@Override
			public String getAWSSecretKey() {
				return "stub-secret-" + identityPoolId;
			}

			@Override
			public String getSessionToken() {
				return "stub-session-" + identityPoolId;
			}
		};
	}
}
