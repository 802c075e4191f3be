/*
 * Keeps the music volume in step with the options screen's music slider. Each change stores the
 * slider's whole-number value (0 to 11) in the game state and sets the playing music to value /
 * 11. A value of 11 gives full volume and 5 gives about 0.45.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.ralvatia.core.WaveJumpGame;

final class MusicSliderListener extends ChangeListener {
	private OptionsScreen screen;
	private Slider slider;
	
	MusicSliderListener(OptionsScreen screen, Slider slider) {
		this.screen = screen;
		this.slider = slider;
	}
	
	@Override public final void changed(ChangeEvent event, Actor actor) {
		WaveJumpGame.gameState.musicVolume = (int)slider.getValue();
		screen.music.setVolume(WaveJumpGame.gameState.musicVolume / 11f);
	}
}
