/*
 * Moves the shop selection to the previous slot, wrapping from 1 back to 4, then plays a click and
 * refreshes the selection display.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class PrevSlotListener extends ChangeListener {
	private ShopScreen owner;
	
	PrevSlotListener(ShopScreen owner) {
		this.owner = owner;
	}
	
	@Override
    public final void changed(ChangeEvent event, Actor actor) {
		// Any value of 1 or less wraps to 4.
		if (owner.selected > 1)
	    	--owner.selected;
	    else
	    	owner.selected = 4;
		
		Assets.clickSound.play(WaveJumpGame.gameState.soundVolume / 11, 0.75f, 0.0f);
		
		ShopScreen.updateSelection(owner);
	}
}
