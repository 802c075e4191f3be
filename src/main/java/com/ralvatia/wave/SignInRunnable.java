/*
 * Calls beginSignIn on the launcher's GameHelper; AndroidLauncher.signIn posts it to the UI
 * thread.
 */
package com.ralvatia.wave;

final class SignInRunnable implements Runnable {
	private AndroidLauncher launcher;
	SignInRunnable(AndroidLauncher launcher) {
		this.launcher = launcher;		
	}
	
	@Override public final void run() {
		launcher.getGameHelper().beginSignIn();		
	}
}
