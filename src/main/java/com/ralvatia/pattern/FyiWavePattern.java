/*
 * Sets up level 6 on ScorpionWavePattern with its own thresholds, periods, music offset, drift and
 * spread. It has ten spawns: four at fixed values and six drawn once at construction. The waves
 * are full-amplitude sines around baseY/2, one tick per call. nextBurst sizes bursts from 4 upward
 * based on the player's jump count.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * FYI level 6 wave pattern.
 */
public final class FyiWavePattern extends ScorpionWavePattern {
	
	public FyiWavePattern () {
		level = 6;
		thresholdLow = 75; thresholdMid = 150; thresholdHigh = 225;
		sinkStep = 3; fireInterval = 60;
		periodB = 400f; periodC = 900f; periodA = 700f;
		speedDivisor = 4.0f;
		spawns = new Array<>();
		// Integer division gives 75/10 = 7, 75/4 = 18 and 75/2 = 37. The fourth spawn sits at a
		// fixed 100 rather than at a threshold fraction.
		spawns.add(new Spawn(this, (thresholdLow / 10), (short) 1));
		spawns.add(new Spawn(this, (thresholdLow / 4), (short) 2));
		spawns.add(new Spawn(this, (thresholdLow / 2), (short) 3));
		spawns.add(new Spawn(this, 100, (short) 4));
		
		// Inclusive draws made once per construction: three from 0..150 here, and three from
		// 75..225 below.
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdMid), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdMid), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdMid), (short) 3));
		
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdHigh), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdHigh), (short) 3));
		
		musicPath = "sounds/fyi.mp3";
		musicStart = 157;
		drift = 0.0003f;
		spread = 0.55f;
	}

	@Override
	public final float waveA () {
		// With periodA at 700, one full cycle passes every 700 calls. phaseA is added inside the
		// sine argument, in radians.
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
			// While bursting, this level returns 1 and leaves burstSize as it was.
			return 1;
		}
		
		// The checks compare jumpCount against the thresholds in order. Every branch draws with
		// inclusive bounds starting at 4.
		if (WaveJumpGame.player.jumpCount <= thresholdLow) {
			if (WaveJumpGame.player.jumpCount > thresholdMid) {
				burstSize = MathUtils.random(4, 7);
			} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
				burstSize = MathUtils.random(4, 8);
			} else {
				burstSize = MathUtils.random(4, 6);
			}
		} else {//player is right
			burstSize = MathUtils.random(4, 6);
		}
		
		return burstSize;
	}

}
