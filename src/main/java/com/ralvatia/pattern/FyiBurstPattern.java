/*
 * Builds level 12 on ScorpionWavePattern with twenty-three spawns: eight at fixed fractions of the
 * thresholds and fifteen drawn between 0 and thresholdHigh. The parent constructor runs first,
 * then this one overwrites the tuning and replaces the spawn list, while drift and spread stay as
 * the parent set them. The wave heights are scaled down from amplitude. nextBurst reads the
 * player's jump count on each call to size the next burst.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * FYI Burst Level 12 wave pattern.
 */
public final class FyiBurstPattern extends ScorpionWavePattern {
	
	public FyiBurstPattern () {
		level = 12;
		thresholdLow = 125; thresholdMid = 200; thresholdHigh = 325;
		sinkStep = 5; fireInterval = 60;
		periodB = 50f; periodC = 300f; periodA = 150f;
		speedDivisor = 3.0f;
		spawns = new Array<>();
		
		// Integer division gives 125/10 = 12, 125/4 = 31 and 125/2 = 62. The later fractions are
		// 200/2 = 100, 325/4 = 81 and 325/2 = 162.
		spawns.add(new Spawn(this, (thresholdLow / 10), (short) 1));
		spawns.add(new Spawn(this, (thresholdLow / 4), (short) 1));
		spawns.add(new Spawn(this, (thresholdLow / 2), (short) 1));
		spawns.add(new Spawn(this, (thresholdLow), (short) 1));
		
		spawns.add(new Spawn(this, (thresholdMid / 2), (short) 1));
		spawns.add(new Spawn(this, (thresholdMid), (short) 1));
		
		spawns.add(new Spawn(this, (thresholdHigh / 4), (short) 1));
		spawns.add(new Spawn(this, (thresholdHigh / 2), (short) 1));
		
		// Each draw includes both ends, 0 and 325, and is made once when the pattern is built. The
		// fifteen spawns therefore differ between runs but stay fixed for the life of the pattern.
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		
		musicPath = "sounds/fyi.mp3";
		musicStart = 0;
	}

	@Override
	public final float waveA () {
		// Amplitude is cut to a third here and in waveC, and to half in waveB. Waves A and C stay
		// within amplitude/3 of baseY/2.
		return (baseY/2 + (amplitude/3) * (float)Math.sin(2 * Math.PI * tickA++ / periodA + phaseA));
	}

	@Override
	public final float waveB () {
		// With periodB at 50, a full cycle passes every 50 calls, the fastest of the three waves.
		return (baseY/2 + (amplitude/2) * (float)Math.sin(2 * Math.PI * tickB++ / periodB + phaseB));
	}

	@Override
	public final float waveC () {
		return (baseY/2 + (amplitude/3) * (float)Math.sin(2 * Math.PI * tickC++ / periodC + phaseC));
	}

	@Override
	public final float nextBurst () {
		// While bursting, 2 is returned without redrawing burstSize.
		if (bursting) {
			return 2;
		}
		
		// Branches are tested in order, so any jumpCount above thresholdLow (125) takes this one and
		// gets 3 or 4.
		if (WaveJumpGame.player.jumpCount > thresholdLow) {
			burstSize = MathUtils.random(3, 4);
		} else if (WaveJumpGame.player.jumpCount > thresholdMid) {
			burstSize = MathUtils.random(3, 5);
		} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
			burstSize = MathUtils.random(3, 5);
		} else {//player is left
			// Both bounds are 3, so this draw gives 3.
			burstSize = MathUtils.random(3, 3);
		}
		
		return burstSize;
	}

}
