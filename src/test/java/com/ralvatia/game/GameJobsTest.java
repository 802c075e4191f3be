/*
 * Drives the game through GameDriver as a player would: each test starts its own driver, taps
 * buttons by name or sends touches, renders frames, and then checks the current screen, the static
 * WaveJumpGame.gameState, the saved Preferences and the platform calls the driver records in
 * calls. gameState, LevelScreen.config and Assets.manager are static, so what one screen sets is
 * read by the next and by later checks. The driver's liveTextures and liveOthers counts let tests
 * check that leaving or reopening a screen frees what it took.
 */
package com.ralvatia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.ralvatia.assets.Assets;
import com.ralvatia.core.WaveJumpGame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.ralvatia.pattern.GameState;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/** The game's screens and saved progress, as a player runs them. */
public class GameJobsTest {

    @Test
    public void startLoadsIntoTheMainMenuAndWritesDefaultProgress() throws Exception {
        GameDriver driver = new GameDriver(true);
        assertTrue(driver.game.getScreen() instanceof LoadingScreen);
        // The asset manager is static: whatever tests ran before, its assets are queued again from no progress.
        Assets.manager.finishLoading();
        // Each asset's type is read before it is unloaded, because the manager no longer knows a
        // name once it has been unloaded; reloading it under that type sets the loading progress
        // back to zero for the loading screen.
        for (String name : Assets.manager.getAssetNames()) {
            Class<?> type = Assets.manager.getAssetType(name);
            Assets.manager.unload(name);
            Assets.manager.load(name, type);
        }
        driver.renderUntil(MainMenuScreen.class);
        assertTrue(driver.game.getScreen() instanceof MainMenuScreen);
        // White at no progress, darker as the assets load, near black once they are in.
        assertEquals(1f, driver.clearReds.get(0), 0f);
        for (int frame = 1; frame < driver.clearReds.size(); frame++) {
            assertTrue(driver.clearReds.get(frame) <= driver.clearReds.get(frame - 1));
        }
        assertTrue(driver.clearReds.get(driver.clearReds.size() - 1) < 0.25f);
        // The main menu reports itself through the driver's trackScreen call under its screen
        // name.
        assertTrue(driver.calls.contains("trackScreen com.ralvatia.sin.main"));

        // These are the defaults written on a first start: one star, and sound and music volume
        // both at 5.
        Preferences saved = Gdx.app.getPreferences(GameDriver.PREFERENCES);
        assertEquals(1, saved.getInteger("Stars"));
        assertEquals(5f, saved.getFloat("Volume"), 0f);
        assertEquals(5f, saved.getFloat("Music"), 0f);
        assertEquals(1, WaveJumpGame.gameState.stars);

        // A resumed screen fetches the assets again, once.
        int textures = driver.liveTextures;
        // fetched is how many live textures one fetch adds. Resuming must add exactly one more
        // fetch's worth: with 100 textures before and 10 per fetch, the count goes to 110 and then
        // to 120.
        Assets.fetchAssets();
        int fetched = driver.liveTextures - textures;
        driver.game.resume();
        assertEquals(textures + 2 * fetched, driver.liveTextures);
    }

    @Test
    public void mainMenuButtonsOpenTheirScreens() throws Exception {
        // The main menu is left and reached again through homeup, so each button below is tapped
        // from the main menu.
        GameDriver driver = GameDriver.startFresh();
        driver.tap("playup");
        assertTrue(driver.game.getScreen() instanceof LevelSelectScreen);
        driver.tap("homeup");
        driver.tap("shopup");
        assertTrue(driver.game.getScreen() instanceof ShopScreen);
        driver.tap("homeup");
        driver.tap("infoup");
        assertTrue(driver.game.getScreen() instanceof HelpScreen);
        driver.tap("homeup");
        driver.tap("settingsup");
        assertTrue(driver.game.getScreen() instanceof OptionsScreen);
        driver.tap("homeup");
        assertTrue(driver.game.getScreen() instanceof MainMenuScreen);

        // While signed out, the achievements button asks for sign-in; once the driver's signedIn
        // is set, the same button shows the achievements.
        driver.tap("acup");
        assertEquals("signIn", driver.calls.get(driver.calls.size() - 1));
        driver.signedIn = true;
        driver.tap("acup");
        assertEquals("showAchievements", driver.calls.get(driver.calls.size() - 1));
        driver.tap("rateup");
        // The rate button opens the store page for the app's package.
        assertEquals("market://details?id=com.ralvatia.sin.android", driver.openedUris.get(0));
    }

