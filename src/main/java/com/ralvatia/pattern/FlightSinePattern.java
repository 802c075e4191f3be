/*
 * Level-8 variant of HeatSinePattern. It rewrites the shared half-periods, the tuning, drift and
 * spread, and leaves the spawn list empty. Its three sine waves each step their tick counter once
 * per call.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/**
 * FlightSine Level 8 wave pattern.
 */
public class FlightSinePattern extends HeatSinePattern {
	
	public FlightSinePattern () {
		level = 8;
		thresholdLow = 150; thresholdMid = 225; thresholdHigh = 300;
		sinkStep = 4; fireInterval = 65;
		speedDivisor = 3.5f;
		// These half-periods are static fields of HeatSinePattern. Assigning them here changes
		// them for every instance of that family, not only this one.
		halfPeriodA = 150; halfPeriodB = 50; halfPeriodC = 250;
		spawns = new Array<>();
		
		musicPath = "sounds/flight.mp3";
		musicStart = 0;
		drift = 0.0005f;
		spread = 0.35f;
	}

	@Override
	public final float waveA () {
		return MathUtils.sin((float) ((tickA++ * Math.PI)/ (halfPeriodA))) * (baseY/2) + (baseY/2);
	}

	@Override
	public final float waveB () {
		return MathUtils.sin((float) ((tickB++ * Math.PI)/ (halfPeriodB))) * (baseY/2) + (baseY/2);
	}

	@Override
	public final float waveC () {
		return MathUtils.sin((float) ((tickC++ * Math.PI)/ (halfPeriodC))) * (baseY/2) + (baseY/2);
	}

}
