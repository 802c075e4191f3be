package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class RetryClickListener extends ClickListener {
	private LevelEndScreen owner;
	
	RetryClickListener(LevelEndScreen owner) {
		this.owner = owner;
	}
	
	@Override
    public final void clicked(InputEvent event, float x, float y) {
		// Same steps as Home, after which the current level starts again in a new LevelScreen.
		LevelEndScreen.saveHighScore(owner);
		
		LevelScreen.stopLoopSound();
		
		Assets.clickSound.play(WaveJumpGame.gameState.soundVolume / 11, 0.75f, 0.0f);

		WaveJumpGame.game.setScreen(new LevelScreen(LevelScreen.config.level));
	}
}
