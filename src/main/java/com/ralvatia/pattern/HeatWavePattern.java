/*
 * Level 4 on StageOne with sine waves stepping one tick per call, an empty spawn list and a burst
 * size fixed at 4.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.utils.Array;

/**
 * Heat wave pattern for level 4.
 */
public final class HeatWavePattern extends StageOne {
	
	public HeatWavePattern () {
		level = 4;
		thresholdLow = 100; thresholdMid = 150; thresholdHigh = 250;
		periodB = 200f; periodC = 250f; periodA = 800f;
		speedDivisor = 4.0f;
		sinkStep = 2;
		fireInterval = 70;
		spawns = new Array<>();
		
		musicPath = "sounds/heat.mp3";
		musicStart = 0;
		drift = 0.0003f;
		spread = 0.45f;
	}

	@Override
	public final float waveA () {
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
		// There is no bursting check: every call stores and returns 4.
		burstSize = 4;
		return burstSize;
	}

}
