package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

/**
 * Shop button handler. Plays a click and opens a new ShopScreen.
 */
final class ShopButtonListener extends ChangeListener
{
	ShopButtonListener(MainMenuScreen mms)
	{
		super();
	}

	@Override
	public final void changed(ChangeEvent event, Actor actor)
	{	
		// Volume is soundVolume / 11, so 11 plays at full volume; pitch 0.75.
		Assets.clickSound.play(
				WaveJumpGame.gameState.soundVolume / 11.0f,
				0.75f, 0);
		WaveJumpGame.game.setScreen(new ShopScreen());
	}
}
