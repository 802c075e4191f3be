/*
 * Holds a failed sign-in's service error code and an optional activity result code, where -100
 * means there is none. toString names both through SignInErrorCodes and leaves out the activity
 * result when it is -100.
 */
package com.ralvatia.signin;

public final class SignInFailureReason {

    int activityResultCode = -100;
    int serviceErrorCode = 0;

    /**
     * Uses -100 for the activity result, so toString shows only the service error.
     */
    public SignInFailureReason(int serviceErrorCode) {
        this(serviceErrorCode, -100);
    }

    public SignInFailureReason(int serviceErrorCode, int activityResultCode) {
        this.serviceErrorCode = serviceErrorCode;
        this.activityResultCode = activityResultCode;
    }

    @Override
    public final String toString() {
        return "SignInFailureReason(serviceErrorCode:" + SignInErrorCodes.serviceErrorToString(this.serviceErrorCode) + (this.activityResultCode == -100 ? ")" : ",activityResultCode:" + SignInErrorCodes.activityResultToString(this.activityResultCode) + ")");
    }
}
