/*
 * Builds level 15 on ScorpionWavePattern. It sets equal wave periods, explicit phases for A and B,
 * and ten spawns. The parent's drift and spread stay in place. nextBurst sizes bursts from the
 * player's jump count and returns 2 while bursting.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * Level 15 Scorpion Burst Pattern.
 */
public final class ScorpionBurstPattern extends ScorpionWavePattern {
	
	public ScorpionBurstPattern () {
		level = 15;
		thresholdLow = 150; thresholdMid = 250; thresholdHigh = 375;
		sinkStep = 5;
		speedDivisor = 2.5f;
		fireInterval = 55;
		periodB = 150f; periodC = 150f; periodA = 150f;
		// The phases are added inside the sine argument in radians, so these values shift waves A
		// and B. phaseC is not assigned here.
		phaseA = 300f; phaseB = 50f;
		spawns = new Array<>();
		
		// Integer division gives 150/10 = 15 and 150/2 = 75, and below it gives 250/2 = 125 and
		// 375/2 = 187.
		spawns.add(new Spawn(this, thresholdLow / 10, (short) 6));
		spawns.add(new Spawn(this, thresholdLow / 2, (short) 6));
		spawns.add(new Spawn(this, (thresholdMid / 2), (short) 6));
		spawns.add(new Spawn(this, (thresholdHigh / 2), (short) 4));
		
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 3));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 3));
		
		musicPath = "sounds/scorpion.mp3";
		musicStart = 0;
	}

	@Override
	public final float waveA () {
		// With the 1.5 factor and periodA at 150, each cycle takes 100 calls.
		return (baseY/2 + amplitude * (float)Math.sin(2 * Math.PI * 1.5 * tickA++ / periodA + phaseA));
	}

	@Override
	public final float waveB () {
		return (baseY/2 + amplitude * (float)Math.sin(2 * Math.PI * 1.5 * tickB++ / periodB + phaseB));
	}

	@Override
	public final float waveC () {
		return (baseY/2 + amplitude * (float)Math.sin(2 * Math.PI * 1.5 * tickC++ / periodC + phaseC));
	}
	
	@Override
	public final float nextBurst () {
		if (bursting) {
			return 2;
		}
		
		// For example, jumpCount 100 is at most 150 and not above 250, so it draws 3 or 4. A count
		// of 200 takes the outer else and also draws 3 or 4.
		if (WaveJumpGame.player.jumpCount <= thresholdLow) {
			if (WaveJumpGame.player.jumpCount > thresholdMid) {
				burstSize = MathUtils.random(4, 4);
			} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
				burstSize = MathUtils.random(4, 5);
			} else {
				burstSize = MathUtils.random(3, 4);
			}
		} else {//player is right
			burstSize = MathUtils.random(3, 4);
		}
		
		return burstSize;
	}

}
