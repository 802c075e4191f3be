/*
 * Models one player ball whose easing, trail, charge arc, shield rings, explosion ring and light
 * positions all advance inside draw, which the caller runs once per frame within an open Filled
 * ShapeRenderer batch. setup must run before draw, setTarget or tryJump, because it builds the two
 * point lights and particle pools, applies the upgrade tables from the shared game state and
 * creates the target vector. tryJump moves the target and starts a timed launch, explode starts a
 * timed shockwave, and land clears ready so that drawExplosion's rings replace the ball body.
 * Position is never set to the target directly; draw eases it there, so every move shows up over
 * several frames.
 */
package com.ralvatia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import box2dLight.PointLight;
import box2dLight.RayHandler;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

public final class JumpBall {
    public int blockSize = 3;
    public int jumpCount = 0;
    public long boomSoundId;
    short lane;
    short previousLane;
    Vector2 position;
    /**
     * Set from outside; while true and ready, draw shows the charge arc and counts holdTicks
     * toward an automatic explode.
     */
    boolean active;
    /**
     * Cleared by land and set again by reset; while false, draw skips the ball body and
     * drawExplosion draws the landing rings.
     */
    boolean ready = true;
    /**
     * Filled from outside; draw compares it with maxCharge for arc sweep, sound pitch and the
     * full-charge pulse, and holds it at 0 during an explosion.
     */
    int charge = 0;
    /**
     * This class only adds pooled effects to these two lists; it never draws or frees them.
     */
    Array launchEffects = new Array();
    Array landEffects = new Array();
    public boolean muted = false;
    PooledEffect sparkleEffect;
    private ParticleEffectPool poofPool;
    private boolean exploding = false;
    private ParticleEffectPool boomPool;
    private ParticleEffectPool sparklePool;
    private boolean chargeSoundPlaying = false;
    private float pulse = 0.0f;
    /**
     * Shared by the explosion ring in draw and by both modes of drawExplosion.
     */
    private float ringRadius = 0.0f;
    private float ringX;
    private float ringY;
    /**
     * Frames left for the launch trail, counted down in draw.
     */
    private float trailTime = 0.0f;
    private boolean targetPending = false;
    /**
     * Frames spent charging while active; over 600 triggers explode.
     */
    private long holdTicks;
    private Vector2 target;

    private Vector2 launchPosition;

    private PointLight glowWhite;
    private PointLight glowGray;

    private boolean launched = false;
    /**
     * Launch length in frames; the 75 here holds only until applyUpgrades replaces it.
     */
    private float maxFrames = 75.0f;
    private short shieldFrames = 0;

    private int fadeTicks = 0;
    private int fadeLimit = 180;

    Color color = Color.BLUE;
    private int jumpPower = 20;

    int maxCharge = 100;
    long pitchSoundId;

    public JumpBall() {
        reset();
    }

