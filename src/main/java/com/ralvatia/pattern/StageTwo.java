/*
 * Reuses StageOne's spawnBullets and shouldFire with new numbers. Triggers 25, 62 and 100 release
 * the left, middle and right rows in turn. A fireInterval of 80 with divisor 4 lowers the shot
 * threshold to the floor of 20 at jumpCount 240. The wave methods repeat StageOne's formula and
 * are final here.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/**
 * Stage 2 — three timed spawns of block rows (kinds 1, 2 and 3)
 * with faster waves than stage one.
 */
public final class StageTwo extends StageOne {


    public StageTwo(){
        this.level = 2;
        this.thresholdLow = 50;
        this.thresholdMid = 125;
        this.thresholdHigh = 200;
        this.fireInterval = 80;
        this.speedDivisor = 4f;
        this.periodB = 200F;
        this.periodC = 300F;
        this.periodA = 400F;


        this.spawns = new Array<Spawn>();

        this.spawns.add(new Spawn(this, thresholdLow / 2, (short) 1));
        this.spawns.add(new Spawn(this, thresholdMid / 2, (short) 2));
        this.spawns.add(new Spawn(this, thresholdHigh / 2, (short) 3));

        this.musicPath = "sounds/purpleskies.mp3";
        this.musicStart = 23;
        this.drift  = 0.0005f;
        this.spread = 0.50f;

    }


    @Override
    public final float waveA(){
        return baseY / 2f + amplitude * (float) Math.sin(2 * Math.PI * tickA++ / periodA + phaseA);
    }

    @Override
    public final float waveB(){
        return baseY / 2f + amplitude * (float) Math.sin(2 * Math.PI * tickB++ / periodB + phaseB);
    }

    @Override
    public final float waveC(){
        return baseY / 2f + amplitude * (float) Math.sin(2 * Math.PI * tickC++ / periodC + phaseC);
    }

    @Override
    public final float nextBurst() {

        // The assignment also stores 2 in burstSize, so both branches give 2.
        return bursting ? 2 : (burstSize = MathUtils.random( 2, 2));
    }





}
