/*
 * Sets the ScorpionWavePattern tuning fields and builds nine spawns, six of them drawn at random
 * on each construction. It then supplies three waves at full amplitude. nextBurst returns a fixed
 * count while bursting, and otherwise draws a range chosen by the player's jumpCount.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

public final class WaveFormationPattern extends ScorpionWavePattern {
	public WaveFormationPattern() {
		level = 17;
		thresholdLow = 125;
		thresholdMid = 200;
		thresholdHigh = 325;
		sinkStep = 1;
		speedDivisor = 3;// formation meteors
		fireInterval = 50;
		periodB = 400;
		periodC = 150;
		periodA = 250;

		// A fresh Array is assigned, so the field holds only the nine spawns below.
		spawns = new Array<>();
		// The first three spawns are fixed at half of each threshold.
		spawns.add(new Spawn(this, thresholdLow / 2, (short) 7));
		spawns.add(new Spawn(this, thresholdMid / 2, (short) 7));
		spawns.add(new Spawn(this, thresholdHigh / 2, (short) 4));
		// Three spawns are drawn in 0 to 125 and three in 125 to 200, with both bounds inclusive,
		// and their short argument cycles 1, 2, 3.
		spawns.add(	new Spawn(this, MathUtils.random(0, thresholdLow), (short) 1));
		spawns.add(	new Spawn(this, MathUtils.random(0, thresholdLow), (short) 2));
		spawns.add(	new Spawn(this, MathUtils.random(0, thresholdLow), (short) 3));
		spawns.add(	new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 1));
		spawns.add(	new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 2));
		spawns.add(	new Spawn(this, MathUtils.random(thresholdLow, thresholdMid), (short) 3));

		musicPath = "sounds/fyi.mp3";
		musicStart = 157;

		drift = 0.0004f;
		spread = 0.25f;

	}

	@Override
	public float waveA() {
		// 3 * pi over the period completes a cycle in 2/3 of a period: 250 gives about 167 calls,
		// 400 about 267 and 150 gives 100.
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
		// While bursting, 2 is returned and burstSize keeps its last draw.
		if(bursting) {
			burst = 2;
		} else {

		if (WaveJumpGame.player.jumpCount > thresholdLow) {
			// Any jumpCount above 200 takes this branch first, so the draw is 3 to 7 above 200 and
			// 3 to 6 at or below it.
			if (WaveJumpGame.player.jumpCount > thresholdMid) {
				burstSize = MathUtils.random(3, 7);
			} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
				burstSize = MathUtils.random(3, 7);
			} else {
				burstSize = MathUtils.random(3, 6);
			}
		} else {
			burstSize = MathUtils.random(3, 6);
		}
		burst = burstSize;
		}
		return burst;
	}

}