    /**
     * Maps four upgrade levels from the shared game state through fixed tables; setup runs it
     * once, so later level changes apply only if it is called again.
     */
    public final void applyUpgrades() {
        switch (WaveJumpGame.gameState.jumpSpeedLevel) {
            // default sits just above case 0 with no break, so a level outside 0..10 gets the
            // level-0 value 65; inside the range speed maps to 65, 55, then 5 less per level down
            // to 10.
            default:
            case 0:
                maxFrames = 65;
                break;

            case 1:
                maxFrames = 55;
                break;

            case 2:
                maxFrames = 50;
                break;

            case 3:
                maxFrames = 45;
                break;

            case 4:
                maxFrames = 40;
                break;

            case 5:
                maxFrames = 35;
                break;

            case 6:
                maxFrames = 30;
                break;

            case 7:
                maxFrames = 25;
                break;

            case 8:
                maxFrames = 20;
                break;

            case 9:
                maxFrames = 15;
                break;

            case 10:
                maxFrames = 10;
                break;
        }
        // Each launch counts shieldFrames down from here, so the shield rings shorten along with
        // the launch.
        shieldFrames = (short) (maxFrames);

        switch (WaveJumpGame.gameState.jumpHeightLevel) {
            // Out-of-range levels fall into case 0; otherwise jumpPower is 10 plus 5 per level, so
            // level 4 gives 30.
            default:
            case 0:
                jumpPower = 10;
                break;

            case 1:
                jumpPower = 15;
                break;

            case 2:
                jumpPower = 20;
                break;

            case 3:
                jumpPower = 25;
                break;

            case 4:
                jumpPower = 30;
                break;

            case 5:
                jumpPower = 35;
                break;

            case 6:
                jumpPower = 40;
                break;

            case 7:
                jumpPower = 45;
                break;

            case 8:
                jumpPower = 50;
                break;

            case 9:
                jumpPower = 55;
                break;

            case 10:
                jumpPower = 60;
                break;
        }

        // Sets how many frames an explosion stays active in draw() before it ends. It rises with
        // shieldDurationLevel.
        switch (WaveJumpGame.gameState.shieldDurationLevel) {
            // Unlike the first two tables, this default has its own value, 90, below level 0.
            default:
                fadeLimit = 90;
                break;

            case 0:
                fadeLimit = 100;
                break;

            case 1:
                fadeLimit = 130;
                break;

            case 2:
                fadeLimit = 160;
                break;

            case 3:
                fadeLimit = 190;
                break;

            case 4:
                fadeLimit = 210;
                break;

            case 5:
                fadeLimit = 240;
                break;

            case 6:
                fadeLimit = 260;
                break;

            case 7:
                fadeLimit = 280;
                break;

            case 8:
                fadeLimit = 300;
                break;

            case 9:
                fadeLimit = 320;
                break;

            case 10:
                fadeLimit = 350;
                break;
        }

        // Sets the charge needed for a full arc. It falls as shieldChargeLevel rises, so the arc
        // fills and the full-charge pulse appears sooner.
        switch (WaveJumpGame.gameState.shieldChargeLevel) {
            // This default is its own value too: 250, between levels 0 and 1.
            default:
                maxCharge = 250;
                break;

            case 0:
                maxCharge = 300;
                break;

            case 1:
                maxCharge = 270;
                break;

            case 2:
                maxCharge = 230;
                break;

            case 3:
                maxCharge = 200;
                break;

            case 4:
                maxCharge = 180;
                break;

            case 5:
                maxCharge = 160;
                break;

            case 6:
                maxCharge = 140;
                break;

            case 7:
                maxCharge = 120;
                break;

            case 8:
                maxCharge = 100;
                break;

            case 9:
                maxCharge = 90;
                break;

            case 10:
                maxCharge = 75;
                break;
        }
    }

    /**
     * target is created only in setup, so this needs setup first; the ball then eases toward the
     * new point over the following draws.
     */
    public final void setTarget(float tx, float ty) {
        this.target.x = tx;
        this.target.y = ty;
    }

    public final void setup(RayHandler rayHandler) {
        color = Color.BLUE;

        // The lights are placed at the position left by reset, before position is replaced below;
        // draw moves them afterwards.
        glowWhite = new PointLight(rayHandler, 500, Color.WHITE, 480f, position.x, position.y);
        glowWhite.setSoft(false);
        // The white glow is lit only while exploding and the gray one the rest of the time;
        // explode and draw swap them.
        glowWhite.setActive(false);

        glowGray = new PointLight(rayHandler, 300, Color.DARK_GRAY, 240f, position.x, position.y);
        glowGray.setActive(true);

        ParticleEffect poofEffect = new ParticleEffect();
        poofEffect.load(Gdx.files.internal("particle/poof.p"), Gdx.files.internal("particle"));
        poofEffect.setEmittersCleanUpBlendFunction(false);
        // Up to five poof effects are kept for reuse; the boom and sparkle pools keep one each.
        poofPool = new ParticleEffectPool(poofEffect, 1, 5);

        ParticleEffect bigboomEffect = new ParticleEffect();
        bigboomEffect.load(Gdx.files.internal("particle/bigboom.p"), Gdx.files.internal("particle"));
        bigboomEffect.setEmittersCleanUpBlendFunction(false);
        boomPool = new ParticleEffectPool(bigboomEffect, 1, 1);

        ParticleEffect sparkleEffect = new ParticleEffect();
        sparkleEffect.load(Gdx.files.internal("particle/sparkle.p"), Gdx.files.internal("particle"));
        sparkleEffect.setEmittersCleanUpBlendFunction(false);
        sparklePool = new ParticleEffectPool(sparkleEffect, 1, 1);
        // The single sparkle effect is taken once here and repositioned on every draw.
        this.sparkleEffect = sparklePool.obtain();
        this.sparkleEffect.setPosition(position.x, position.y);

        ringRadius = 0;

        applyUpgrades();

        pulse = 0.0f;

        // The start spot differs from reset's; target begins equal to position, so the ball stays
        // still until setTarget or tryJump moves it.
        position = new Vector2(240.0f, 266.0f);
        target = new Vector2(position);
    }

