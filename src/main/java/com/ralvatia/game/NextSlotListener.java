/*
 * Moves the shop selection to the next of slots 1 to 4, wrapping from 4 back to 1, then plays a
 * click and has ShopScreen refresh the selection display.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class NextSlotListener extends ChangeListener {
	private ShopScreen owner;
	
	NextSlotListener(ShopScreen owner) {
		this.owner = owner;
	}
	
	@Override
    public final void changed(ChangeEvent event, Actor actor) {
		// Any value of 4 or more resets to 1.
		if (owner.selected < 4)
			++owner.selected;
	    else
	    	owner.selected = 1;
	    
		Assets.clickSound.play(WaveJumpGame.gameState.soundVolume / 11, 0.75f, 0.0f);
		
		ShopScreen.updateSelection(owner);
	}
}
