/*
 * Sets the inherited HeatSinePattern fields and builds eight spawns, five of them drawn at random
 * on each construction. It then supplies three sine waves and a fixed burst. Each wave call
 * post-increments its own tick, so the curves advance one step per call.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/**
 * Scanline with a sink step of 9 and the shortest thresholds here. Waves span 0 to baseY.
 */
public final class ScanLinePattern extends HeatSinePattern {
	public ScanLinePattern() {
		level = 19;
		thresholdLow = 100;
		thresholdMid = 175;
		thresholdHigh = 250;
		fireInterval = 45;
		sinkStep = 9;
		speedDivisor = 0.9f;// long horizontal scanline
		halfPeriodC = 300;
		halfPeriodB = 200;
		halfPeriodA = 300;

		spawns = new Array<Spawn>();
		// thresholdMid is used unscaled, while the first and third spawns sit at half of
		// thresholdLow and of thresholdHigh.
		spawns.add(new Spawn(this, thresholdLow / 2, (short) 7));
		spawns.add(new Spawn(this, thresholdMid, (short) 7));
		spawns.add(new Spawn(this, thresholdHigh / 2, (short) 4));
		// Two spawns are drawn in 0 to 100 and three in 100 to 250, with both bounds inclusive,
		// and they change on each construction.
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 4));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 4));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdHigh), (short) 4));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdHigh), (short) 4));
		spawns.add(new Spawn(this, MathUtils.random(thresholdLow, thresholdHigh), (short) 4));

		musicPath = "sounds/heat.mp3";
		musicStart = 0;

	}

	@Override
	public float waveA() {
		// halfPeriodA 300 gives a full cycle of 600 calls. waveC matches it, and waveB, at 200,
		// cycles every 400 calls.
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
		// Equal bounds make the burst always 5, and the value is also stored in burstSize.
		burstSize = MathUtils.random(5, 5);
		return burstSize;
	}

}
