// Stand-in for the AWS SDK's AWSSessionCredentials (Cognito sign-in only talks to Amazon's
// servers, not rebuilt).
package com.amazonaws.auth;

/**
 * Unlike the SDK's interface, it does not extend AWSCredentials.
 */
public interface AWSSessionCredentials {
	String getAWSAccessKeyId();

	String getAWSSecretKey();

	String getSessionToken();
}
