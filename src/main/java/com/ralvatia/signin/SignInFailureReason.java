package com.ralvatia.signin;

public final class SignInFailureReason {

    /**
     * -100 means no activity result; toString then leaves that part out.
     */
    int activityResultCode = -100;
    int serviceErrorCode = 0;

    /**
     * Records no activity result.
     */
    public SignInFailureReason(int serviceErrorCode2) {
        this(serviceErrorCode2, -100);
    }

    public SignInFailureReason(int serviceErrorCode2, int activityResultCode2) {
        this.serviceErrorCode = serviceErrorCode2;
        this.activityResultCode = activityResultCode2;
    }

    @Override
    public final String toString() {
        return "SignInFailureReason(serviceErrorCode:" + SignInErrorCodes.serviceErrorToString(this.serviceErrorCode) + (this.activityResultCode == -100 ? ")" : ",activityResultCode:" + SignInErrorCodes.activityResultToString(this.activityResultCode) + ")");
    }
}