    public final void draw(ShapeRenderer shapeRenderer) {
        if (launched) {
            if (targetPending) {
                // On the first frame after tryJump, easing 0.75 then 0.35 closes 1 - 0.25 * 0.65 =
                // 83.75% of the gap at once.
                position.lerp(target, .75f);
                targetPending = false;
            }
            position.lerp(target, .35f);
        } else {
            // When not launched the ball closes only 10% of the remaining gap per frame.
            position.lerp(target, 0.1f);
        }
        // Post-decrement: the trail draws on each of the maxFrames frames after a jump while
        // trailTime was still positive, and never when muted.
        if (trailTime-- > 0 && !muted) {
            float alpha = MathUtils.clamp(trailTime / maxFrames, 0.3f, 1f);
            if (trailTime < maxFrames / 2) {
                // With maxFrames 65 the trail starts near 0.98 alpha, jumps to 33/65 = 0.51 once
                // trailTime drops below 32.5, then brightens back to 1 as trailTime reaches 0.
                alpha = (maxFrames - trailTime) / maxFrames;
            }
            shapeRenderer.setColor(alpha, alpha, alpha, alpha);

            shapeRenderer.rectLine(launchPosition.x, launchPosition.y, position.x, position.y, 1);
            // random(10) yields 0..10 inclusive, so the jittered stray line appears on about 2 of
            // 11 frames.
            if ((MathUtils.random(10) % 10) == 0) {
                if (MathUtils.randomBoolean()) {
                    shapeRenderer.setColor(Color.DARK_GRAY);
                } else {
                    shapeRenderer.setColor(Color.LIGHT_GRAY);
                }
                shapeRenderer.rectLine(launchPosition.x - MathUtils.random(-10, 10), launchPosition.y - MathUtils.random(-10, 10),
                                position.x - MathUtils.random(-10, 10), position.y - MathUtils.random(-10, 10), 1);
            }
        }

        if (active && !exploding & !launched && ready) {
            // chargeSoundPlaying keeps the sound from restarting every frame; a launch or
            // explosion stops it and clears the flag.
            if (charge > 10 && !chargeSoundPlaying && !muted) {
                pitchSoundId = Assets.readySound.play((WaveJumpGame.gameState.soundVolume / 11) * 0.75f);
                chargeSoundPlaying = true;
            }
            if (charge > 5) {
                if (!muted) {
                    // Pitch is 0.8 times clamp(charge, 45, maxCharge) / maxCharge, so with
                    // maxCharge 100 a charge of 50 gives 0.4 and a full charge 0.8.
                    Assets.readySound.setPitch(pitchSoundId, 0.8f * MathUtils.clamp(charge, 45, maxCharge) / maxCharge);
                }
                // The 1.01 factor lets the arc close just before charge reaches maxCharge: charge
                // 99 of 100 gives 359.96 degrees, and 100 clamps to 360.
                float angle = MathUtils.clamp(charge * 1.01f / maxCharge * 360.0f, 0.0f, 360.0f);
                shapeRenderer.setColor(0.75f, 0.75f, 0.75f, 1.0f);
                shapeRenderer.arc(position.x, position.y, 17.5f, 90f, angle);
            }
            // After about 600 frames held, the charge fires on its own.
            if (holdTicks++ > 600) {
                explode();
            }
        }
        if (!active) {
            holdTicks = 0;
        }
        if (launched && ready) {
            Assets.readySound.stop(pitchSoundId);
            chargeSoundPlaying = false;

            // With maxFrames 65, the first frame leaves shieldFrames 64: the launch-point ring is
            // (64 * 15 / 2) / 65 = 7.38 and shrinks to 0, while the ball ring is 15 - 960 / 65 =
            // 0.23 and grows to 15.
            if (shieldFrames-- > 0) {
                shapeRenderer.setColor(Color.WHITE);
                shapeRenderer.circle(launchPosition.x, launchPosition.y, (float) (shieldFrames * 15 / 2) / maxFrames, 12);
                shapeRenderer.setColor(Color.WHITE);
                shapeRenderer.circle(position.x, position.y, 15.0f - shieldFrames * 15 / maxFrames, 12);
            } else {
                // shieldFrames passes 0 before reaching here, so a launch lasts maxFrames + 1
                // frames; clearing launched lets tryJump accept the next jump.
                shieldFrames = (short) maxFrames;
                launched = false;
            }
        } else if (ready) {
            glowWhite.setColor(1f, 1f, 1f, 1f);
            // At full charge the outer circle pulses from black to white every 50 frames, at 0.02
            // per frame.
            if (active && charge >= maxCharge) {
                pulse += 0.02f;
                if (pulse > 1.0f) {
                    pulse = 0.0f;
                }
                shapeRenderer.setColor(pulse, pulse, pulse, 1.0f);
                shapeRenderer.circle(position.x, position.y, 15.0f, 12);
                shapeRenderer.setColor(color);
                shapeRenderer.circle(position.x, position.y, 5.0f, 12);
            } else {
                shapeRenderer.setColor(Color.WHITE);
                shapeRenderer.circle(position.x, position.y, 15.0f, 12);
                shapeRenderer.setColor(color);
                shapeRenderer.circle(position.x, position.y, 5.0f, 12);
            }
        }
        if (exploding) {
            if (ringRadius < 160) {
                if (ringRadius == 0) {
                    ringX = position.x;
                    ringY = position.y;
                }
                // Switches the caller's Filled batch to Line for the outline ring and back to
                // Filled, so the caller must have begun Filled and still ends it.
                shapeRenderer.end();
                shapeRenderer.begin(ShapeType.Line);
                shapeRenderer.setColor(Color.DARK_GRAY);
                ringRadius += 1;
                shapeRenderer.circle(ringX, ringY, ringRadius);
                shapeRenderer.end();
                shapeRenderer.begin(ShapeType.Filled);
                // With the +1 above, the ring grows 4 per frame below 40, then 3, 1.5 and 1.25,
                // slowing as it widens until it stops at 160.
                if (ringRadius < 40) {
                    ringRadius = ringRadius + 3;
                } else if (ringRadius < 53) {
                    ringRadius = ringRadius + 2;
                } else if (ringRadius < 80) {
                    ringRadius = ringRadius + .5f;
                } else {
                    ringRadius = ringRadius + .25f;
                }
            }
            Assets.readySound.stop(pitchSoundId);
            chargeSoundPlaying = false;
            // charge is held at 0 for the whole explosion so the arc cannot refill.
            charge = 0;
            // Post-increment: the explosion lasts fadeLimit + 2 frames, then the boom sound stops,
            // the lights swap back and the ring is cleared for the next one.
            if (fadeTicks++ > fadeLimit) {
                Assets.chargeSound.stop(boomSoundId);
                exploding = false;
                glowWhite.setActive(false);
                glowGray.setActive(true);
                fadeTicks = 0;
                ringRadius = 0;
                ringX = 0;
                ringY = 0;
            }
            glowWhite.setPosition(position.x, position.y);
        }
        glowGray.setPosition(position.x, position.y);
        sparkleEffect.setPosition(position.x, position.y);
    }

