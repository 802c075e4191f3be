/*
 * Level 5 on StageOne and the parent of most patterns here. Subclasses run its constructor first,
 * then overwrite tuning and spawns, and inherit drift and spread when they leave them unset. Each
 * wave is a sine around baseY/2 that advances one tick per call. nextBurst picks 3 only for jump
 * counts beyond all three thresholds.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * Scorpion Level 5 wave pattern.
 */
public class ScorpionWavePattern extends StageOne {
	
	public ScorpionWavePattern () {
		level = 5;
		thresholdLow = 100; thresholdMid = 175; thresholdHigh = 275;
		sinkStep = 1; fireInterval = 65;
		periodB = 150f; periodC = 600f; periodA = 200f;
		speedDivisor = 3.5f;
		spawns = new Array<>();
		// Integer division gives 100/2 = 50 and 275/2 = 137.
		spawns.add(new Spawn(this, (thresholdLow / 2), (short) 5));
		spawns.add(new Spawn(this, thresholdMid, (short) 5));
		
		spawns.add(new Spawn(this, thresholdHigh / 2, (short) 6));
		spawns.add(new Spawn(this, thresholdHigh, (short) 6));
		
		musicPath = "sounds/scorpion.mp3";//Music path
		musicStart = 28;
		drift = 0.0001f;
		spread = 0.35f;
	}

	@Override
	public float waveA () {
		// With periodA at 200, one cycle passes every 200 calls. Because tickA++ returns the old
		// value, the first call evaluates tick 0.
		return baseY/2 + amplitude * (float)Math.sin(2 * Math.PI * tickA++ / periodA + phaseA);
	}

	@Override
	public float waveB () {
		return baseY/2 + amplitude * (float)Math.sin(2 * Math.PI * tickB++ / periodB + phaseB);
	}

	@Override
	public float waveC () {
		return baseY/2 + amplitude * (float)Math.sin(2 * Math.PI * tickC++ / periodC + phaseC);
	}

	@Override
	public float nextBurst () {
		if (bursting) {
			return 2;
		}
		
		// jumpCount is read from the shared WaveJumpGame.player on every call.
		if (WaveJumpGame.player.jumpCount > thresholdLow && WaveJumpGame.player.jumpCount > thresholdMid
				&& WaveJumpGame.player.jumpCount > thresholdHigh) {
			// Since the thresholds rise in order, a count such as 300 (above 275) gets 3, and a
			// count of 200 falls to the else and draws 2 or 3.
			burstSize = MathUtils.random(3, 3);
		} else {
			burstSize = MathUtils.random(2, 3);
		}
		
		return burstSize;
	}

}
