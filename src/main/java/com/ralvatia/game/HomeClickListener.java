/*
 * Leaves the level-end window for the main menu. It stores the score if it beats the level's high
 * score, stops the level's looping sound, plays a click and opens a new MainMenuScreen.
 */
package com.ralvatia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class HomeClickListener extends ClickListener {
	private LevelEndScreen owner;
	
	HomeClickListener(LevelEndScreen owner) {
		this.owner = owner;
	}
	
	@Override
    public final void clicked(InputEvent event, float x, float y) {
		// Runs before the screen change, while the screen that owns this listener is still the
		// current one.
		LevelEndScreen.saveHighScore(owner);
		
		LevelScreen.stopLoopSound();
		
		Assets.clickSound.play(WaveJumpGame.gameState.soundVolume / 11, 0.75f, 0.0f);
		
		((WaveJumpGame) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
	}
}