    /**
     * Returns false while a launch runs, so jumps come at most once per maxFrames + 1 frames.
     */
    public final boolean tryJump(float targetx) {
        if (launched) {
            return false;
        }
        launched = true;
        trailTime = maxFrames;
        PooledEffect poofEffect;
        poofEffect = poofPool.obtain();
        poofEffect.setPosition(position.x, position.y);
        launchEffects.add(poofEffect);
        // Copied so the trail and launch-point ring stay at the start while position moves.
        launchPosition = new Vector2(position);
        // The higher the ball already is, the smaller each jump gets.
        if (position.y < 760) {
            // With jumpPower 20 and y 650 the target rises 10; at y 760 or more it does not rise
            // and only x changes. The rise is added to target, so it stacks on a target the ball
            // has not reached yet.
            if (position.y > 400) {
                if (position.y > 700) {
                    target.y += jumpPower / 3f;
                } else if (position.y > 600) {
                    target.y += jumpPower / 2f;
                } else if (position.y > 500) {
                    target.y += jumpPower / 1.5f;
                } else if (position.y > 400) {
                    target.y += jumpPower / 1.25f;
                } else {
                    target.y += jumpPower / 1.1f;
                }
            } else {
                target.y += jumpPower;
            }
        }
        // draw sees targetPending on its next frame and does the fast first-step easing.
        target.x = targetx;
        WaveJumpGame.gameState.jumps++;
        targetPending = true;
        // Pitch follows jumpSpeedLevel as clamp(level * 0.11, 0.35, 1) * 1.5, so level 0 plays at
        // 0.525 and level 10 at 1.5. This sound plays even when muted.
        Assets.teleportSound.play(((WaveJumpGame.gameState.soundVolume / 11) * 0.75f), MathUtils.clamp(((WaveJumpGame.gameState.jumpSpeedLevel * 1.1f) / 10.0f), 0.35f, 1.0f) * 1.5f, 0.0f);
        return true;
    }

