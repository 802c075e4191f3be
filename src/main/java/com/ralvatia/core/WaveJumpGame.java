/*
 * Starts the game and owns its saved progress. create() builds a shared GameState and JumpBall,
 * loads progress from the "com.ralvatia.wavejump" preferences (writing defaults on first run),
 * derives each level's stars from its high score and opens a LoadingScreen. Static fields give the
 * rest of the program the game, player, state and platform services, so create() must run before
 * saveAllData or savePreferences, which write the state back and flush. setScreen disposes the
 * screen it replaces, and dispose frees the batch and the shared assets.
 */
package com.ralvatia.core;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.ralvatia.assets.Assets;
import com.ralvatia.game.JumpBall;
import com.ralvatia.game.LoadingScreen;
import com.ralvatia.pattern.StagePattern;
import com.ralvatia.pattern.StageFlags;
import com.ralvatia.pattern.GameState;

import java.util.HashMap;

public final class WaveJumpGame extends Game {

    /**
     * Set by the constructor, so it is available before create(); a later instance overwrites it.
     */
    private static PlatformServices platformServices;
    /**
     * Static so other classes can reach them without a reference; each of them stays null until
     * create() runs.
     */
    public static JumpBall player;
    public static Game game;

    public static GameState gameState;
    /**
     * Null until create(), so a save called before then throws NullPointerException.
     */
    private static Preferences preferences;
    private SpriteBatch batch;

    public WaveJumpGame(PlatformServices platformServices) {
        WaveJumpGame.platformServices = platformServices;
    }

    public static PlatformServices getPlatformServices() {
        return platformServices;
    }

    /**
     * Expects keys 0 to 99 in highScores, which create() fills; a missing key fails when its Integer
     * is unboxed.
     */
    public static void saveAllData() {
        // Each key is the level number as a string; for example, level 7 goes under "7", the same
        // key create() reads.
        for (int level = 0; level < 100; level++) {
            preferences.putInteger(Integer.toString(level), gameState.highScores.get(level));
        }
        // Also flushes, since savePreferences ends with flush().
        savePreferences();
    }

    /**
     * Writes every field except the high scores and StartTime, then flushes. Each key must match
     * the one create() reads: "Volume" holds the sound volume and "JumpAmount" the jump height
     * level.
     */
    public static void savePreferences() {
        preferences.putFloat("Music", gameState.musicVolume);
        preferences.putFloat("Volume", gameState.soundVolume);
        preferences.putInteger("Stars", gameState.stars);
        preferences.putInteger("JumpSpeed", gameState.jumpSpeedLevel);
        preferences.putInteger("JumpAmount", gameState.jumpHeightLevel);
        preferences.putInteger("ShieldDuration", gameState.shieldDurationLevel);
        preferences.putInteger("ShieldCharge", gameState.shieldChargeLevel);
        preferences.putLong("Deaths", gameState.deaths);
        preferences.putLong("Blocks", gameState.blocksDestroyed);
        preferences.putLong("Jumps", gameState.jumps);
        preferences.putLong("Shields", gameState.shieldsUsed);
        preferences.putInteger("LevelsStarted", gameState.levelsStarted);
        preferences.flush();
    }

