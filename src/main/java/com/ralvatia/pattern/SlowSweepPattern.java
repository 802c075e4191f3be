/*
 * Sets the inherited HeatSinePattern fields with an empty spawn list, then supplies three fast
 * sine waves and a random burst. Each wave call post-increments its own tick.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/**
 * Slow sweep with a sink step of 8. Sine in [-1, 1], scaled and offset by baseY / 2, keeps every wave
 * between 0 and baseY.
 */
public final class SlowSweepPattern extends HeatSinePattern {
	public SlowSweepPattern() {
		level = 18;
		thresholdLow = 200;
		thresholdMid = 300;
		thresholdHigh = 400;
		fireInterval = 50;
		sinkStep = 8;
		speedDivisor = 10;// sweep
		halfPeriodC = 600;
		halfPeriodB = 500;
		halfPeriodA = 600;
		// A fresh empty Array is assigned, so no spawns are held.
		spawns = new Array<Spawn>();

		musicPath = "sounds/flight.mp3";
		musicStart = 0;
		
		drift = 0.00005f;
		spread = 0.25f;

	}

	@Override
	public float waveA() {
		// The factor 3 shortens a cycle to 2/3 of 2 * halfPeriod. 600 gives 400 calls for waveA
		// and waveC, and 500 gives about 333 for waveB.
		return MathUtils.sin((float) (Math.PI * tickA++ * 3 / (halfPeriodA))) * (baseY / 2) + (baseY / 2);
	}

	@Override
	public float waveB() {
		return MathUtils.sin((float) (Math.PI * tickB++ * 3 / (halfPeriodB))) * (baseY / 2) + (baseY / 2);
	}

	@Override
	public float waveC() {
		return MathUtils.sin((float) (Math.PI * tickC++ * 3 / (halfPeriodC))) * (baseY / 2) + (baseY / 2);
	}

	@Override
	public float nextBurst() {
		// Both bounds are inclusive, giving 2 to 5.
		burstSize = MathUtils.random(2, 5);
		return burstSize;
	}
}
