/*
 * Sets up level 28 with thresholds 225, 350 and 475 and twelve spawns. Three are kind 1 at half of
 * each threshold. The rest are one each of kinds 4, 5 and 7 at a random score in each of the bands
 * 0–225, 225–350 and 350–475. Waves A and B run 1.5 cycles per period while waveC runs one, and
 * nextBurst widens its draw once the score passes 350.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

public final class Stage28 extends CooldownShooterPattern {

    public Stage28(){
        this.level = 28;
        this.thresholdLow = 225;
        this.thresholdMid = 350;
        this.thresholdHigh = 475;
        this.sinkStep = 11;
        this.fireInterval = 35;
        this.speedDivisor = 3.0f;
        this.periodB = 150.0f;
        this.periodC = 170.0f;
        this.periodA = 210.0f;



        this.spawns = new Array<Spawn>();

        // After integer halving the triggers come to 112, 175 and 237. Kind 1 lays five blocks at
        // x 15 to 135.
        this.spawns.add(new Spawn(this, thresholdLow / 2, (short) 1));
        this.spawns.add(new Spawn(this, thresholdMid / 2, (short) 1));
        this.spawns.add(new Spawn(this, thresholdHigh / 2, (short) 1));

        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdLow), (short) 4));
        // Within each band the three kinds get independent draws, so the order in which they fire
        // varies from run to run.
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdLow), (short) 5));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdLow), (short) 7));

        this.spawns.add(new Spawn(this, MathUtils.random(thresholdLow,thresholdMid), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdLow,thresholdMid), (short) 5));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdLow,thresholdMid), (short) 7));

        this.spawns.add(new Spawn(this, MathUtils.random(thresholdMid,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdMid,thresholdHigh), (short) 5));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdMid,thresholdHigh), (short) 7));



        this.musicPath = "sounds/flight.mp3";
        this.musicStart = 0;
        this.drift = 0.001f;
        // This is the same value as StagePattern's default spread.
        this.spread = 0.25f;


    }

    @Override
    public  float waveA(){
        return baseY / 2.0f + amplitude * (float) Math.sin(2 * Math.PI * 1.5 * tickA++ / periodA + phaseA);
    }

    @Override
    public  float waveB(){
        return baseY / 2.0f + amplitude * (float) Math.sin(2 * Math.PI * 1.5 * tickB++ / periodB + phaseB);
    }

    @Override
    public float waveC(){
        // Without the 1.5 factor this wave repeats every 170 ticks, exactly periodC.
        return baseY / 2.0f + amplitude * (float) Math.sin(2 * Math.PI   * tickC++ / periodC + phaseC);
    }

    @Override
    public float nextBurst() {

        // This returns 2 while bursting. Past thresholdMid (350) it draws 6 to 8; at or below it,
        // 6 or 7.
        if (bursting) return 2.0f;

        // The branches test the highest threshold first, so each score lands in the band it has
        // passed. For example, jumpCount 400 takes the thresholdMid branch.
        if (WaveJumpGame.player.jumpCount > thresholdHigh){
            burstSize = MathUtils.random(6, 8);
        }
        else if (WaveJumpGame.player.jumpCount > thresholdMid){
            burstSize = MathUtils.random(6, 8);
        }
        else if (WaveJumpGame.player.jumpCount > thresholdLow){
            burstSize = MathUtils.random( 6, 7);
        }
        else{
            burstSize = MathUtils.random(6,7);
        }



        return burstSize;
    }
}
