/*
 * Refunds one level of the upgrade in owner.selected, using the same slot numbers as
 * BuyUpgradeListener. When that level is above 0, it lowers the level, returns that level's cost,
 * saves and replays the same ball preview as a purchase. Nothing happens at level 0 or for a slot
 * outside 1 to 4, and no achievements are checked.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

final class SellUpgradeListener extends ChangeListener {
	private ShopScreen owner;
	
	SellUpgradeListener(ShopScreen owner) {
		this.owner = owner;
	}
	
	@Override
    public final void changed(ChangeEvent event, Actor actor) {
		if (owner.selected == 1) {
			if (WaveJumpGame.gameState.jumpSpeedLevel > 0) {
	    		Assets.uiSound.play(WaveJumpGame.gameState.soundVolume / 11);
	    		// Decrementing before the lookup refunds exactly what the last purchase paid:
	    		// going from level 3 to 2 returns upgradeCosts[2], the cost charged when buying
	    		// from 2 to 3.
	    		--WaveJumpGame.gameState.jumpSpeedLevel;
	    		WaveJumpGame.gameState.stars += WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.jumpSpeedLevel];
	    		
	    		WaveJumpGame.savePreferences();
	    		
	    		owner.ball.setTarget(owner.launchPoint.x, owner.launchPoint.y);
	    		owner.ball.applyUpgrades();
	    		owner.ball.tryJump(owner.ball.position.x);
	    		
	    		ShopScreen.updateSelection(owner);
	    	}
	    } else if (owner.selected == 2) {
	    	if (WaveJumpGame.gameState.jumpHeightLevel > 0) {
	    		Assets.uiSound.play(WaveJumpGame.gameState.soundVolume / 11);
	    		--WaveJumpGame.gameState.jumpHeightLevel;
	    		
	    		WaveJumpGame.gameState.stars += WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.jumpHeightLevel];
	    		
	    		WaveJumpGame.savePreferences();
	    		
	    		owner.ball.setTarget(owner.launchPoint.x, owner.launchPoint.y);
	    		owner.ball.applyUpgrades();
	    		owner.ball.tryJump(owner.ball.position.x);
	    		
	    		// As when buying, only the height slot clears owner.resetTicks.
	    		owner.resetTicks = 0;
	    		
	    		ShopScreen.updateSelection(owner);
	    	}
	    } else if (owner.selected == 3) {
	    	if (WaveJumpGame.gameState.shieldChargeLevel > 0) {
	    		Assets.uiSound.play(WaveJumpGame.gameState.soundVolume / 11);
	    		--WaveJumpGame.gameState.shieldChargeLevel;
	    		
	    		WaveJumpGame.gameState.stars += WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.shieldChargeLevel];
	    		
	    		WaveJumpGame.savePreferences();
	    		
	    		owner.ball.setTarget(owner.launchPoint.x, owner.launchPoint.y);
	    		owner.ball.applyUpgrades();
	    		// The charge preview mirrors the purchase: no jump, the ball is reactivated with
	    		// an empty charge, and the owner's frame clock restarts from now.
	    		owner.ball.active = true;
	    		owner.lastFrameTime = System.currentTimeMillis();
	        	owner.ball.charge = 0;
	    		
	    		ShopScreen.updateSelection(owner);
	    	}
	    } else if (owner.selected == 4) {
	    	if (WaveJumpGame.gameState.shieldDurationLevel > 0) {
	    		Assets.uiSound.play(WaveJumpGame.gameState.soundVolume / 11);
	    		--WaveJumpGame.gameState.shieldDurationLevel;
	    		
	    		WaveJumpGame.gameState.stars += WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.shieldDurationLevel];
	    		
	    		WaveJumpGame.savePreferences();
	    		
	    		// A size change sets off the shield (explode()) to preview the new size.
	    		owner.ball.applyUpgrades();
	    		owner.ball.explode();
	    		
	    		ShopScreen.updateSelection(owner);
	    	}
	    }
	}
}
