/*
 * Applies a shop purchase when its widget fires a change event. For the slot in owner.selected, it
 * checks that the stars cover the cost at the current level and that the level is below 10. It
 * then deducts the cost, raises the level, saves, replays a preview on the owner's ball and
 * refreshes the selection display. Every call then checks the maxed-level achievements, whether or
 * not anything was bought, and ignores any exception from platform services. All state lives in
 * WaveJumpGame.gameState and the owning ShopScreen's fields.
 */
package com.ralvatia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

/**
 * Buys one level of the upgrade in the selected slot: 1 is jump speed, 2 jump height, 3 shield
 * charge and 4 shield duration.
 */
final class BuyUpgradeListener extends ChangeListener {
	private ShopScreen owner;
	
	BuyUpgradeListener(ShopScreen owner) {
		this.owner = owner;
	}
	
	@Override
    public final void changed(ChangeEvent event, Actor actor) {
		// Only values 1 to 4 do anything here; any other value changes nothing but still reaches
		// the achievement checks below.
		if (owner.selected == 1) {
			// The cost is read at the level before the increment, so buying from level 0 costs
			// upgradeCosts[0]. With 5 stars and upgradeCosts[0] = 3, stars drop to 2 and
			// jumpSpeedLevel becomes 1.
			if (WaveJumpGame.gameState.stars >= WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.jumpSpeedLevel] && WaveJumpGame.gameState.jumpSpeedLevel < 10) {
				Assets.uiSound.play(WaveJumpGame.gameState.soundVolume / 11);
	    		WaveJumpGame.gameState.stars -= WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.jumpSpeedLevel];
	    		
	    		++WaveJumpGame.gameState.jumpSpeedLevel;
	    		
	    		// Reached only on a successful purchase; a refused one writes nothing.
	    		WaveJumpGame.savePreferences();
	    		
	    		// The ball goes back to the launch point before the new values are applied, then
	    		// jumps (tryJump) toward its own x to show the new values.
	    		owner.ball.setTarget(owner.launchPoint.x, owner.launchPoint.y);
	    		owner.ball.applyUpgrades();
	    		owner.ball.tryJump(owner.ball.position.x);
	    		
	    		ShopScreen.updateSelection(owner);
	    	}
	    } else if (owner.selected == 2) {
	    	if (WaveJumpGame.gameState.stars >= WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.jumpHeightLevel] && WaveJumpGame.gameState.jumpHeightLevel < 10) {
				Assets.uiSound.play(WaveJumpGame.gameState.soundVolume / 11);
	    		WaveJumpGame.gameState.stars -= WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.jumpHeightLevel];
	    		
	    		++WaveJumpGame.gameState.jumpHeightLevel;
	    		
	    		WaveJumpGame.savePreferences();
	    		
	    		owner.ball.setTarget(owner.launchPoint.x, owner.launchPoint.y);
	    		owner.ball.applyUpgrades();
	    		owner.ball.tryJump(owner.ball.position.x);
	    		// Unlike the speed slot, this branch also sets owner.resetTicks back to 0 after
	    		// the preview jump.
	    		owner.resetTicks = 0;
	    		
	    		ShopScreen.updateSelection(owner);
	    	}
	    } else if (owner.selected == 3) {
	    	if (WaveJumpGame.gameState.stars >= WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.shieldChargeLevel] && WaveJumpGame.gameState.shieldChargeLevel < 10) {
				Assets.uiSound.play(WaveJumpGame.gameState.soundVolume / 11);
	    		WaveJumpGame.gameState.stars -= WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.shieldChargeLevel];
	    		
	    		++WaveJumpGame.gameState.shieldChargeLevel;
	    		
	    		WaveJumpGame.savePreferences();
	    		
	    		owner.ball.setTarget(owner.launchPoint.x, owner.launchPoint.y);
	    		owner.ball.applyUpgrades();
	    		// The charge preview has no jump: it reactivates the ball, restarts
	    		// owner.lastFrameTime from now and empties the charge, so charging starts again
	    		// from zero at the new level.
	    		owner.ball.active = true;
	    		owner.lastFrameTime = System.currentTimeMillis();
	        	owner.ball.charge = 0;
	    		
	    		ShopScreen.updateSelection(owner);
	    	}
	    } else if (owner.selected == 4) {
	    	if (WaveJumpGame.gameState.stars >= WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.shieldDurationLevel] && WaveJumpGame.gameState.shieldDurationLevel < 10) {
				Assets.uiSound.play(WaveJumpGame.gameState.soundVolume / 11);
	    		WaveJumpGame.gameState.stars -= WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.shieldDurationLevel];
	    		
	    		++WaveJumpGame.gameState.shieldDurationLevel;
	    		
	    		WaveJumpGame.savePreferences();
	    		
	    		// A size change sets off the shield (explode()) to preview the new size.
	    		owner.ball.applyUpgrades();
	    		owner.ball.explode();
	    		
	    		ShopScreen.updateSelection(owner);
	    	}
	    }
				
		try {
			// At most one achievement is unlocked per call, the first that matches; with speed and
			// charge both at 10, the height and duration checks are skipped on that call.
			if (WaveJumpGame.gameState.jumpSpeedLevel == 10 && WaveJumpGame.gameState.shieldChargeLevel == 10) WaveJumpGame.getPlatformServices().unlockAchievement("CgkI5Lvsx40QEAIQDw");
			else if (WaveJumpGame.gameState.jumpHeightLevel == 10) WaveJumpGame.getPlatformServices().unlockAchievement("CgkI5Lvsx40QEAIQCA");
			else if (WaveJumpGame.gameState.shieldDurationLevel == 10) WaveJumpGame.getPlatformServices().unlockAchievement("CgkI5Lvsx40QEAIQCQ");
		} catch (Exception ex) {
			// Achievement failures are ignored.
		}
	}
}
