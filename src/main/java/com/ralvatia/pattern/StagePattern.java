package com.ralvatia.pattern;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import box2dLight.RayHandler;
import com.ralvatia.game.PhysicsBlock;

/**
 * Defines the general contract for a stage pattern.
 * Subclasses implement each stage by providing wave functions,
 * burst timing, and fire logic.
 *
 * To add a new stage: extend this class (or one of its wave variants)
 * and register it in the static factory below.
 */
public abstract class StagePattern {

    /**
     * There is one counter per wave, so each advances only when its own wave is sampled.
     */
    protected long tickA, tickB, tickC;

    public String musicPath;
    public int musicStart = 0;

    public float drift  = 0f;

    public float spread = 0.25f;

    /**
     * StageOne.shouldFire increments this on every call and resets it to 0 after each shot.
     */
    protected int fireTimer     = 0;
    protected int fireInterval  = 100;
    protected float speedDivisor = 3f;
    /**
     * StageOne.nextBurst returns this when not bursting. The shown subclasses overwrite it on each
     * call.
     */
    protected int burstSize     = 2;

    /**
     * Each stage constructor overwrites these defaults.
     */
    public int level        = 0;
    public int thresholdLow = 100;
    public int thresholdMid = 200;
    public int thresholdHigh= 500;
    public int sinkStep     = 1;

    /**
     * Factory for the 30-level stage registry.
     * Add new stages here by mapping a level number to its pattern class.
     */
    public static StagePattern create(int level) {
        // Any level below 1 or above 30, including 0 and negatives, gets Stage30. Its level field
        // then reads 30, not the requested number.
        if      (level == 1)  return new StageOne();
        else if (level == 2)  return new StageTwo();
        else if (level == 3)  return new FlightWavePattern();
        else if (level == 4)  return new HeatWavePattern();
        else if (level == 5) return new ScorpionWavePattern();
        else if (level == 6) return new FyiWavePattern();
        else if (level ==7) return new NineteenEightyThreeWavePattern();
        else if (level ==8) return new FlightSinePattern();
        else if (level ==9) return new HeatSinePattern();
        else if (level ==10) return new ScorpionSinePattern();
        else if (level ==11) return new PurpleSkiesWavePattern();
        else if (level ==12) return new FyiBurstPattern();
        else if (level ==13) return new FlightBurstPattern();
        else if (level ==14) return new NineteenEightyThreeBurstPattern();
        else if (level ==15) return new ScorpionBurstPattern();
        else if (level ==16) return new SineSwarmPattern();
        else if (level ==17) return new WaveFormationPattern();
        else if (level ==18)return new SlowSweepPattern();
        else if (level ==19) return new ScanLinePattern();
        else if (level ==20) return new ArcSweepPattern();
        else if (level ==21)return new PurpleSkiesPattern();
        else if (level ==22) return new CooldownShooterPattern();
        else if (level ==23)return new FlightShooterPattern();
        else if (level ==24)return new HeatSwarmPattern();
        else if (level ==25) return new ScorpionPattern();
        else if (level ==26) return new Stage26();
        else if (level ==27)return new Stage27();
        else if (level ==28)return new Stage28();
        else if (level ==29) return new Stage29();
        else if (level ==30) return new Stage30();
        else return new Stage30(); // fallback: any other level uses level 30
    }

    public abstract float waveA();

    /**
     * StageOne makes this final, so every StageOne subclass shares its spawn handling.
     */
    public abstract void spawnBullets(Array<PhysicsBlock> bullets, RayHandler backdrop, World world);

    public abstract float waveB();

    public abstract float waveC();

    public abstract float nextBurst();

    public abstract boolean shouldFire();
}
