/*
 * Change listener whose handler ignores every event it receives.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class NoOpListener extends ChangeListener {
	NoOpListener(ShopScreen owner) {
	}
	
	@Override
    public final void changed(ChangeEvent event, Actor actor) {
		//Inactive.
	}
}
