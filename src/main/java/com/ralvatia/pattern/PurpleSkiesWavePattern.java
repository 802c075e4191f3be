/*
 * Sets up level 11 on ScorpionWavePattern with nine spawns, its own tuning, music, drift and
 * spread. The waves are full-amplitude sines, one tick per call. nextBurst returns 1 while
 * bursting, and otherwise draws sizes of 5 and up from the player's jump count.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * Purple Skies L11 wave pattern.
 */
public final class PurpleSkiesWavePattern extends ScorpionWavePattern {

	public PurpleSkiesWavePattern() {
		level = 11;
		thresholdLow = 75; thresholdMid = 150; thresholdHigh = 250;
		sinkStep = 1; fireInterval = 50;
		speedDivisor = 3.0f;
		periodB = 200f; periodC = 600f; periodA = 400f;
		spawns = new Array<>();
		// Integer division gives 75/2 = 37, 150/2 = 75 and 250/2 = 125.
		spawns.add(new Spawn(this, thresholdLow / 2, (short) 4));
		spawns.add(new Spawn(this, thresholdMid / 2, (short) 5));
		spawns.add(new Spawn(this, thresholdHigh / 2, (short) 5));
		
		// Inclusive draws made once at construction: three in 0..75 here, and three in 75..150
		// below.
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 3));
		
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 3));
		
		musicPath = "sounds/purpleskies.mp3";
		musicStart = 0;
		drift = 0.0001f;
		spread = 0.15f;
	}

	@Override
	public final float waveA () {
		// With periodA at 400, one cycle passes every 400 calls, and phaseA shifts it inside the
		// sine argument.
		return (baseY/2 + amplitude * (float)Math.sin(2 * Math.PI * tickA++ / periodA + phaseA));
	}

	@Override
	public final float waveB () {
		return (baseY/2 + amplitude * (float)Math.sin(2 * Math.PI * tickB++ / periodB + phaseB));
	}

	@Override
	public final float waveC () {
		return (baseY/2 + amplitude * (float)Math.sin(2 * Math.PI * tickC++ / periodC + phaseC));
	}
	
	@Override
	public final float nextBurst () {
		if (bursting) {
			// While bursting, 1 is returned and burstSize is unchanged.
			return 1;
		}
		
		// For example, jumpCount 60 is at most 75 and not above 150, so it draws 5 or 6. A count
		// of 100 takes the outer else and also draws 5 or 6.
		if (WaveJumpGame.player.jumpCount <= thresholdLow) {
			if (WaveJumpGame.player.jumpCount > thresholdMid) {
				burstSize = MathUtils.random(5, 7);
			} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
				burstSize = MathUtils.random(5, 7);
			} else {
				burstSize = MathUtils.random(5, 6);
			}
		} else {//player is right
			burstSize = MathUtils.random(5, 6);
		}
		
		return burstSize;
	}
}