    public final void explode() {
        // The guard makes repeated calls, such as from the hold timer, count in shieldsUsed and
        // play sounds only once per explosion.
        if (!exploding) {
            WaveJumpGame.gameState.shieldsUsed++;
            exploding = true;
            glowWhite.setActive(true);
            glowGray.setActive(false);
            holdTicks = 0;

            Assets.explodeSound.play((WaveJumpGame.gameState.soundVolume / 11) * 0.55f, 1.5f, 0.0f);
            // The id is kept so draw can stop this sound when the explosion ends.
            boomSoundId = Assets.chargeSound.play((WaveJumpGame.gameState.soundVolume / 11) * 0.9f);
        }
    }

    /**
     * After land it grows landing rings out to 800; otherwise, while exploding, it draws a filled
     * ring fading as it grows. It shares ringRadius with draw, so calling both in a frame advances
     * the ring twice.
     */
    public final void drawExplosion(ShapeRenderer shapeRenderer) {
        if (!ready && ringRadius < 800) {
            if (ringRadius < 800) {
                ringRadius += 1;
            }
            // Five filled circles at radius, radius -10, -20, -40 and -80 go from white to black,
            // each covering the middle of the one before, which leaves bright bands at the rim.
            shapeRenderer.setColor(Color.WHITE);
            shapeRenderer.circle(position.x, position.y, ringRadius);
            shapeRenderer.setColor(Color.LIGHT_GRAY);
            shapeRenderer.circle(position.x, position.y, ringRadius - 10);
            shapeRenderer.setColor(Color.GRAY);
            shapeRenderer.circle(position.x, position.y, ringRadius - 20);
            shapeRenderer.setColor(Color.DARK_GRAY);
            shapeRenderer.circle(position.x, position.y, ringRadius - 40);
            shapeRenderer.setColor(Color.BLACK);
            shapeRenderer.circle(position.x, position.y, ringRadius - 80);
            // This branch ends the ShapeRenderer itself; the other branch leaves it open for the
            // caller.
            shapeRenderer.end();
        } else if (exploding && ringRadius < 160) {
            if (ringRadius == 0) {
                ringX = position.x;
                ringY = position.y;
            }
            // Shade falls from white at radius 0 to black at 160, so radius 80 gives 0.5.
            float shade = 1.0f - ringRadius / 160.0f;
            shapeRenderer.setColor(shade, shade, shade, 1.0f);
            ringRadius += 1;
            shapeRenderer.circle(ringX, ringY, ringRadius);
            if (ringRadius < 40) {
                ringRadius = ringRadius + 3;
            } else if (ringRadius < 53) {
                ringRadius = ringRadius + 2;
            } else if (ringRadius < 80) {
                ringRadius = ringRadius + .5f;
            } else {
                ringRadius = ringRadius + .25f;
            }
        }
    }

    public final boolean isExploding() {
        return exploding;
    }

    /**
     * Restores only position, ready and jumpCount; target, charge, launch and explosion state keep
     * their values, so after setup the ball eases from here back to its target.
     */
    public final void reset() {
        position = new Vector2(240.0f, 200.0f);
        ready = true;
        jumpCount = 0;
    }

    /**
     * A launched ball uses a 7-unit circle, smaller than the 15-unit body drawn at rest; a new
     * Circle is built on each call.
     */
    public final Circle getBounds() {
        Circle box;
        if (launched) {
            box = new Circle(position.x, position.y, 7.0f);
        } else {
            box = new Circle(position.x, position.y, 15.0f);
        }
        return box;
    }

    /**
     * Clearing ready stops draw from showing the body, charge arc and shield rings and switches
     * drawExplosion to its landing rings; reset sets ready again.
     */
    public final void land() {
        ready = false;
        glowGray.setActive(false);
        PooledEffect boomEffect;
        boomEffect = boomPool.obtain();
        boomEffect.setPosition(position.x, position.y);
        landEffects.add(boomEffect);
    }
}
