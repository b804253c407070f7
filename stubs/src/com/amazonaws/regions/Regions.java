// Stand-in for the AWS SDK's Regions (Cognito sign-in and SNS push only talk to Amazon's
// servers, not rebuilt): only the region the app uses.
package com.amazonaws.regions;

public enum Regions {
	US_EAST_1
}
