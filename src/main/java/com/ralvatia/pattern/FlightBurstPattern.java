/*
 * Sets up level 13 on top of ScorpionWavePattern. The parent constructor runs first; this one then
 * overwrites the tuning and replaces the spawn list, so any field not assigned here keeps the
 * parent's value. Each wave method advances its own tick counter by one per call and returns a
 * sine height around baseY/2. nextBurst reads the player's jump count on each call to size the
 * next burst.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * FlightBurst Level 13 wave pattern.
 */
public final class FlightBurstPattern extends ScorpionWavePattern {
	
	/**
	 * A sink step of 8, the largest of these patterns. drift and spread stay at ScorpionWavePattern's
	 * 0.0001 and 0.35.
	 */
	public FlightBurstPattern () {
		level = 13;
		thresholdLow = 150; thresholdMid = 250; thresholdHigh = 350;
		sinkStep = 8; fireInterval = 60;
		speedDivisor = 5.0f;
		periodB = 600f; periodC = 200f; periodA = 350f;
		spawns = new Array<>();
		// Integer division places these four spawns at 15, 75, 250 and 175 (350/2).
		spawns.add(new Spawn(this, (thresholdLow / 10), (short) 5));
		spawns.add(new Spawn(this, (thresholdLow / 2), (short) 5));
		spawns.add(new Spawn(this, thresholdMid, (short) 4));
		spawns.add(new Spawn(this, thresholdHigh / 2, (short) 4));
		
		// MathUtils.random(int, int) includes both ends. These six values are drawn once, when the
		// pattern is built: three from 0..150 and three from 150..250.
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 3));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 3));
		
		musicPath = "sounds/flight.mp3";
		musicStart = 0;
	}

	@Override
	public final float waveA () {
		// The 1.5 factor makes one full cycle take periodA/1.5 calls, about 233 for periodA 350.
		// Because tickA++ returns the old value, the first call evaluates tick 0.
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
		// While bursting, 2 is returned and burstSize is left unchanged.
		if (bursting) {
			return 2;
		}
		
		if (WaveJumpGame.player.jumpCount <= thresholdLow) {
			if (WaveJumpGame.player.jumpCount > thresholdMid) {
				burstSize = MathUtils.random(3, 4);
			} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
				burstSize = MathUtils.random(3, 5);
			} else {
				burstSize = MathUtils.random(2, 4);
			}
		} else {//player is right
			burstSize = MathUtils.random(2, 4);
		}
		
		return burstSize;
	}

}
