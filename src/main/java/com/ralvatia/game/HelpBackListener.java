/*
 * Sends the player from the help screen back to the main menu: on a change event from its widget
 * it plays the click sound and installs a newly built MainMenuScreen.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class HelpBackListener extends ChangeListener
{
	HelpBackListener(HelpScreen ds)
	{
		super();
	}

	@Override
	public final void changed(ChangeEvent event, Actor actor)
	{	
		// Volume is soundVolume / 11, so level 11 gives 1.0. Pitch 0.75, pan 0.
		Assets.clickSound.play(
				WaveJumpGame.gameState.soundVolume / 11.0f,
				0.75f, 0);
		WaveJumpGame.game.setScreen(new MainMenuScreen());
	}
}
