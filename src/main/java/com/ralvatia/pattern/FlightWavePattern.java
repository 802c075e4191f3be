/*
 * Sets up level 3 on StageOne. The constructor fixes the thresholds, periods and seven spawns.
 * Each wave method returns a sine height that advances one tick per call, and nextBurst gives a
 * fixed size when not bursting.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/**
 * Flight wave pattern for level 3.
 */
public final class FlightWavePattern extends StageOne {
	
	public FlightWavePattern () {
		level = 3;
		thresholdLow = 75; thresholdMid = 125; thresholdHigh = 225;
		sinkStep = 2; fireInterval = 80;
		periodB = 200f; periodC = 600f; periodA = 350f;
		speedDivisor = 4.0f;
		spawns = new Array<>();
		// Integer division gives 75/4 = 18 and 75/2 = 37 here, and later 125/2 = 62 and 225/2 =
		// 112.
		spawns.add(new Spawn(this, thresholdLow / 4, (short) 1));
		spawns.add(new Spawn(this, thresholdLow / 2, (short) 2));
		spawns.add(new Spawn(this, thresholdLow, (short) 3));
		
		spawns.add(new Spawn(this, (thresholdMid / 2), (short) 1));
		spawns.add(new Spawn(this, (thresholdMid), (short) 2));
		
		spawns.add(new Spawn(this, (thresholdHigh / 2), (short) 3));
		spawns.add(new Spawn(this, (thresholdHigh), (short) 2));
		
		musicPath = "sounds/flight.mp3";//Music path
		musicStart = 0;
	}

	@Override
	public final float waveA () {
		// Without the 1.5 factor used by the burst levels, one full cycle takes exactly periodA
		// calls, 350 here.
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
			return 2;
		}
		// Both bounds are 3, so when not bursting the draw always yields 3.
		burstSize = MathUtils.random(3,3);
		return burstSize;
	}

}
