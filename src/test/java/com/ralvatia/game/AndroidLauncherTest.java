/*
 * Before each test, this builds a new AndroidLauncher under Robolectric and gives the game a fresh
 * GameState. The tests then drive the launcher through the game's listeners and its platform
 * methods, and check the results through Robolectric shadows: activities started for a result,
 * results sent back, toasts and log lines by tag. The sign-in tests follow GameHelper's path: a
 * consent screen, its result, then connection or a logged failure reason.
 */
package com.ralvatia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.audio.Sound;
import com.google.android.gms.common.api.i;
import com.google.android.gms.games.internal.b_2;
import com.ralvatia.assets.Assets;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.pattern.GameState;
import com.ralvatia.wave.AndroidLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

/**
 * The Android start under Robolectric, and Play Games, analytics, the ad and rating through
 * AndroidLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher launcher;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so any connect-on-start has
        // already run when a test body begins.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        // gameState is static, so without this reset one test could see fields that another test
        // changed.
        WaveJumpGame.gameState = new GameState();
    }

    @Test
    public void startsTheGameWithTheLauncherAsItsPlatform() {
        assertFalse(launcher.isFinishing());
        assertSame(launcher, WaveJumpGame.getPlatformServices());
        assertFalse(launcher.isSignedIn());
    }

    @Test
    public void achievementsButtonSignsInThenListsWhatIsUnlocked() {
        new SignInToggleListener(null).changed(null, null);
        // While signed out, the toggle starts a sign-in, so the first activity started for a
        // result is the consent screen.
        ShadowActivity.IntentForResult consent = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(i.ACTION_SIGN_IN, consent.intent.getAction());
        // isConnecting reads GameHelper's active flag, which stays true from beginSignIn until the
        // sign-in ends either way.
        assertTrue(launcher.getGameHelper().isConnecting());
        shadowOf(launcher).receiveResult(consent.intent, Activity.RESULT_OK, null);
        assertTrue(launcher.isSignedIn());

        launcher.unlockAchievement("CgkI5Lvsx40QEAIQAQ");
        // Once signed in, the same toggle opens the achievements list instead, with request code
        // 101 and the unlocked ids in an extra.
        new SignInToggleListener(null).changed(null, null);
        ShadowActivity.IntentForResult shown = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(101, shown.requestCode);
        assertEquals(b_2.ACTION_ACHIEVEMENTS, shown.intent.getAction());
        assertTrue(shown.intent.getStringArrayListExtra(b_2.EXTRA_UNLOCKED).contains("CgkI5Lvsx40QEAIQAQ"));
    }

    @Test
    public void aCancelledConsentLeavesThePlayerSignedOutWithTheReasonLogged() {
        launcher.unlockAchievement("CgkI5Lvsx40QEAIQAw");
        launcher.signIn();
        ShadowActivity.IntentForResult consent = shadowOf(launcher).getNextStartedActivityForResult();
        // On a cancel, GameHelper logs a SignInFailureReason built from code 4 and result 0, which
        // SignInErrorCodes renders as the names asserted below.
        shadowOf(launcher).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        assertFalse(launcher.isSignedIn());
        assertFalse(launcher.getGameHelper().isConnecting());
        assertTrue(ShadowLog.getLogsForTag("GameHelper").stream().anyMatch(log -> log.msg.contains(
                "SignInFailureReason(serviceErrorCode:SIGN_IN_REQUIRED(4),activityResultCode:RESULT_CANCELED(0))")));
        // Signed out, the achievement call failed and nothing was unlocked.
        assertFalse(ShadowLog.getLogsForTag("PlayGames").stream().anyMatch(log -> log.msg.contains("CgkI5Lvsx40QEAIQAw")));
    }

    @Test
    public void aPlayerWhoSignedInBeforeIsConnectedOnTheNextStartUntilReconnectIsRequired() {
        launcher.signIn();
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Stopping the first activity disconnects the client, so the player reads as signed out
        // before the second launcher starts.
        controller.pause().stop().destroy();
        assertFalse(launcher.isSignedIn());

        // The second launcher is connected by the end of setup without any consent screen.
        AndroidLauncher next = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        assertTrue(next.isSignedIn());
        next.showAchievements();
        Intent shown = shadowOf(next).getNextStartedActivityForResult().intent;
        // 10001 is RESULT_RECONNECT_REQUIRED. Since the request code is not RC_RESOLVE, GameHelper
        // disconnects and writes WAS_SIGNED_IN as false. The default of true in the read below
        // means the check also fails if the key was never written.
        shadowOf(next).receiveResult(shown, 10001, null);
        assertFalse(next.isSignedIn());
        assertFalse(next.getSharedPreferences("GOOGLE_PLAY", 0).getBoolean("WAS_SIGNED_IN", true));
    }

    @Test
    public void trackScreenSendsAScreenViewThroughTheGlobalTracker() {
        launcher.trackScreen("com.ralvatia.sin.main");
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log ->
                log.msg.contains("&cd=com.ralvatia.sin.main") && log.msg.contains("&t=screenview")));
    }

    @Test
    public void theAdLoadsThenShowsAndThanksThePlayerWhenItCloses() {
        // The first call comes before the ad has loaded, so it shows the wait toast. Idling the
        // main looper lets the queued load finish, so that the second call shows the ad and then
        // closes it.
        launcher.showInterstitial();
        assertEquals("Please wait, loading..", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        launcher.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Thank You!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateButtonOpensTheStorePage() {
        // This stands in for the click sound with a proxy that returns 0L from long methods and
        // null from the rest, so the listener's click needs no audio backend.
        Assets.clickSound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> method.getReturnType() == long.class ? 0L : null);
        new RateButtonListener(null).changed(null, null);
        // The store intent is started from work posted to the main looper, so the looper must run
        // before the intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ralvatia.sin.android", rate.getDataString());
    }
}
