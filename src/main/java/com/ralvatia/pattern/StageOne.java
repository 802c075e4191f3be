/*
 * Supplies the shared machinery the later stages build on: wave periods and phases, a spawn list,
 * and a final spawnBullets. Each call to spawnBullets walks the whole list and turns every newly
 * passed trigger into a row of PhysicsBlock objects at height 1200, with a sine sound whose pitch
 * and pan depend on the row kind. Subclass constructors overwrite the periods, thresholds and
 * spawns after these field initialisers run. shouldFire paces shots with fireTimer. Each wave
 * method advances its own tick counter, so calling one twice advances its wave twice.
 */
package com.ralvatia.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.assets.Assets;
import box2dLight.RayHandler;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.game.LevelScreen;
import com.ralvatia.game.PhysicsBlock;

/**
 * Stage 1 — three sine waves plus rows of blocks that are spawned once the
 * player's jumpCount (the run's score) passes each spawn's trigger value.
 */
public class StageOne extends StagePattern {

    /**
     * Each period counts calls of the matching wave method. Each phase is added straight to the
     * sine argument in radians.
     */
    protected float periodB = 400F; protected float phaseB = 100f;
    protected float periodC = 800F; protected float phaseC = 400f;
    protected float periodA = 600F; protected float phaseA = 50f;
    /**
     * This is read during field initialisation, so WaveJumpGame.player must be set before any
     * stage is built.
     */
    protected float baseY = 160 - WaveJumpGame.player.blockSize;
    /**
     * amplitude equals the midline baseY / 2 used by the wave methods, so every wave stays between
     * 0 and baseY.
     */
    protected float amplitude = baseY / 2f;


    /**
     * Set true around each spawn's emission in spawnBullets and reset before the next spawn is
     * checked.
     */
    protected boolean bursting = false;

    /**
     * Each Spawn carries a fired flag, so every entry emits at most once over this object's life.
     */
    protected Array<Spawn> spawns;


    public StageOne(){
        this.level = 1;
        this.thresholdLow = 50;
        this.thresholdMid = 100;
        this.thresholdHigh = 175;
        this.sinkStep = 1;
        this.speedDivisor = 4.5f;


        this.spawns = new Array<Spawn>();

        // The triggers are 25, 100 and 175. All three are kind 2, the middle-lane row.
        this.spawns.add(new Spawn(this, thresholdLow / 2, (short) 2));
        this.spawns.add(new Spawn(this, thresholdMid, (short) 2));
        this.spawns.add(new Spawn(this, thresholdHigh, (short) 2));




        this.musicPath = "sounds/fyi.mp3";
        this.musicStart = 0;
    }


    @Override
    public float waveA(){
        // With no extra factor, one cycle takes periodA ticks, 600 here.
        return baseY / 2f + amplitude * (float) Math.sin(2 * Math.PI * tickA++ / periodA + phaseA);
    }

