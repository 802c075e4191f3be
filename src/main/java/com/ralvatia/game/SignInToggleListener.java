/*
 * Handles the achievements button: if platform services report a signed-in user it shows
 * achievements, otherwise it starts sign-in; it plays no click sound.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.ralvatia.core.WaveJumpGame;

final class SignInToggleListener extends ChangeListener
{
	SignInToggleListener(MainMenuScreen mms) {}
	
	@Override
	public final void changed(final ChangeEvent event, final Actor actor)
	{
		// Exceptions from platform services are printed and dropped, so the menu keeps running.
		try
		{
			if(WaveJumpGame.getPlatformServices().isSignedIn())
			{
				WaveJumpGame.getPlatformServices().showAchievements();
			}
			else
			{
				WaveJumpGame.getPlatformServices().signIn();
			}
		}
		catch(Exception e) {e.printStackTrace();}
	}
}
