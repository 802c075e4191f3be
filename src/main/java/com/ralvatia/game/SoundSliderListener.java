/*
 * Saves the sound-effect volume from its slider and plays the hit sound at that level as a
 * preview. The volume is value / 11, so the top step of 11 plays at 1.0 and 0 is silent.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class SoundSliderListener extends ChangeListener {
	private Slider slider;
	
	SoundSliderListener(OptionsScreen screen, Slider slider) {
		this.slider = slider;		
	}
	
	@Override public final void changed(ChangeEvent event, Actor actor) {
		// The slider steps by 1, so the int cast keeps the exact value.
		WaveJumpGame.gameState.soundVolume = (int)slider.getValue();		
		Assets.hitSound.play(WaveJumpGame.gameState.soundVolume / 11f);
	}
}