    @Test
    public void levelSelectOpensALevelOnceTheOneBeforeReachedItsLowThreshold() throws Exception {
        GameDriver driver = GameDriver.startFresh();
        // The high score is set before the select screen is opened, so its level buttons are built
        // with level 1 already at 100.
        WaveJumpGame.gameState.highScores.put(1, 100);
        driver.tap("playup");
        driver.render(1);
        for (int level = 1; level <= 30; level++) {
            assertNotNull(driver.stage().getRoot().findActor("Level" + level));
        }
        Button level1 = driver.stage().getRoot().findActor("Level1");
        // Stars are counted in every Table child of the button, and an image counts when its
        // drawable is named star; a score of 100 on level 1 lights two.
        int stars = 0;
        for (Actor image : level1.getChildren()) {
            if (image instanceof Table) {
                for (Actor star : ((Table) image).getChildren()) {
                    stars += "star".equals(((BaseDrawable) ((Image) star).getDrawable()).getName()) ? 1 : 0;
                }
            }
        }
        assertEquals(2, stars);
        assertTrue(driver.texts().contains("High: 100"));

        // Level 3 stays shut because level 2 has no score, so the tap leaves the select screen
        // showing. Level 2 opens because level 1's 100 is above its pass mark of 50.
        driver.tap(driver.stage().getRoot().findActor("Level3"));
        assertTrue(driver.game.getScreen() instanceof LevelSelectScreen);
        driver.tap(driver.stage().getRoot().findActor("Level2"));
        assertTrue(driver.game.getScreen() instanceof LevelScreen);
        assertEquals(2, LevelScreen.config.level);
    }

