/*
 * Opens the options screen from the main menu: a change event plays the click sound, then a new
 * OptionsScreen becomes the game's screen; the menu argument is ignored.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class SettingsButtonListener extends ChangeListener
{	
	SettingsButtonListener(MainMenuScreen mms)
	{
		super();
	}

	@Override
	public final void changed(ChangeEvent event, Actor actor)
	{	
		// Click volume is soundVolume / 11, at pitch 0.75 and centre pan.
		Assets.clickSound.play(
				WaveJumpGame.gameState.soundVolume / 11.0f,
				0.75f, 0);
		WaveJumpGame.game.setScreen(new OptionsScreen());
	}
}
