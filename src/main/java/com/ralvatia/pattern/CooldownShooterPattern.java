package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * Base of FlightShooter, HeatSwarm and Scorpion. This constructor runs before theirs, and they
 * then overwrite level, thresholds, sinkStep, periods and music.
 */
public class CooldownShooterPattern extends ScorpionWavePattern {
	public CooldownShooterPattern() {
		level = 22;
		thresholdLow = 175;
		thresholdMid = 275;
		thresholdHigh = 375;
		sinkStep = 1;
		fireInterval = 35;
		speedDivisor = 2.5f;// cooldownshooter meteors
		periodB = 50;
		periodC = 100;
		periodA = 150;

		spawns = new Array<Spawn>();
		// These spawns are computed from the thresholds set above. A subclass that doesn't replace
		// spawns keeps these exact values.
		spawns.add(new Spawn(this, thresholdLow / 3, (short) 4));
		spawns.add(new Spawn(this, thresholdLow / 2, (short) 4));
		spawns.add(new Spawn(this, thresholdMid / 2, (short) 7));
		spawns.add(new Spawn(this, thresholdHigh / 2, (short) 7));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdLow), (short) 6));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdMid), (short) 5));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 5));

		musicPath = "sounds/fyi.mp3";
		musicStart = 0;

	// None of the three subclasses sets drift or spread, so they all inherit 0.001 and 0.35.
	drift = 0.001f;
	spread = 0.35f;
	
	}

	@Override
	public float waveA() {
		return (baseY / 2f) + (amplitude / 3f) * (float) Math.sin(2 * Math.PI * tickA++ / periodA + phaseA);
	}

	@Override
	public float waveB() {
		return (baseY / 2f) + (amplitude / 2f) * (float) Math.sin(2 * Math.PI * tickB++ / periodB + phaseB);
	}

	@Override
	public float waveC() {
		return (baseY / 2f) + (amplitude / 3f) * (float) Math.sin(2 * Math.PI * tickC++ / periodC + phaseC);
	}

	@Override
	public float nextBurst() {
		float burst;
		// While bursting, the burst is fixed at 1. burstSize is left untouched.
		if(bursting) {
			burst = 1;
		} else {
			if (WaveJumpGame.player.jumpCount > thresholdLow) {
				if (WaveJumpGame.player.jumpCount > thresholdMid) {
					burstSize = MathUtils.random(3, 4);
				} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
					burstSize = MathUtils.random(3, 4);
				} else {
					burstSize = MathUtils.random(2, 3);
				}
			} else {
				burstSize = MathUtils.random(2, 3);
			}
			burst = burstSize;
		}
		return burst;
	}

	// fires once the timer passes an interval that shrinks as the player's jumpCount grows
	@Override
	public final boolean shouldFire() {
		boolean shouldFire = false;

		// Final, so every subclass fires by this rule with its own fireInterval and speedDivisor.
		// Here 35 - jumpCount / 2.5 reaches the floor of 5 at jumpCount 75.
		if (fireTimer++ > MathUtils.clamp((this.fireInterval - (WaveJumpGame.player.jumpCount / speedDivisor)), 5,
				this.fireInterval)) {
			fireTimer = 0;
			shouldFire = true;
		}

		return shouldFire;
	}

}