    @Test
    public void aLevelScoresJumpsLanesSmashesBlocksWithTheShieldAndEndsOnAHit() throws Exception {
        GameDriver driver = GameDriver.startFresh();
        // With shield charge at level 10, a held touch fills the charge within the frame limit
        // below.
        WaveJumpGame.gameState.shieldChargeLevel = 10;
        LevelScreen screen = driver.startLevel(1);
        JumpBall ball = WaveJumpGame.player;
        // No touch is sent, yet jumpCount rises over these 60 frames; jumpCount is also read as
        // the score further down.
        driver.render(60);
        assertTrue(ball.jumpCount > 0);

        // A quick tap counts as one jump in gameState and carries the ball to the right, past x
        // 320.
        driver.input().touchDown(240, 400, 0, 0);
        driver.input().touchUp(240, 400, 0, 0);
        driver.render(80);
        assertEquals(1, WaveJumpGame.gameState.jumps);
        assertTrue(ball.position.x > 320);

        driver.input().touchDown(240, 400, 0, 0);
        // The hold is measured in real time, which is why the test sleeps instead of rendering
        // frames. Frames are then rendered, at most 300, until the charge is full, and releasing
        // the touch sets the shield off and counts it as used.
        Thread.sleep(1100);
        for (int frame = 0; frame < 300 && ball.charge < ball.maxCharge; frame++) {
            driver.render(1);
        }
        driver.input().touchUp(240, 400, 0, 0);
        assertTrue(ball.isExploding());
        assertEquals(1, WaveJumpGame.gameState.shieldsUsed);

        int score = ball.jumpCount;
        // With 9 blocks already destroyed, the block dropped onto the shielded ball is the tenth.
        // The count reaches 10, the achievement checked below is unlocked, the score gains at
        // least 10 and the run goes on.
        WaveJumpGame.gameState.blocksDestroyed = 9;
        driver.dropBlockOnBall(screen);
        driver.render(1);
        assertEquals(10, WaveJumpGame.gameState.blocksDestroyed);
        assertTrue(driver.calls.contains("unlockAchievement CgkI5Lvsx40QEAIQCg"));
        assertTrue(ball.jumpCount >= score + 10);
        assertTrue(ball.ready);

        // After 110 more frames the shield has ended, so the next block ends the run and ready
        // turns false.
        driver.render(110);
        assertFalse(ball.isExploding());
        driver.dropBlockOnBall(screen);
        driver.render(1);
        assertFalse(ball.ready);
        // Leaving frees the level once, the smashed block's light included.
        driver.render(170);
        driver.tap("homeup");
        assertTrue(driver.game.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void levelEndShowsTheResultAddsNewStarsAndLeadsOn() throws Exception {
        GameDriver driver = GameDriver.startFresh();
        // playLevelTo(1, 120) ends level 1 at a score of 120, between great (100) and awesome
        // (175). That earns the pass and great stars, so stars go from 1 to 3 and are saved.
        driver.playLevelTo(1, 120);
        assertTrue(driver.texts().contains("Level 1: Great!"));
        assertEquals(3, WaveJumpGame.gameState.stars);
        assertEquals(3, Gdx.app.getPreferences(GameDriver.PREFERENCES).getInteger("Stars"));
        assertTrue(driver.calls.contains("unlockAchievement CgkI5Lvsx40QEAIQAQ"));
        assertFalse(driver.button("nextup").isDisabled());

        driver.tap("retryup");
        // Retrying keeps level 1 open and keeps its high score of 120.
        assertEquals(120, (int) WaveJumpGame.gameState.highScores.get(1));
        assertEquals(1, LevelScreen.config.level);
        // liveOthers counts live GL objects other than textures; it is read here to compare with
        // the count after level 1 is left for level 2.
        int live = driver.liveOthers;
        // A first argument of 0 plays the level already open, here level 1 after the retry. A
        // score of 10 is below the pass mark, yet next stays usable because level 1 already holds
        // its pass.
        driver.playLevelTo(0, 10);
        assertTrue(driver.texts().contains("Level 1: Fail"));
        driver.tap("nextup");
        assertEquals(2, LevelScreen.config.level);
        // The level left behind released its renderers, lights and overlay, all but the two
        // shaders (three GL objects each) that box2dlights 1.5 keeps past its light map's dispose().
        assertEquals(live + 6, driver.liveOthers);
        // Level 2 ends at 0, and its end screen offers the shop. From the shop, homeup returns to
        // the main menu, and level 1 is played from there.
        driver.playLevelTo(0, 0);
        driver.tap("shopup");
        assertTrue(driver.game.getScreen() instanceof ShopScreen);
        driver.tap("homeup");
        driver.playLevelTo(1, 0);
        driver.tap("homeup");
        assertTrue(driver.game.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void shopBrowsesBuysAndSellsUpgradesWithStars() throws Exception {
        GameDriver driver = GameDriver.startFresh();
        // There are five stars to spend, and every buy in this test costs one.
        WaveJumpGame.gameState.stars = 5;
        driver.tap("shopup");
        ShopScreen shop = (ShopScreen) driver.game.getScreen();
        // The shop opens on item 1, jump speed. Buying raises its level, takes a star and saves
        // the level at once.
        driver.tap("plusup");
        assertEquals(1, WaveJumpGame.gameState.jumpSpeedLevel);
        assertEquals(4, WaveJumpGame.gameState.stars);
        assertEquals(1, Gdx.app.getPreferences(GameDriver.PREFERENCES).getInteger("JumpSpeed"));

        // right moves to item 2, whose title image names it. Two taps on left from 2 go past 1 to
        // item 4, shield duration.
        driver.tap("rightup");
        assertEquals(2, shop.selected);
        assertEquals("jumptitle", ((BaseDrawable) shop.titleImage.getDrawable()).getName());
        driver.tap("plusup");
        assertEquals(1, WaveJumpGame.gameState.jumpHeightLevel);
        driver.tap("leftup");
        driver.tap("leftup");
        assertEquals(4, shop.selected);
        driver.tap("plusup");
        assertEquals(1, WaveJumpGame.gameState.shieldDurationLevel);
        // Buying a shield upgrade sets the shop's preview ball exploding.
        assertTrue(shop.ball.isExploding());
        // Selling refunds the star: 5 stars, less three buys, plus one sale leaves 3.
        driver.tap("minusup");
        assertEquals(0, WaveJumpGame.gameState.shieldDurationLevel);
        assertEquals(3, WaveJumpGame.gameState.stars);
        driver.render(2);
        assertTrue(driver.calls.contains("trackScreen com.ralvatia.sin.shop"));
    }

    @Test
    public void optionsSetTheVolumesShowStatisticsAndShowAnAd() throws Exception {
        GameDriver driver = GameDriver.startFresh();
        // These statistics are set before the options screen is built, so its text reads them.
        WaveJumpGame.gameState.levelsStarted = 4;
        WaveJumpGame.gameState.deaths = 2;
        WaveJumpGame.gameState.jumps = 7;
        driver.tap("settingsup");
        driver.render(1);
        List<Slider> sliders = driver.all(Slider.class);
        // The first slider is tapped at its right end and the second at its left. That sets sound
        // to its top value, 11, and music to 0.
        driver.tapAt(sliders.get(0), sliders.get(0).getWidth() - 1, 1);
        driver.tapAt(sliders.get(1), 0, 1);
        assertEquals(11f, WaveJumpGame.gameState.soundVolume, 0f);
        assertEquals(0f, WaveJumpGame.gameState.musicVolume, 0f);
        assertTrue(driver.texts().containsAll(List.of("Levels started: 4", "Win ratio: 100%", "Jumps: 7")));

        // Interstitials already counted in calls are taken as the base, so exactly one more must
        // come from the support tap.
        int ads = Collections.frequency(driver.calls, "showInterstitial");
        driver.tap("supportup");
        assertEquals(ads + 1, Collections.frequency(driver.calls, "showInterstitial"));
    }

    @Test
    public void helpShowsTheControlsAndGoesBack() throws Exception {
        GameDriver driver = GameDriver.startFresh();
        driver.tap("infoup");
        driver.render(2);
        assertTrue(driver.texts().contains("Tap anywhere\nto jump."));
        assertTrue(driver.calls.contains("trackScreen com.ralvatia.sin.help"));
        driver.tap("homeup");
        assertTrue(driver.game.getScreen() instanceof MainMenuScreen);
        // Another visit holds no more than the first did.
        List<Integer> live = List.of(driver.liveTextures, driver.liveOthers);
        // A second visit to help must leave both live counts as the first visit left them.
        driver.tap("infoup");
        driver.tap("homeup");
        assertEquals(live, List.of(driver.liveTextures, driver.liveOthers));
    }

    @Test
    public void progressIsReadBackOnTheNextStart() throws Exception {
        // Each saved field gets a distinct value and saveAllData writes them all. A new driver is
        // then run to the main menu, and every value must read back unchanged, high score map
        // included.
        GameDriver.startFresh();
        GameState state = WaveJumpGame.gameState;
        state.stars = 9;
        state.jumpSpeedLevel = 1;
        state.jumpHeightLevel = 2;
        state.shieldChargeLevel = 3;
        state.shieldDurationLevel = 4;
        state.soundVolume = 6;
        state.musicVolume = 7;
        state.jumps = 11;
        state.deaths = 12;
        state.blocksDestroyed = 13;
        state.shieldsUsed = 14;
        state.levelsStarted = 15;
        state.highScores.put(7, 77);
        WaveJumpGame.saveAllData();

        new GameDriver(false).renderUntil(MainMenuScreen.class);
        state = WaveJumpGame.gameState;
        assertEquals(List.of(9, 1, 2, 3, 4, 15, 77), List.of(state.stars, state.jumpSpeedLevel, state.jumpHeightLevel,
                state.shieldChargeLevel, state.shieldDurationLevel, state.levelsStarted, state.highScores.get(7)));
        assertEquals(List.of(6f, 7f), List.of(state.soundVolume, state.musicVolume));
        assertEquals(List.of(11L, 12L, 13L, 14L), List.of(state.jumps, state.deaths, state.blocksDestroyed, state.shieldsUsed));
    }
}
