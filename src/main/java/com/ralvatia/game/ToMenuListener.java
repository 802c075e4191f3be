/*
 * Stops the charge sound instance tracked by the shop ball's boomSoundId so it does not carry over
 * into the menu, then plays a click and opens a new MainMenuScreen.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

/**
 * Returns from the shop to the main menu.
 */
final class ToMenuListener extends ChangeListener {
	private ShopScreen owner;
	
	ToMenuListener(ShopScreen owner) {
		this.owner = owner;
	}
	
	@Override
    public final void changed(ChangeEvent event, Actor actor) {
		Assets.chargeSound.stop(owner.ball.boomSoundId);
		Assets.clickSound.play(WaveJumpGame.gameState.soundVolume / 11, 0.75f, 0.0f);
		WaveJumpGame.game.setScreen(new MainMenuScreen());
	}
}
