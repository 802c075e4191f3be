/*
 * When run, calls setActive(false) on the GameHelper it was built with.
 */
package com.ralvatia.signin;

final class SignInRunnable implements Runnable {
    private GameHelper helper;

    SignInRunnable(GameHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        this.helper.setActive(false);
    }
}
