/*
 * Starts a level when a level-select tile is clicked, after playing the click sound.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class LevelClickListener extends ClickListener
{
	LevelClickListener(LevelSelectScreen lss)
	{
		super();
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		Assets.clickSound.play(
				WaveJumpGame.gameState.soundVolume / 11.0f,
				0.75f, 0);
		// The listener actor is the tile itself, whose user object LevelSelectScreen set to its
		// Integer level number.
		WaveJumpGame.game.setScreen(new LevelScreen((Integer) event.getListenerActor().getUserObject()));
	}
}
