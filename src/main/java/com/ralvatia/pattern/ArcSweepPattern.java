/*
 * Sets the inherited HeatSinePattern fields in its constructor, and then supplies three sine waves
 * and a constant burst. Each wave call post-increments its own tick counter, so every call moves
 * that curve one step forward and changes the state the next call sees.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/**
 * Arc sweep with a sink step of 4. Its four spawns are all fixed, so they repeat the same way on every
 * run.
 */
public final class ArcSweepPattern extends HeatSinePattern {
	public ArcSweepPattern() {
		level = 20;
		thresholdLow = 250;
		thresholdMid = 350;
		thresholdHigh = 450;
		fireInterval = 40;
		sinkStep = 4;
		speedDivisor = 7;// arcsweep meteors
		halfPeriodB = 400;
		halfPeriodC = 100;
		halfPeriodA = 150;
		spawns = new Array<Spawn>();

		spawns.add(new Spawn(this, thresholdLow / 4, (short) 7));
		spawns.add(new Spawn(this, thresholdLow, (short) 7));
		spawns.add(new Spawn(this, thresholdMid, (short) 7));
		spawns.add(new Spawn(this, thresholdHigh, (short) 7));

		musicPath = "sounds/1983.mp3";
		musicStart = 0;
		
		drift = 0.00005f;
		spread = 0.35f;

	}

	@Override
	public float waveA() {
		// A full cycle takes twice halfPeriodA, which is 300 calls here. waveB and waveC use the
		// same form, with cycles of 800 and 200 calls.
		return MathUtils.sin((float) (Math.PI * tickA++ / (halfPeriodA))) * (baseY / 2) + (baseY / 2);
	}

	@Override
	public float waveB() {
		return MathUtils.sin((float) (Math.PI * tickB++ / (halfPeriodB))) * (baseY / 2) + (baseY / 2);
	}

	@Override
	public float waveC() {
		return MathUtils.sin((float) (Math.PI * tickC++ / (halfPeriodC))) * (baseY / 2) + (baseY / 2);
	}

	@Override
	public float nextBurst() {
		// Both bounds are inclusive, so the draw always yields 3.
		burstSize = MathUtils.random(3, 3);
		return burstSize;
	}
}
