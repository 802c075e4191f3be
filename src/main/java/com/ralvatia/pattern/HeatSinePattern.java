/*
 * Level 9 on StageOne and the base of the sine family. Instead of period and phase, each wave maps
 * its tick counter through sin(tick·π/halfPeriod), scaled and shifted by baseY/2. The constructor
 * fills thirty spawns, twenty-seven at random jump values and three at threshold fractions.
 * nextBurst returns a constant, which FlightSinePattern inherits.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/**
 * HeatSine Level 9 wave pattern.
 */
public class HeatSinePattern extends StageOne {
	/**
	 * Because these fields are static, one set of half-periods is shared by every instance and
	 * subclass. The FlightSinePattern and ScorpionSinePattern constructors overwrite them, and the
	 * last constructor run decides what all of these patterns read.
	 */
	protected static float halfPeriodB = 50f, halfPeriodA = 100f, halfPeriodC = 150f;
	
	public HeatSinePattern () {
		level = 9;
		thresholdLow = 125; thresholdMid = 200; thresholdHigh = 300;
		sinkStep = 2; fireInterval = 75;
		speedDivisor = 3.0f;
		spawns = new Array<>();
		
		// The ranges are inclusive and touch at 100 and 150. The short codes cycle 1, 2, 3 within
		// each group.
		spawns.add(new Spawn(this, MathUtils.random(0, 100), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, 100), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, 100), (short) 3));
		
		spawns.add(new Spawn(this, MathUtils.random(100, 150), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(100, 150), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(100, 150), (short) 3));
		spawns.add(new Spawn(this, MathUtils.random(100, 150), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(100, 150), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(100, 150), (short) 3));
		
		spawns.add(new Spawn(this, MathUtils.random(150, 250), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(150, 250), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(150, 250), (short) 3));
		spawns.add(new Spawn(this, MathUtils.random(150, 250), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(150, 250), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(150, 250), (short) 3));
		
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 3));
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 3));
		
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 3));
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, 250), (short) 3));
		
		// Integer division gives 125/2 = 62. The next two spawns sit at thresholdMid (200) and
		// 300/2 = 150.
		spawns.add(new Spawn(this, thresholdLow / 2, (short) 4));
		spawns.add(new Spawn(this, (thresholdMid), (short) 4));
		
		spawns.add(new Spawn(this, thresholdHigh / 2, (short) 4));
		
		musicPath = "sounds/heat.mp3";
		musicStart = 0;
		drift = 0.001f;
		spread = 0.4f;
	}

	@Override
	public float waveA () {
		// A full cycle takes 2·halfPeriodA calls, which is 200 with the default of 100, and the
		// peak comes at tick 50. The output swings between 0 and twice baseY/2.
		return MathUtils.sin((float) ((tickA++ * Math.PI)/ (halfPeriodA))) * (baseY/2) + (baseY/2);
	}

	@Override
	public float waveB () {
		return MathUtils.sin((float) ((tickB++ * Math.PI)/ (halfPeriodB))) * (baseY/2) + (baseY/2);
	}

	@Override
	public float waveC () {
		return MathUtils.sin((float) ((tickC++ * Math.PI)/ (halfPeriodC))) * (baseY/2) + (baseY/2);
	}

	@Override
	public float nextBurst () {
		// Always 3, whatever the bursting flag or jump count, and burstSize is not set.
		return 3;
	}

}
