/*
 * Handles the options screen's back button. It stops that screen's music, plays the click sound at
 * the saved sound volume (value / 11) with pitch 0.75, then switches to a new main menu screen.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class BackButtonListener extends ChangeListener {
	private OptionsScreen screen;
	
	BackButtonListener(OptionsScreen screen) {
		this.screen = screen;		
	}
	
	@Override public final void changed(ChangeEvent event, Actor actor) {
		screen.music.stop();		
		Assets.clickSound.play(WaveJumpGame.gameState.soundVolume / 11f, 0.75f, 0);
		WaveJumpGame.game.setScreen(new MainMenuScreen());
	}
}
