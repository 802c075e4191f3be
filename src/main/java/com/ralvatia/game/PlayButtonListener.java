/*
 * Moves from the main menu to level select: on each change event it plays the click sound and sets
 * a freshly built LevelSelectScreen as the game's screen.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class PlayButtonListener extends ChangeListener
{	
	PlayButtonListener(MainMenuScreen mms)
	{
		super();
	}

	@Override
	public final void changed(ChangeEvent event, Actor actor)
	{	
		// Volume scales soundVolume by 1/11; pitch 0.75, pan 0.
		Assets.clickSound.play(
				WaveJumpGame.gameState.soundVolume / 11.0f,
				0.75f, 0);
		WaveJumpGame.game.setScreen(new LevelSelectScreen());
	}
}
