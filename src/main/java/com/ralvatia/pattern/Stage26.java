/*
 * Sets up level 26 on the StageOne machinery: thresholds 200, 300 and 400, wave periods, a firing
 * interval and twelve block-row spawns that StageOne.spawnBullets emits once jumpCount passes each
 * trigger. Three kind 6 spawns sit at half of each threshold, and nine kind 5 spawns are scattered
 * at random inside the bands 0–200, 200–300 and 300–400. Each wave runs 1.5 cycles per period, and
 * nextBurst yields 5 in every case.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

public final class Stage26 extends CooldownShooterPattern {

    public Stage26(){
        this.level = 26;
        this.thresholdLow = 200;
        this.thresholdMid = 300;
        this.thresholdHigh = 400;
        this.sinkStep = 7;
        this.speedDivisor = 2.0f;
        this.fireInterval = 35;
        this.periodB = 100.0f;
        this.periodC = 150.0f;
        this.periodA = 250.0f;




        this.spawns = new Array<Spawn>();

        // Triggers here are 100, 150 and 200, half of each threshold. Integer division keeps them
        // whole.
        this.spawns.add(new Spawn(this, thresholdLow / 2, (short) 6));
        this.spawns.add(new Spawn(this, thresholdMid / 2, (short) 6));
        this.spawns.add(new Spawn(this, thresholdHigh / 2, (short) 6));

        // MathUtils.random(int, int) includes both ends, so a trigger of 0 can be drawn. It still
        // needs jumpCount above 0 to fire.
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdLow), (short) 5));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdLow), (short) 5));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdLow), (short) 5));

        this.spawns.add(new Spawn(this, MathUtils.random(thresholdLow,thresholdMid), (short) 5));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdLow,thresholdMid), (short) 5));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdLow,thresholdMid), (short) 5));

        this.spawns.add(new Spawn(this, MathUtils.random(thresholdMid,thresholdHigh), (short) 5));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdMid,thresholdHigh), (short) 5));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdMid,thresholdHigh), (short) 5));




        this.musicPath = "sounds/1983.mp3";
        this.musicStart = 0;

    }

    @Override
    public float waveA(){
        // Because amplitude equals baseY / 2, the result swings from 0 to baseY. The 1.5 factor
        // makes one cycle take periodA / 1.5 ticks, about 167 here, and tickA advances on each
        // call.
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

        if (bursting) return 5.0f;

        if (WaveJumpGame.player.jumpCount > thresholdLow){
            burstSize = MathUtils.random( 5, 5);
        }
        else if (WaveJumpGame.player.jumpCount > thresholdMid){
            burstSize = MathUtils.random(5, 5);
        }
        else if (WaveJumpGame.player.jumpCount > thresholdHigh){
            burstSize = MathUtils.random(5, 5);
        }
        else{
            burstSize = MathUtils.random(5,5);
        }



        return burstSize;
    }
}
