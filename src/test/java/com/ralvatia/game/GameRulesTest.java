/*
 * Checks the rules the player-facing flows rest on: how a level's score sets its result and stars
 * against the level's thresholds and high score, when a run ends, that stars earned read back
 * after a restart, how big StagePattern's bursts get as the score rises, and the shop's price and
 * level limits. stars collects the names of star images on the current stage, so each list
 * describes one result screen's three stars in the order driver.all returns them.
 */
package com.ralvatia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.pattern.StagePattern;
import com.ralvatia.pattern.StageFlags;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules the jobs rest on: results and stars, the level's end, and the shop's limits. */
public class GameRulesTest {

    /**
     * Only images whose drawable is a BaseDrawable with a name are read; a name ending in star
     * matches star, newstar and darkstar.
     */
    private static List<String> stars(GameDriver driver) {
        List<String> names = new ArrayList<>();
        for (Image image : driver.all(Image.class)) {
            if (image.getDrawable() instanceof BaseDrawable) {
                String name = ((BaseDrawable) image.getDrawable()).getName();
                if (name != null && name.endsWith("star")) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    @Test
    public void resultsAndNewStarsFollowTheThresholdsAndTheHighScore() throws Exception {
        GameDriver driver = GameDriver.startFresh();
        // Level 1 passes at 50, is great at 100 and awesome at 175.
        driver.playLevelTo(1, 49);
        // A score of 49, one below the pass mark, is a Fail: three dark stars, one death counted,
        // and next is disabled because level 1 has no pass yet.
        assertTrue(driver.texts().contains("Level 1: Fail"));
        assertEquals(List.of("darkstar", "darkstar", "darkstar"), stars(driver));
        assertEquals(1, WaveJumpGame.gameState.deaths);
        assertTrue(driver.button("nextup").isDisabled());

        driver.tap("retryup");
        // Exactly 50 passes: the first star is new, and stars go from 1 to 2.
        driver.playLevelTo(0, 50);
        assertTrue(driver.texts().contains("Level 1: Pass!"));
        assertEquals(List.of("newstar", "darkstar", "darkstar"), stars(driver));
        assertEquals(2, WaveJumpGame.gameState.stars);

        driver.tap("retryup");
        // At 175 the pass star is already held and the great and awesome stars are new, so 2 plus
        // 2 makes 4.
        driver.playLevelTo(0, 175);
        assertTrue(driver.texts().contains("Level 1: Awesome!"));
        assertEquals(List.of("star", "newstar", "newstar"), stars(driver));
        assertEquals(4, WaveJumpGame.gameState.stars);

        // The same score again beats no high score: no new stars.
        driver.tap("retryup");
        driver.playLevelTo(0, 175);
        assertEquals(List.of("star", "star", "star"), stars(driver));
        assertEquals(4, WaveJumpGame.gameState.stars);
        assertTrue(driver.texts().contains("Score: 175\nHigh: 175"));
    }

    @Test
    public void theLevelEndsWhenTheRunEndsNotWhileItGoesOn() throws Exception {
        GameDriver driver = GameDriver.startFresh();
        LevelScreen screen = driver.startLevel(1);
        // After 200 frames the run is still going: the ball is still ready and the level screen
        // still takes input.
        driver.render(200);
        assertTrue(WaveJumpGame.player.ready);
        assertEquals(screen, driver.input());

        // Putting the ball at y 5 ends the run, and within two frames the ball is no longer ready
        // and the Fail result is shown.
        WaveJumpGame.player.position.y = 5;
        driver.render(2);
        assertFalse(WaveJumpGame.player.ready);
        assertTrue(driver.texts().contains("Level 1: Fail"));
    }

    @Test
    public void starsEarnedAtAThresholdReadBackAfterARestartAsTheyWereAwarded() throws Exception {
        GameDriver driver = GameDriver.startFresh();
        driver.playLevelTo(1, 50);
        driver.tap("homeup");

        // A new game reads level 1's saved flags: only the pass star, as earned at 50.
        driver = new GameDriver(false);
        driver.renderUntil(MainMenuScreen.class);
        StageFlags flags = WaveJumpGame.gameState.levelFlags.get(1);
        assertTrue(flags.passStar);
        assertFalse(flags.greatStar);
        assertFalse(flags.awesomeStar);

        // The saved pass keeps next usable after a score of 0. At 175 the great and awesome stars
        // are still new, exactly as in a game that was never restarted.
        driver.playLevelTo(1, 0);
        assertFalse(driver.button("nextup").isDisabled());
        driver.tap("retryup");
        driver.playLevelTo(0, 175);
        assertEquals(List.of("star", "newstar", "newstar"), stars(driver));
        assertEquals(4, WaveJumpGame.gameState.stars);
    }

    @Test
    public void burstsGrowAsTheScorePassesTheThresholds() {
        // nextBurst reads the score from the static player, so a new ball is given the jumpCount
        // the check needs.
        WaveJumpGame.player = new JumpBall();
        WaveJumpGame.player.jumpCount = 901;
        // At a score of 901, level 30's burst is 9.
        assertEquals(9f, StagePattern.create(30).nextBurst(), 0f);
        // Level 22 draws 3 or 4 past its mid threshold (275), 2 or 3 up to its low one.
        StagePattern level22 = StagePattern.create(22);
        WaveJumpGame.player.jumpCount = 300;
        // Forty draws are made because the burst size is random; every one must be at least 3.
        for (int draw = 0; draw < 40; draw++) {
            assertTrue(level22.nextBurst() >= 3);
        }
    }

    @Test
    public void upgradesStopAtTenCostStarsAndSellBackForWhatTheyCost() throws Exception {
        GameDriver driver = GameDriver.startFresh();
        // With no stars, plus buys nothing, and minus at level 0 sells nothing.
        WaveJumpGame.gameState.stars = 0;
        driver.tap("shopup");
        driver.tap("plusup");
        assertEquals(0, WaveJumpGame.gameState.jumpSpeedLevel);
        driver.tap("minusup");
        assertEquals(0, WaveJumpGame.gameState.jumpSpeedLevel);
        assertEquals(0, WaveJumpGame.gameState.stars);

        // At level 10, plus is refused and no stars are taken; the achievement checked is unlocked
        // by this tap.
        WaveJumpGame.gameState.stars = 100;
        WaveJumpGame.gameState.jumpSpeedLevel = 10;
        WaveJumpGame.gameState.shieldChargeLevel = 10;
        driver.tap("plusup");
        assertEquals(10, WaveJumpGame.gameState.jumpSpeedLevel);
        assertEquals(100, WaveJumpGame.gameState.stars);
        assertTrue(driver.calls.contains("unlockAchievement CgkI5Lvsx40QEAIQDw"));

        // Selling level 10 refunds 6 and buying it back costs 6: 100 becomes 106 and then 100
        // again.
        driver.tap("minusup");
        assertEquals(9, WaveJumpGame.gameState.jumpSpeedLevel);
        assertEquals(106, WaveJumpGame.gameState.stars);
        driver.tap("plusup");
        assertEquals(10, WaveJumpGame.gameState.jumpSpeedLevel);
        assertEquals(100, WaveJumpGame.gameState.stars);
    }
}
