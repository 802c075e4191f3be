/*
 * Sets up level 27: thresholds 200, 325 and 450, slow wave periods of 200, 450 and 650, and nine
 * spawns that all use kind 4, the flat row that StageOne.spawnBullets lays across x 0 to 450.
 * nextBurst returns 6 while a burst is running and 1 otherwise.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

public final class Stage27 extends CooldownShooterPattern {

    public Stage27(){
        this.level = 27;
        this.thresholdLow = 200;
        this.thresholdMid = 325;
        this.thresholdHigh = 450;
        this.sinkStep = 6;
        this.fireInterval = 30;
        this.speedDivisor = 4.0f;
        this.periodB = 200.0f;
        this.periodC = 450.0f;
        this.periodA = 650.0f;




        this.spawns = new Array<Spawn>();

        // Halving gives triggers 100, 162 and 225, because 325 / 2 truncates to 162.
        this.spawns.add(new Spawn(this, thresholdLow / 2, (short) 4));
        this.spawns.add(new Spawn(this, thresholdMid / 2, (short) 4));
        this.spawns.add(new Spawn(this, thresholdHigh / 2, (short) 4));

        // The six random triggers share one range, 0 to 450 inclusive, so they may cluster or
        // repeat. Each Spawn still fires once.
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));

        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));




        this.musicPath = "sounds/fyi.mp3";
        this.musicStart = 157;


    }

    @Override
    public float waveA(){
        // A periodA of 650 with the 1.5 factor gives one full cycle about every 433 ticks.
        return baseY / 2.0f + amplitude * (float) Math.sin(2 * Math.PI * 1.5 * tickA++ / periodA + phaseA);
    }

    @Override
    public float waveB(){
        return baseY / 2.0f + amplitude * (float) Math.sin(2 * Math.PI * 1.5 * tickB++ / periodB + phaseB);
    }

    @Override
    public float waveC(){
        return baseY / 2.0f + amplitude * (float) Math.sin(2 * Math.PI * 1.5 * tickC++ / periodC + phaseC);
    }

    @Override
    public float nextBurst() {


        // Every draw below is from 1 to 1, so outside a burst the result is always 1.
        if (bursting) return 6.0f;

        if (WaveJumpGame.player.jumpCount > thresholdLow){
            burstSize = MathUtils.random( 1, 1);
        }
        else if (WaveJumpGame.player.jumpCount > thresholdMid){
            burstSize = MathUtils.random(1, 1);
        }
        else if (WaveJumpGame.player.jumpCount > thresholdHigh){
            burstSize = MathUtils.random(1, 1);
        }
        else{
            burstSize = MathUtils.random(1,1);
        }



        return burstSize;
    }
}
