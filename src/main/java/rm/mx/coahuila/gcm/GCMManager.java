/*
 * Registers the device for push messages when injected into an Activity. It first checks for
 * Google Play Services. It then reads a cached GCM registration id from private preferences, and
 * that id counts only if it was stored under the current versionCode. If no valid id exists,
 * register runs on a background thread. There it obtains a GCM token, creates an Amazon SNS
 * platform endpoint for that token with Cognito credentials, and subscribes the endpoint to the
 * topic. The id is saved, together with the current versionCode, only after the subscription
 * returns a non-empty ARN, so any failed step leads to a new attempt on the next injection.
 */
package rm.mx.coahuila.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class GCMManager {
    private static final String AUTH_ROLE_ARN = "YOUR_AUTH_ROLE_ARN";
    private static final String UNAUTH_ROLE_ARN = "YOUR_UNAUTH_ROLE_ARN";
    private static final Regions REGION = Regions.US_EAST_1;
    private static final String IDENTITY_POOL_ID = "YOUR_IDENTITY_POOL_ID";
    private static final String ACCOUNT_ID = "YOUR_AWS_ACCOUNT_ID";
    private static final String ARN = "YOUR_PLATFORM_APPLICATION_ARN";
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final String PROPERTY_REG_ID = "rm.mx.coahuila.gcm.GCMManager.PROPERTY_REG_ID";
    private static final String PROPERTY_APP_VERSION = "rm.mx.coahuila.gcm.GCMManager.PROPERTY_APP_VERSION";
    private static final String TOPIC = "YOUR_TOPIC_ARN";
    private static final String APPLICATION = "application";

    private Activity mActivity;
    private GoogleCloudMessaging mGcm;
    private String mRegId;

    /**
     * The context must be an Activity because the Play Services error dialog needs one. Any other
     * context throws an IllegalArgumentException.
     */
    public GCMManager(Context context) {
        super();

        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else throw new IllegalArgumentException("GCMManager can only be injected on Activities.");
    }

    /**
     * This returns true only for SUCCESS. For a recoverable error it shows the Play Services
     * dialog, whose result comes back to the Activity under request code 9000, and it still
     * returns false.
     */
    public boolean checkForPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity);
        switch (resultCode) {
            case ConnectionResult.SUCCESS:
                return true;
            default:
                if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                    GooglePlayServicesUtil.getErrorDialog(resultCode, mActivity, PLAY_SERVICES_RESOLUTION_REQUEST).show();
                } else Log.i(getClass().getSimpleName(), "Device doesn't support GCM.");
                return false;
        }
    }

    @AfterInject
    protected void onCreate() {
        // Without Play Services, mGcm stays null and no registration is attempted.
        if (checkForPlayServices()) {
            mGcm = GoogleCloudMessaging.getInstance(mActivity);
            mRegId = getRegistrationId(mActivity);

            // getRegistrationId returns "" rather than null, so isEmpty covers both "never stored"
            // and "stale".
            if (mRegId.isEmpty())
                register(mActivity);
        } else Log.i(getClass().getSimpleName(), "No valid Google Play Services APK found");
    }

    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(getClass().getSimpleName(), "Registration not found.");
            return "";
        }
        // Check if app was updated; if so, the registration ID is discarded.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getApplicationVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(getClass().getSimpleName(), "App version changed.");
            return "";
        }
        return registrationId;
    }

    @Background
    protected void register(Context context) {
        try {
            // If this bean has no GCM instance yet, one is created here.
            if (mGcm == null) {
                mGcm = GoogleCloudMessaging.getInstance(context);
            }
            mRegId = mGcm.register(SENDER_ID);

            // The id is stored only after the SNS subscription succeeds. An IOException from GCM
            // is printed, and nothing is saved.
            if (registerAWS(context, mRegId))
                storeRegistrationId(context, mRegId);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private SharedPreferences getGcmPreferences(Context context) {
        // The preferences file is named after the simple name of the runtime class and opened in
        // private mode.
        return context.getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
    }

    private static int getApplicationVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package turns into an unchecked exception, which stops whichever caller
            // asked for the version.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGcmPreferences(context);
        int appVersion = getApplicationVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        // commit writes synchronously. This happens on the background thread that register runs
        // on.
        editor.putString(PROPERTY_REG_ID, regId)
                .putInt(PROPERTY_APP_VERSION, appVersion)
                .commit();
    }

    /**
     * Cognito supplies session credentials for the SNS client. An endpoint is created for the
     * token under the platform application ARN, and that endpoint is subscribed to the topic using
     * the "application" protocol. Any exception is printed, and the method returns false.
     */
    private boolean registerAWS(Context context, String regId) {
        try {
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    context, ACCOUNT_ID, IDENTITY_POOL_ID, UNAUTH_ROLE_ARN, AUTH_ROLE_ARN, REGION
            );
            AWSSessionCredentials creds = credentialsProvider.getCredentials();
            AmazonSNSClient client = new AmazonSNSClient(creds);
            // Create endpoint registration request
            CreatePlatformEndpointRequest platformEndpointRequest = new CreatePlatformEndpointRequest();
            // User data
            String customData = "MyUserID;Android";
            platformEndpointRequest.setCustomUserData(customData);
            platformEndpointRequest.setToken(regId);
            platformEndpointRequest.setPlatformApplicationArn(ARN);
            CreatePlatformEndpointResult result = client.createPlatformEndpoint(platformEndpointRequest);

            SubscribeRequest subRequest = new SubscribeRequest(TOPIC, APPLICATION, result.getEndpointArn());
            SubscribeResult r = client.subscribe(subRequest);
            String subscriptionArn = r.getSubscriptionArn();
            // Success means only that SNS returned a non-empty subscription ARN.
            return !TextUtils.isEmpty(subscriptionArn);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
