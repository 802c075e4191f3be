/*
 * Level 7 variant of ScorpionWavePattern with its own tuning and four spawns, all carrying short
 * code 5. It has three sine waves, of which B swings at half amplitude. nextBurst is inherited
 * from the parent.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.utils.Array;

/**
 * 1983 level 7 wave pattern.
 */
public final class NineteenEightyThreeWavePattern extends ScorpionWavePattern {
	
	public NineteenEightyThreeWavePattern () {
		level = 7;
		thresholdLow = 125; thresholdMid = 175; thresholdHigh = 275;
		sinkStep = 3; fireInterval = 55;
		periodB = 100f; periodC = 150f; periodA = 250f;
		speedDivisor = 3.5f;
		spawns = new Array<>();
		spawns.add(new Spawn(this, (thresholdLow / 2), (short) 5));
		spawns.add(new Spawn(this, (thresholdMid / 2), (short) 5));
		spawns.add(new Spawn(this, thresholdMid, (short) 5));
		// This one sits at 275 − 50 = 225. The earlier spawns are 125/2 = 62, 175/2 = 87 and 175.
		spawns.add(new Spawn(this, thresholdHigh - 50, (short) 5));
		
		musicPath = "sounds/1983.mp3";
		musicStart = 0;
		drift = 0.0005f;
		spread = 0.35f;
	}

	@Override
	public final float waveA () {
		return (baseY/2 + amplitude * (float)Math.sin(2 * Math.PI * tickA++ / periodA + phaseA));
	}

	@Override
	public final float waveB () {
		// Halving amplitude keeps wave B within amplitude/2 of baseY/2, while A and C use the full
		// amplitude.
		return (baseY/2 + (amplitude/2) * (float)Math.sin(2 * Math.PI * tickB++ / periodB + phaseB));
	}

	@Override
	public final float waveC () {
		return (baseY/2 + amplitude * (float)Math.sin(2 * Math.PI * tickC++ / periodC + phaseC));
	}

}
