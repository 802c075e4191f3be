package com.ralvatia.signin;

final class SignInRunnable implements Runnable {
    private SignInHelper helper;

    SignInRunnable(SignInHelper helper) {
        this.helper = helper;
    }

    /**
     * Its only action is marking the helper inactive.
     */
    @Override
    public final void run() {
        this.helper.setActive(false);
    }
}