    @Override
    public final void create() {
        try {
            gameState = new GameState();
            batch = new SpriteBatch();
            game = this;
            player = new JumpBall();
            // New maps on each start; the loop below fills both for levels 0 to 99.
            gameState.highScores = new HashMap<>();
            gameState.levelFlags = new HashMap<>();
            preferences = Gdx.app.getPreferences("com.ralvatia.wavejump");
            // The "init" flag marks that defaults were written. On the first run every key gets a
            // value, so the reads below find one.
            if (!preferences.contains("init")) {
                preferences.putBoolean("init", true);
                for (int level = 0; level < 100; level++) {
                    gameState.highScores.put(level, 0);
                    preferences.putInteger(Integer.toString(level), gameState.highScores.get(level));
                }
                // A new player starts with one star, all four upgrades at level 0 and both volumes
                // at 5.0.
                preferences.putInteger("Stars", 1);
                preferences.putInteger("JumpSpeed", 0);
                preferences.putInteger("JumpAmount", 0);
                preferences.putInteger("ShieldDuration", 0);
                preferences.putInteger("ShieldCharge", 0);
                preferences.putFloat("Volume", 5.0f);
                preferences.putFloat("Music", 5.0f);
                // Written only here, so it keeps the time of the first launch; savePreferences
                // never rewrites it.
                preferences.putLong("StartTime", System.currentTimeMillis());
                preferences.putLong("Jumps", 0);
                preferences.putLong("Deaths", 0);
                preferences.putLong("Blocks", 0);
                preferences.putInteger("LevelsStarted", 0);
                preferences.putLong("Shields", 0);
                // Flushed at once, so the defaults persist even if no later save happens.
                preferences.flush();
            }
            // Reads back all 100 scores, whether they were just defaulted or saved earlier.
            for (int level = 0; level < 100; level++) {
                int highScore = preferences.getInteger(Integer.toString(level));
                gameState.highScores.put(level, highScore);
                StageFlags stageFlags = new StageFlags();
                // The pass, great and awesome stars, as LevelEndScreen awards them: a score that
                // reaches a threshold earns its star.
                if (highScore >= StagePattern.create(level).thresholdLow) {
                    stageFlags.passStar = true;
                }
                // Each threshold is checked on its own, so with thresholds 40, 60 and 80 a score
                // of 50 sets only passStar.
                if (highScore >= StagePattern.create(level).thresholdMid) {
                    stageFlags.greatStar = true;
                }
                if (highScore >= StagePattern.create(level).thresholdHigh) {
                    stageFlags.awesomeStar = true;
                }
                gameState.levelFlags.put(level, stageFlags);
            }
            // Reads the remaining fields under the same keys savePreferences writes.
            gameState.stars = preferences.getInteger("Stars");
            gameState.jumpSpeedLevel = preferences.getInteger("JumpSpeed");
            gameState.jumpHeightLevel = preferences.getInteger("JumpAmount");
            gameState.shieldDurationLevel = preferences.getInteger("ShieldDuration");
            gameState.shieldChargeLevel = preferences.getInteger("ShieldCharge");
            gameState.soundVolume = preferences.getFloat("Volume");
            gameState.musicVolume = preferences.getFloat("Music");
            gameState.blocksDestroyed = preferences.getLong("Blocks");
            gameState.deaths = preferences.getLong("Deaths");
            gameState.jumps = preferences.getLong("Jumps");
            gameState.startTime = preferences.getLong("StartTime");
            gameState.levelsStarted = preferences.getInteger("LevelsStarted");
            gameState.shieldsUsed = preferences.getLong("Shields");
            // getLong returns 0 for a missing key, so preferences that lack StartTime get the
            // current time. It is kept in memory only and is not saved here.
            if (gameState.startTime == 0) {
                gameState.startTime = System.currentTimeMillis();
            }
            // No screen was set before this one, so setScreen has nothing to dispose here.
            setScreen(new LoadingScreen());
            // Turns off all libGDX logging for the rest of the run.
            Gdx.app.setLogLevel(Application.LOG_NONE);
        } catch (Exception exception) {
            // Passed on, so a failed start isn't left running with no screen.
            throw new GdxRuntimeException(exception);
        }
    }

    /** Every screen is built anew when it opens, so the one it replaces is disposed. */
    @Override
    public final void setScreen(Screen screen) {
        // Taken before super.setScreen, which hides the old screen and shows the new one; only
        // after that is the old screen disposed.
        Screen previous = getScreen();
        super.setScreen(screen);
        // Null on the first call, the one from create().
        if (previous != null) {
            previous.dispose();
        }
    }

    @Override
    public final void dispose() {
        // The batch and the shared Assets are freed here; super.dispose() only hides the current
        // screen and does not dispose it.
        batch.dispose();
        Assets.dispose();
        super.dispose();
    }
}
