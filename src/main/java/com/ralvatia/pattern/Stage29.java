/*
 * Sets up level 29 with thresholds 100, 200 and 300 and twelve spawns. Three are kind 6 at scores
 * 50, 100 and 150. The rest are three kind 7 spawns at random scores in each of the bands 0–100,
 * 100–200 and 200–300. Kind 7 emits two crossing diagonals of blocks at once. It shares Stage28's
 * wave shapes and burst rule, with its own periods, spread and music.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

public final class Stage29 extends CooldownShooterPattern {

    public Stage29(){
        this.level = 29;
        this.thresholdLow = 100;
        this.thresholdMid = 200;
        this.thresholdHigh = 300;
        this.sinkStep = 8;
        this.fireInterval = 25;
        this.speedDivisor = 1.5f;
        this.periodB = 300.0f;
        this.periodC = 350.0f;
        this.periodA = 450.0f;


        this.spawns = new Array<Spawn>();

        this.spawns.add(new Spawn(this, thresholdLow / 2, (short) 6));
        this.spawns.add(new Spawn(this, thresholdMid / 2, (short) 6));
        this.spawns.add(new Spawn(this, thresholdHigh / 2, (short) 6));

        // Each kind 7 spawn adds 32 blocks, so the nine of them emit 288 blocks over the run.
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdLow), (short) 7));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdLow), (short) 7));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdLow), (short) 7));

        this.spawns.add(new Spawn(this, MathUtils.random(thresholdLow,thresholdMid), (short) 7));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdLow,thresholdMid), (short) 7));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdLow,thresholdMid), (short) 7));

        this.spawns.add(new Spawn(this, MathUtils.random(thresholdMid,thresholdHigh), (short) 7));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdMid,thresholdHigh), (short) 7));
        this.spawns.add(new Spawn(this, MathUtils.random(thresholdMid,thresholdHigh), (short) 7));



        this.musicPath = "sounds/heat.mp3";
        this.musicStart = 0;
        this.drift = 0.001f;
        // This lowers spread from the StagePattern default of 0.25.
        this.spread = 0.15f;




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
        // This wave lacks the 1.5 factor of waves A and B, so it completes one cycle every 350
        // ticks, while waveA repeats every 300.
        return baseY / 2.0f + amplitude * (float) Math.sin(2 * Math.PI   * tickC++ / periodC + phaseC);
    }

    @Override
    public float nextBurst() {

        // This returns 2 while bursting. Past thresholdMid (200) it draws 6 to 8; at or below it,
        // 6 or 7.
        if (bursting) return 2.0f;

        // jumpCount 150 passes only thresholdLow and draws 6 or 7. jumpCount 250 passes
        // thresholdMid and draws 6 to 8.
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
