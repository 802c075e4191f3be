/*
 * On a change event from the level-end screen, saves the high score, stops the level's looping
 * sound, plays a click and opens a new shop screen.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class LevelEndShopListener extends ChangeListener {
    private LevelEndScreen parent;

    LevelEndShopListener(LevelEndScreen parent) {
        this.parent = parent;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        LevelEndScreen.saveHighScore(this.parent);
        LevelScreen.stopLoopSound();
        // Volume is soundVolume divided by 11, so a setting of 11 plays at 1.0; pitch is 0.75 and
        // pan stays centered.
        Assets.clickSound.play(WaveJumpGame.gameState.soundVolume / 11.0F, 0.75F, 0.0F);
        WaveJumpGame.game.setScreen(new ShopScreen());
    }
}
