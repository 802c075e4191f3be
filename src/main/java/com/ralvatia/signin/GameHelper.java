package com.ralvatia.signin;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.i;

/**
 * Play Games sign-in for an activity. The player signs in through beginSignIn(), which asks the
 * service for consent through an activity result when it needs it; a player who signed in before
 * is connected on start. The activity hands its results on through onActivityResult().
 */
public final class GameHelper {

    /** Request code of the consent screen. */
    static final int RC_RESOLVE = 9001;

    private Activity activity;
    private final int clientsToUse;
    private boolean debugLog = false;
    private boolean connectOnStart = true;
    /** A sign-in is under way: set by beginSignIn(), cleared once it ends either way. */
    private boolean active = false;
    private i apiClient;

    public GameHelper(Activity activity, int clientsToUse) {
        this.activity = activity;
        this.clientsToUse = clientsToUse;
    }

    public void enableDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public void setConnectOnStart(boolean connectOnStart) {
        this.connectOnStart = connectOnStart;
    }

    /** Builds the API client; call it once, before onStart(). */
    public void setup(SignInMarker listener) {
        apiClient = new i(activity);
        debugLog("setup, clients " + clientsToUse);
    }

    public void onStart(Activity activity) {
        this.activity = activity;
        if (connectOnStart && apiClient.connect()) {
            signedIn();
        }
    }

    public void onStop() {
        apiClient.disconnect();
    }

    /** The player's own sign-in: connects, or asks for consent first. */
    public void beginSignIn() {
        if (isSignedIn()) {
            return;
        }
        active = true;
        if (apiClient.connect()) {
            signedIn();
        } else {
            debugLog("asking for consent");
            activity.startActivityForResult(apiClient.getSignInIntent(), RC_RESOLVE);
        }
    }

    public void onActivityResult(int requestCode, int responseCode) {
        if (requestCode == RC_RESOLVE) {
            apiClient.onSignInResult(responseCode == Activity.RESULT_OK);
            if (responseCode == Activity.RESULT_OK && apiClient.connect()) {
                signedIn();
            } else {
                Log.w("GameHelper", "sign-in failed: "
                        + new SignInFailureReason(SignInErrorCodes.SIGN_IN_REQUIRED, responseCode));
                activity.runOnUiThread(new SignInRunnable(this));
            }
        } else if (responseCode == SignInErrorCodes.RESULT_RECONNECT_REQUIRED) {
            debugLog("reconnect required, signing out");
            apiClient.disconnect();
            activity.getSharedPreferences("GOOGLE_PLAY", 0).edit().putBoolean("WAS_SIGNED_IN", false).commit();
        }
    }

    public boolean isSignedIn() {
        return apiClient != null && apiClient.isConnected();
    }

    public boolean isConnecting() {
        return active;
    }

    public i getApiClient() {
        return apiClient;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    private void signedIn() {
        active = false;
        activity.getSharedPreferences("GOOGLE_PLAY", 0).edit().putBoolean("WAS_SIGNED_IN", true).commit();
        debugLog("signed in");
    }

    private void debugLog(String message) {
        if (debugLog) {
            Log.d("GameHelper", message);
        }
    }
}
