package com.ralvatia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

/**
 * Rate button handler. Plays a click and opens the app's store page.
 */
final class RateButtonListener extends ChangeListener
{
	RateButtonListener(MainMenuScreen mms)
	{
		super();
	}

	@Override
	public final void changed(ChangeEvent event, Actor actor)
	{
		Assets.clickSound.play(
				WaveJumpGame.gameState.soundVolume / 11.0f,
				0.75f, 0);
		Gdx.net.openURI("market://details?id=com.ralvatia.sin.android");
	}
}
