/*
 * Sets the ScorpionWavePattern tuning fields and leaves an empty spawn list. It supplies three
 * waves with reduced amplitude and a burst size that grows with the player's jumpCount. Each wave
 * call post-increments its own tick.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

public final class SineSwarmPattern extends ScorpionWavePattern {
	public SineSwarmPattern() {
		level = 16;
		thresholdHigh = 450;
		thresholdMid = 350;
		thresholdLow = 250;
		sinkStep = 2;
		speedDivisor = 6.5f;//sine wave meteors
		fireInterval = 50;
		periodB = 150;
		periodC = 150;
		periodA = 150;
		// The phases are added to the sine argument in radians, which shifts waveA and waveB
		// against waveC.
		phaseA = 300;
		phaseB = 50;

		musicPath = "sounds/purpleskies.mp3";
		musicStart = 23;
		
		drift = 0.0003f;
		spread = 0.35f;

		// The spawn list is empty, replacing any list the parent constructor assigned.
		spawns = new Array<Spawn>();

	}

	@Override
	public float waveA() {
		// amplitude / 3 here and in waveC, and amplitude / 2 in waveB, keep the waves closer to
		// baseY / 2. A period of 150 cycles every 150 calls.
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
		// bursting is not checked here. Above jumpCount 350 the draw is 1 to 4, and otherwise it
		// is 1 to 3.
		if (WaveJumpGame.player.jumpCount > thresholdLow) {
			if (WaveJumpGame.player.jumpCount > thresholdMid) {
				burstSize = MathUtils.random(1, 4);
			} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
				burstSize = MathUtils.random(1, 4);
			} else {
				burstSize = MathUtils.random(1, 3);
			}
		} else {
			burstSize = MathUtils.random(1, 3);
		}
		return burstSize;
	}

}
