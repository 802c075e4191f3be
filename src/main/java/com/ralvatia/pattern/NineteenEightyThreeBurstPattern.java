/*
 * Builds level 14 on ScorpionWavePattern with nine spawns, tuning of its own, drift and spread.
 * Its three waves use the 1.5 cycle factor. nextBurst returns a larger fixed value while bursting,
 * and otherwise draws from the jump count.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * 1983 Burst pattern Level 14.
 */
public final class NineteenEightyThreeBurstPattern extends ScorpionWavePattern {
	
	public NineteenEightyThreeBurstPattern () {
		level = 14;
		thresholdLow = 100; thresholdMid = 225; thresholdHigh = 333;
		sinkStep = 2; fireInterval = 55;
		speedDivisor = 2.5f;
		// All three periods are 350, so with the 1.5 factor each wave completes a cycle every
		// 350/1.5 ≈ 233 calls.
		periodB = 350f; periodC = 350f; periodA = 350f;
		spawns = new Array<>();
		
		// Integer division gives 100/2 = 50, 225/2 = 112 and 333/2 = 166.
		spawns.add(new Spawn(this, (thresholdLow / 2), (short) 5));
		spawns.add(new Spawn(this, ((thresholdMid) / 2), (short) 5));
		spawns.add(new Spawn(this, (thresholdHigh / 2), (short) 4));
		
		// Inclusive draws made once at construction: three in 0..100 here, and three in 100..225
		// below.
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 3));
		
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 3));
		
		musicPath = "sounds/1983.mp3";
		musicStart = 0;
		drift = 0.001f;
		spread = 0.5f;
	}

	@Override
	public final float waveA () {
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
			// While bursting, this level returns 4.
			return 4;
		}
		
		// For example, jumpCount 300 is above 100 and 225, so it draws 3 to 5. A count of 150
		// takes the inner else and draws 3 or 4, and 50 takes the outer else and also draws 3 or
		// 4.
		if (WaveJumpGame.player.jumpCount > thresholdLow) {
			if (WaveJumpGame.player.jumpCount > thresholdMid) {
				burstSize = MathUtils.random(3, 5);
			} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
				burstSize = MathUtils.random(3, 5);
			} else {
				burstSize = MathUtils.random(3, 4);
			}
		} else {//player is right
			burstSize = MathUtils.random(3, 4);
		}
		
		return burstSize;
	}

}