    @Override
    public final void spawnBullets(Array<PhysicsBlock> bullets, RayHandler backdrop, World world){

        // The whole list is scanned on every call, so several spawns passed in one step all emit
        // in the same pass.
        for (Spawn spawn : spawns){

            // The compare is strict, so a trigger of 0 fires once jumpCount exceeds 0. The fired
            // flag limits each spawn to one emission.
            if (WaveJumpGame.player.jumpCount > spawn.trigger && !spawn.fired) {

                bursting = true;


                // A kind outside 1 to 7 matches no case and leaves fired false, so it is checked
                // again on every later call.
                switch (spawn.kind){
                    case 1:
                        Assets.sineSound.play(WaveJumpGame.gameState.soundVolume  / 11, 0.75f, -1f);
                        // i takes 15, 45, 75, 105 and 135: five blocks 30 apart in the left lane.
                        // The final false argument differs from kinds 4 to 7, which pass true.
                        for (int i = 15; i < 145 ; i +=  30){
                            bullets.add(new PhysicsBlock( LevelScreen.config, new Vector2(i, 1200), backdrop, world, false));
                        }
                        spawn.fired = true;
                        break;
                    case 2:
                        Assets.sineSound.play(WaveJumpGame.gameState.soundVolume  / 11, 0.75f, 0f);
                        for (int i = 175; i < 305 ; i +=  30){
                            bullets.add(new PhysicsBlock( LevelScreen.config, new Vector2(i, 1200), backdrop, world, false));
                        }

                        spawn.fired = true;
                        break;
                    case 3:

                        Assets.sineSound.play(WaveJumpGame.gameState.soundVolume  / 11, 0.75f, 1f);

                        for (int i = 335 ; i < 465 ; i += 30){

                            bullets.add(new PhysicsBlock( LevelScreen.config, new Vector2(i, 1200), backdrop, world, false));
                        }
                        spawn.fired = true;

                        break;
                    // Kind 4 lays sixteen blocks at x 0 to 450, all at height 1200, so they form
                    // one flat row.
                    case 4:

                        for (int i = 0 ; i < 465 ; i += 30){

                            bullets.add(new PhysicsBlock( LevelScreen.config, new Vector2(i, 1200), backdrop, world, true));
                        }

                        Assets.sineSound.play(WaveJumpGame.gameState.soundVolume  / 11, 1f, 0f);

                        spawn.fired = true;

                        break;
                    case 5:
                        Assets.sineSound.play(WaveJumpGame.gameState.soundVolume  / 11, 1.25f, -1f);
                        for (int i = 0 ; i < 465 ; i += 30){

                            // Adding i to the height staggers the row: x 0 starts at 1200 and x
                            // 450 at 1650, a rising diagonal.
                            bullets.add(new PhysicsBlock( LevelScreen.config, new Vector2(i, i + 1200), backdrop, world, true));

                        }

                        spawn.fired = true;

                        break;
                    case 6:
                        Assets.sineSound.play(WaveJumpGame.gameState.soundVolume  / 11, 1.25f, 1f);
                        for (int i = 0 ; i < 465 ; i += 30){

                            bullets.add(new PhysicsBlock( LevelScreen.config, new Vector2(i, i + 1200), backdrop, world, true));
                        }
                        spawn.fired = true;

                        break;
                    case 7:
                        Assets.sineSound.play(WaveJumpGame.gameState.soundVolume  / 11, 1.5f, -1f);
                        for (int i = 0 ; i < 465 ; i += 30){

                            bullets.add(new PhysicsBlock( LevelScreen.config, new Vector2(i, i + 1200), backdrop, world, true));
                        }

                        // The second loop runs x from 480 down to 30 while the height climbs from
                        // 1200 to 1650, mirroring the first diagonal. The two meet at (240, 1440),
                        // where both loops place a block.
                        int magnitude = 0;
                        for (int i = 480 ; i > 15 ; i -= 30){

                            bullets.add(new PhysicsBlock( LevelScreen.config, new Vector2(i, magnitude + 1200), backdrop, world, true));
                            magnitude += 30;
                        }
                        spawn.fired = true;

                        break;
                }

                bursting = false;
            }
        }

    }

    @Override
    public float waveB(){
        return baseY / 2f + amplitude * (float) Math.sin(2 * Math.PI * tickB++ / periodB + phaseB);
    }

    @Override
    public float waveC(){
        return baseY / 2f + amplitude * (float) Math.sin(2 * Math.PI * tickC++ / periodC + phaseC);
    }

    @Override
    public float nextBurst(){
        // This returns 2 during a burst, otherwise the last burstSize (StagePattern's default is 2).
        return bursting ? 2f : burstSize;
    }


    @Override
    public boolean shouldFire() {

        boolean fired = false;
        // The threshold falls from fireInterval toward a floor of 20 as jumpCount grows. With
        // fireInterval 100 and divisor 4.5 it is 80 at jumpCount 90 and 20 from 360 on. fireTimer is
        // compared before it increments, so at threshold 20 a shot comes every 22 calls.
        if (fireTimer++ > MathUtils.clamp(fireInterval - WaveJumpGame.player.jumpCount / speedDivisor, 20f, fireInterval)) {
            fireTimer = 0;

            fired = true;
        }

        return fired;
    }
}
