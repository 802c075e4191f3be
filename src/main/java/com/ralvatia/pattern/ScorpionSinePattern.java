/*
 * Level 10 built on FlightSinePattern. It keeps that class's sine waves but resets the static
 * half-periods and the tuning, and adds five spawns. It replaces the constant burst with one sized
 * from the jump count.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * Scorpion Sine Level 10 wave pattern.
 */
public final class ScorpionSinePattern extends FlightSinePattern {
	
	public ScorpionSinePattern () {
		// These assignments run after FlightSinePattern's constructor has set 150, 50 and 250, so
		// they take effect. Because the fields are static, they also change what existing
		// FlightSine and HeatSine instances read.
		halfPeriodA = 100f; halfPeriodB = 170f; halfPeriodC = 50f;
		sinkStep = 2;
		level = 10;
		thresholdLow = 150; thresholdMid = 200; thresholdHigh = 325;
		fireInterval = 50;
		speedDivisor = 3.0f;
		spawns = new Array<>();
		// Integer division gives 150/2 = 75 and 325/2 = 162. The other spawns sit at 150, 200 and
		// 325.
		spawns.add(new Spawn(this, thresholdLow / 2, (short) 5));
		spawns.add(new Spawn(this, thresholdLow, (short) 5));
		
		spawns.add(new Spawn(this, thresholdMid, (short) 7));
		
		spawns.add(new Spawn(this, thresholdHigh / 2, (short) 5));
		spawns.add(new Spawn(this, thresholdHigh, (short) 5));

		musicPath = "sounds/scorpion.mp3";
		musicStart = 28;
		drift = 0.0005f;
		spread = 0.40f;
	}
	
	@Override
	public final float nextBurst () {
		if (bursting) {
			return 2;
		}
		
		// For example, jumpCount 120 takes the inner else and draws 1 or 2. Counts above 150 take
		// the outer else and also draw 1 or 2.
		if (WaveJumpGame.player.jumpCount <= thresholdLow) {
			if (WaveJumpGame.player.jumpCount > thresholdMid) {
				burstSize = MathUtils.random(1, 3);
			} else if (WaveJumpGame.player.jumpCount > thresholdHigh) {
				burstSize = MathUtils.random(1, 3);
			} else {
				burstSize = MathUtils.random(1, 2);
			}
		} else {//player is right
			burstSize = MathUtils.random(1, 2);
		}
		
		return burstSize;
	}

}
