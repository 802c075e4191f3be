/*
 * Runs after the CooldownShooterPattern constructor and overwrites its tuning and spawn list. It
 * then supplies waves whose speeds differ by the multiplier in each sine argument. Firing comes
 * from the parent's final shouldFire, which uses this class's fireInterval and speedDivisor.
 * nextBurst returns a fixed count while bursting, and otherwise draws a range chosen by the
 * player's jumpCount.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * A sink step of 10 and the largest spawn list here. Inherited shouldFire with divisor 4 lowers the
 * interval from 35 to its floor of 5 at progress 120.
 */
public final class HeatSwarmPattern extends CooldownShooterPattern {
	public HeatSwarmPattern() {
		level = 24;
		thresholdLow = 175;
		thresholdMid = 275;
		thresholdHigh = 375;
		sinkStep = 10;
		fireInterval = 35;
		speedDivisor = 4;// heatswarm meteors
		periodB = 250;
		periodC = 250;
		periodA = 250;

		// A fresh Array is assigned, so the list the parent constructor built is no longer held in
		// this field.
		spawns = new Array<Spawn>();
		// These three spawns sit at half of each threshold and are the same on every run.
		spawns.add(new Spawn(this, thresholdLow / 2, (short) 7));
		spawns.add(new Spawn(this, thresholdMid / 2, (short) 7));
		spawns.add(new Spawn(this, thresholdHigh / 2, (short) 7));
		// Eighteen spawns follow, each drawn from 0 to thresholdHigh inclusive, and their short
		// argument cycles 2, 1, 3. That makes 21 entries in all, and the order of their thresholds
		// changes from run to run.
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 3));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 3));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 3));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 3));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 3));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 2));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 1));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 3));

		musicPath = "sounds/heat.mp3";
		musicStart = 0;

	}

	@Override
	public float waveA() {
		// 4 * pi over periodA 250 completes a cycle every 125 calls. waveC does the same, while
		// waveB uses 2 * pi over the same period and takes 250 calls.
		return (baseY / 2f) + amplitude * (float) Math.sin(4 * Math.PI * tickA++ / periodA + phaseA);
	}

	@Override
	public float waveB() {
		return (baseY / 2f) + amplitude * (float) Math.sin(2 * Math.PI * tickB++ / periodB + phaseB);
	}

	@Override
	public float waveC() {
		return (baseY / 2f) + amplitude * (float) Math.sin(4 * Math.PI * tickC++ / periodC + phaseC);
	}

	@Override
	public float nextBurst() {
		float burst;
		// While bursting, a fixed 2 is returned and burstSize keeps its last draw.
		if(bursting) {
			burst = 2;
		} else {
			if (WaveJumpGame.player.jumpCount > thresholdLow) {
				// Any jumpCount above 275 takes this branch first, so the draw is 4 to 6 above 275
				// and 4 to 5 at or below it.
				if (WaveJumpGame.player.jumpCount > thresholdMid) {
					burstSize = MathUtils.random(4, 6);
				} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
					burstSize = MathUtils.random(4, 6);
				} else {
					burstSize = MathUtils.random(4, 5);
				}
			} else {
				burstSize = MathUtils.random(4, 5);
			}
			burst = burstSize;
		}
		return burst;
	}
}
