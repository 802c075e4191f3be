/*
 * Runs after the CooldownShooterPattern constructor and overwrites its tuning, replaces its spawn
 * list, and redefines the three waves. nextBurst chooses a fixed count while bursting. Otherwise
 * it draws a count whose range depends on the player's jumpCount.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * A sink step of 7 and fireInterval 30. With the inherited shouldFire and divisor 2.5, the interval
 * reaches its floor of 5 at progress 62.5.
 */
public final class FlightShooterPattern extends CooldownShooterPattern {
	public FlightShooterPattern() {
		level = 23;
		thresholdLow = 50;
		thresholdMid = 275;
		thresholdHigh = 400;
		sinkStep = 7;
		fireInterval = 30;
		speedDivisor = 2.5f; 
		periodB = 600;
		periodC = 50;
		periodA = 250;

		// A fresh Array is assigned, so the field now holds only the seven spawns below.
		spawns = new Array<Spawn>();
		spawns.add(new Spawn(this, thresholdLow / 3, (short) 4));
		spawns.add(new Spawn(this, thresholdLow / 2, (short) 4));
		spawns.add(new Spawn(this, thresholdMid / 2, (short) 7));
		spawns.add(new Spawn(this, thresholdHigh / 2, (short) 7));
		// These three thresholds are drawn again on each construction, with both bounds inclusive.
		// With thresholdLow 50, the first lies in 0 to 50.
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 4));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdMid), (short) 4));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 4));

		musicPath = "sounds/flight.mp3";
		musicStart = 0;

	}

	@Override
	public float waveA() {
		// 3 * pi over the period completes a cycle in 2/3 of a period: 250 gives about 167 calls,
		// 600 gives 400 and 50 gives about 33. Amplitude is used undivided.
		return (baseY / 2f) + amplitude * (float) Math.sin(3 * Math.PI * tickA++ / periodA + phaseA);
	}

	@Override
	public float waveB() {
		return (baseY / 2f) + amplitude * (float) Math.sin(3 * Math.PI * tickB++ / periodB + phaseB);
	}

	@Override
	public float waveC() {
		return (baseY / 2f) + amplitude * (float) Math.sin(3 * Math.PI * tickC++ / periodC + phaseC);
	}

	@Override
	public float nextBurst() {
		float burst;
		// While bursting, a fixed 5 is returned and burstSize keeps its last draw.
		if (bursting) {
			burst = 5;
		} else {

			if (WaveJumpGame.player.jumpCount > thresholdLow) {
				// thresholdHigh is tested before thresholdMid. So jumpCount above 400 draws 3 to
				// 5, above 275 up to 400 draws 3 to 4, and anything lower draws 2 to 4.
				if (WaveJumpGame.player.jumpCount > thresholdHigh) {
					burstSize = MathUtils.random(3, 5);
				} else if (WaveJumpGame.player.jumpCount > thresholdMid) {
					burstSize = MathUtils.random(3, 4);
				} else {
					burstSize = MathUtils.random(2, 4);
				}
			} else {
				burstSize = MathUtils.random(2, 4);
			}
			burst = burstSize;
		}
		return burst;
	}

}
