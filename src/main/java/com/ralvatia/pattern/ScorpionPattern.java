/*
 * Overrides the tuning and waves of CooldownShooterPattern but does not reassign spawns. It
 * therefore keeps the seven spawns the parent constructor built from the parent's own thresholds
 * of 175, 275 and 375. Firing uses the parent's final shouldFire: 40 - jumpCount / 1.5 reaches its
 * floor of 5 at jumpCount 52.5.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.ralvatia.core.WaveJumpGame;

public final class ScorpionPattern extends CooldownShooterPattern {
	public ScorpionPattern() {
		level = 25;
		thresholdLow = 150;
		thresholdMid = 250;
		thresholdHigh = 350;
		sinkStep = 2;
		fireInterval = 40;
		speedDivisor = 1.5f;// sinewave 2
		periodB = 150;
		periodC = 450;
		periodA = 550;
		musicPath = "sounds/scorpion.mp3";
		musicStart = 28;

	}

	@Override
	public float waveA() {
		// 2 * pi over the period at full amplitude gives one cycle per period: 550, 150 and 450
		// calls.
		return (baseY / 2f) + amplitude * (float) Math.sin(2 * Math.PI * tickA++ / periodA + phaseA);
	}

	@Override
	public float waveB() {
		return (baseY / 2f) + amplitude * (float) Math.sin(2 * Math.PI * tickB++ / periodB + phaseB);
	}

	@Override
	public float waveC() {
		return (baseY / 2f) + amplitude * (float) Math.sin(2 * Math.PI * tickC++ / periodC + phaseC);
	}

	@Override
	public float nextBurst() {
		// bursting is not checked here. Above jumpCount 250 the draw is 5 to 8, and otherwise it
		// is 5 to 7.
		if (WaveJumpGame.player.jumpCount > thresholdLow) {
			if (WaveJumpGame.player.jumpCount > thresholdMid) {
				burstSize = MathUtils.random(5, 8);
			} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
				burstSize = MathUtils.random(5, 8);
			} else {
				burstSize = MathUtils.random(5, 7);
			}
		} else {
			burstSize = MathUtils.random(5, 7);
		}
		return burstSize;
	}

}
