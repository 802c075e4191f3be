package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * All three half-periods are 100, so the waves stay in step and each cycles every 200 ticks.
 */
public final class PurpleSkiesPattern extends HeatSinePattern {
	public PurpleSkiesPattern() {
		level = 21;
		thresholdLow = 100;
		thresholdMid = 200;
		thresholdHigh = 300;
		fireInterval = 35;
		sinkStep = 4;
		speedDivisor = 2;// purpleskies meteors
		halfPeriodB = 100;
		halfPeriodC = 100;
		halfPeriodA = 100;
		spawns = new Array<Spawn>();
		spawns.add(new Spawn(this, thresholdLow / 3, (short) 7));
		spawns.add(new Spawn(this, thresholdMid / 2, (short) 7));
		spawns.add(new Spawn(this, thresholdHigh / 2, (short) 7));
		// These three are drawn anywhere in 0–300 when the pattern is built.
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 7));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 7));
		spawns.add(new Spawn(this, MathUtils.random(0, thresholdHigh), (short) 7));

		musicPath = "sounds/purpleskies.mp3";
		musicStart = 0;

	}

	@Override
	public float waveA() {
		return MathUtils.sin((float) (Math.PI * tickA++ / (halfPeriodA))) * ((float) baseY / 2) + ((float) baseY / 2);
	}

	@Override
	public float waveB() {
		return MathUtils.sin((float) (Math.PI * tickB++ / (halfPeriodB))) * ((float) baseY / 2) + ((float) baseY / 2);
	}

	@Override
	public float waveC() {
		return MathUtils.sin((float) (Math.PI * tickC++ / (halfPeriodC))) * ((float) baseY / 2) + ((float) baseY / 2);
	}

	@Override
	public float nextBurst() {
		float burst;
		// While bursting, the burst is fixed at 3, and burstSize keeps its last drawn value.
		if(bursting) {
			burst = 3;
		} else {
		burstSize = MathUtils.random(2, 7);
		burst = burstSize;
		}
		return burst;
	}
	
	// fires once the timer passes an interval that shrinks as the player's jumpCount grows
	@Override
	public boolean shouldFire() {
		boolean shouldFire = false;

		// The interval is clamped between 5 and fireInterval. With 35 and divisor 2, jumpCount 40
		// gives 15, and jumpCount 60 or more holds it at 5. The timer must then exceed 5, so a shot
		// comes every 7 calls.
		if (fireTimer++ > MathUtils.clamp((this.fireInterval - (WaveJumpGame.player.jumpCount / speedDivisor)), 5,
				this.fireInterval)) {
			fireTimer = 0;
			shouldFire = true;
		}

		return shouldFire;
	}

}
