/*
 * Turns the sign-in service's numeric codes into readable labels of the form NAME(code) for log
 * messages. There are two separate tables, one for service error codes and one for activity
 * results, and a value neither table knows still keeps its number in the label. GameHelper uses
 * both named constants: it passes SIGN_IN_REQUIRED into a failure reason and compares results
 * against RESULT_RECONNECT_REQUIRED.
 */
package com.ralvatia.signin;

/**
 * Names of the sign-in service's error codes and of the sign-in screens' activity results, each
 * given with its code, for SignInFailureReason.
 */
public final class SignInErrorCodes {

    public static final int SIGN_IN_REQUIRED = 4;
    public static final int RESULT_RECONNECT_REQUIRED = 10001;

    /**
     * Only static lookups live here, so no instance is ever needed.
     */
    private SignInErrorCodes() {
    }

    public static String serviceErrorToString(int errorCode) {
        switch (errorCode) {
            case 0: return "SUCCESS(0)";
            case 1: return "SERVICE_MISSING(1)";
            case 2: return "SERVICE_VERSION_UPDATE_REQUIRED(2)";
            case 3: return "SERVICE_DISABLED(3)";
            case SIGN_IN_REQUIRED: return "SIGN_IN_REQUIRED(4)";
            case 5: return "INVALID_ACCOUNT(5)";
            case 6: return "RESOLUTION_REQUIRED(6)";
            case 7: return "NETWORK_ERROR(7)";
            case 8: return "INTERNAL_ERROR(8)";
            // For example, 42 gives "Unknown service error(42)", so no code is dropped from the
            // log.
            default: return "Unknown service error(" + errorCode + ")";
        }
    }

    public static String activityResultToString(int resultCode) {
        switch (resultCode) {
            // -1 and 0 are the values of Android's Activity.RESULT_OK and RESULT_CANCELED, so the
            // screens' own results share this table with the service's codes.
            case -1: return "RESULT_OK(-1)";
            case 0: return "RESULT_CANCELED(0)";
            case RESULT_RECONNECT_REQUIRED: return "RESULT_RECONNECT_REQUIRED(10001)";
            case 10002: return "RESULT_SIGN_IN_FAILED(10002)";
            case 10003: return "RESULT_LICENSE_FAILED(10003)";
            case 10004: return "RESULT_APP_MISCONFIGURED(10004)";
            default: return "Unknown activity result(" + resultCode + ")";
        }
    }
}
