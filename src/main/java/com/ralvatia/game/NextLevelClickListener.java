/*
 * On a click, moves from the level-end screen to the next level after saving the high score,
 * stopping the loop sound and playing a click.
 */
package com.ralvatia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class NextLevelClickListener extends ClickListener {
    private LevelEndScreen parent;

    NextLevelClickListener(LevelEndScreen parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Clicks do nothing while the screen's next button is disabled.
        if (!this.parent.nextButton.isDisabled()) {
            LevelEndScreen.saveHighScore(this.parent);
            LevelScreen.stopLoopSound();
            // The new LevelScreen gets config.level plus one, so finishing level 3 opens level 4.
            Assets.clickSound.play(WaveJumpGame.gameState.soundVolume / 11.0F, 0.75F, 0.0F);
            ((WaveJumpGame) Gdx.app.getApplicationListener())
                    .setScreen(new LevelScreen(LevelScreen.config.level + 1));
        }
    }
}
