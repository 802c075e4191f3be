/*
 * Sets up level 30, the busiest of these stages: thresholds 300, 600 and 900, a firing interval of
 * 15, and 59 spawns that StageOne.spawnBullets emits as jumpCount climbs. Three kind 4 spawns sit
 * at 150, 300 and 450. The other 56 are scattered over 0 to 900: eleven more of kind 4 and fifteen
 * each of kinds 1, 2 and 3. Its waves run 2, 1.5 and 1 cycles per period, and nextBurst grows its
 * draws with the score.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.WaveJumpGame;

/**
 * StagePattern.create also returns this stage for any level outside 1–30.
 */
public final class Stage30 extends CooldownShooterPattern {

    public Stage30(){
        this.level = 30;
        this.thresholdLow = 300;
        this.thresholdMid = 600;
        this.thresholdHigh = 900;
        this.sinkStep = 6;
        this.fireInterval = 15;
        this.speedDivisor = 20.0f;
        this.periodB = 100.0f;
        this.periodC = 350.0f;
        this.periodA = 250.0f;


        // Assigning a fresh Array discards any list a superclass constructor left in spawns.
        this.spawns = new Array<Spawn>();

        // Halving each threshold gives triggers 150, 300 and 450, the only fixed triggers in this
        // list.
        this.spawns.add(new Spawn(this, thresholdLow / 2, (short) 4));
        this.spawns.add(new Spawn(this, thresholdMid / 2, (short) 4));
        this.spawns.add(new Spawn(this, thresholdHigh / 2, (short) 4));

        // Each draw includes both 0 and 900. A spawn drawn at 900 needs jumpCount 901 to fire,
        // since the compare in spawnBullets is strict.
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));


        // Several spawns can share the same trigger. A single spawnBullets pass then emits all of
        // them in list order.
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));


        // This group has five spawns instead of three, bringing kind 4 to fourteen in all, each a
        // 16-block row across x 0 to 450.
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 4));


        // Kind 1 lays five blocks at x 15 to 135. Kinds 2 and 3 below cover x 175 to 295 and x 335
        // to 455, so the three groups drop into separate lanes.
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));


        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));


        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 1));

        // Kind 3 plays its sound with pan 1, kind 1 with pan -1 and kind 2 with pan 0, so each
        // lane's sound comes from its own side.
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));


        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));

        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 3));

        // Fifteen kind 2 spawns fill the middle lane, x 175 to 295, five blocks each.
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));


        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));

        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));
        this.spawns.add(new Spawn(this, MathUtils.random(0,thresholdHigh), (short) 2));





        this.musicPath = "sounds/scorpion.mp3";
        this.musicStart = 0;



    }

    @Override
    public  float waveA(){
        // The factor 2 runs two cycles per period, one every 125 ticks. waveB, at 1.5 cycles per
        // 100 ticks, is faster still at about 67.
        return baseY / 2.0f + amplitude * (float) Math.sin(2 * Math.PI * 2 * tickA++ / periodA + phaseA);
    }

    @Override
    public  float waveB(){
        return baseY / 2.0f + amplitude * (float) Math.sin(2 * Math.PI * 1.5 * tickB++ / periodB + phaseB);
    }

    @Override
    public float waveC(){
        // The plain 2π factor gives one cycle per 350 ticks.
        return baseY / 2.0f + amplitude * (float) Math.sin(2 * Math.PI   * tickC++ / periodC + phaseC);
    }

    @Override
    public float nextBurst() {

        // This returns 2 while bursting. Bursts grow with the score: 2 to 4 up to thresholdLow
        // (300), 2 to 6 past it, 2 to 8 past thresholdMid (600) and 9 past thresholdHigh (900).
        if (bursting) return 2.0f;

        // The highest threshold is tested first, so jumpCount 700 falls to the thresholdMid branch
        // and draws 2 to 8.
        if (WaveJumpGame.player.jumpCount > thresholdHigh){
            burstSize = MathUtils.random(9, 9);
        }
        else if (WaveJumpGame.player.jumpCount > thresholdMid){
            burstSize = MathUtils.random(2, 8);
        }
        else if (WaveJumpGame.player.jumpCount > thresholdLow){
            burstSize = MathUtils.random( 2, 6);
        }
        else{
            burstSize = MathUtils.random(2,4);
        }



        return burstSize;
    }
}
