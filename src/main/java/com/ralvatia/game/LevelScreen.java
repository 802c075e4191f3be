package com.ralvatia.game;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;
import com.ralvatia.pattern.StagePattern;

import java.util.Random;

import box2dLight.RayHandler;

/**
 * Screen with three coloured lanes of scrolling blocks. The player jumps between lanes and charges
 * by holding a touch; falling blocks end the run unless the player is exploding.
 */
public final class LevelScreen implements InputProcessor, Screen {
	/** Whether the lane pulse is currently fading. */
	private boolean pulseFalling;

	/** Settings of the selected level. */
	public static StagePattern config;

	/** Id of the playing death sound. */
	private static long deathSoundId;

	/** Used for the positions of new falling blocks. */
	private Random random = new Random();

	/** Wave blocks of the left, right and middle lanes. */
	private Array leftLane = new Array(), rightLane = new Array(),
			middleLane = new Array();

	/** Falling blocks. */
	private Array fallingItems = new Array();

	/** Overlay rendered over the scene, dimmed through its ambient color. */
	private static RayHandler backdrop;

	/** This screen's own overlay; backdrop holds the newest screen's. */
	private RayHandler ownBackdrop;

	/** Score and level-end overlay, updated every frame. */
	private LevelEndScreen levelEnd;

	/** Camera for standard drawing routines. */
	private OrthographicCamera camera;

	/** Viewport for standard drawing routines. */
	private Viewport viewport;

	/** State of game: 1 when paused, 2 when running. */
	private int screenState = 1;

	/** Indicates that the held touch has started the charge sound. */
	private boolean chargeActive = false;

	/** Brightness of the lane pulse and level of the hit flash. */
	private float pulse, flashAlpha = 1f;

	/** Increments for spawning and time-keeping purposes. */
	private int scoreTimer = 0, spawnTimer = 0;

	/** Speed, raised every few jumps up to a limit. */
	private float speed = .5f;

	/** Time at which the current touch began. */
	private long touchStartTime;

	/** Brightness of the lane block being drawn. */
	private float brightness = 1f;

	/** The lane background colors. */
	private Color colorLeft = new Color(.1f, 0f, 0f, 1f), colorMiddle = new Color(
			0f, .1f, 0f, 1f), colorRight = new Color(0f, 0f, .1f, 1f);

	/** Increments for color manager. */
	private int colorTimer = 0;

	/** Value used to generate a color change. */
	private float colorLevel = 0f;

	/** Active explosion effects. */
	private Array particles = new Array();

	/** Ripples of destroyed blocks. */
	private Array ripples = new Array();

	/** Frames since the player last got a new target. */
	private int shotTimer = 0;

	/** Id of the left lane. */
	private short laneLeft = 1;

	/** Id of the middle lane. */
	private short laneCenter = 2;

	/** Id of the right lane. */
	private short laneRight = 3;

	/** The physics domain for simulations. */
	private World physicsWorld;

	/** The dynamic object representing player. */
	private JumpBall player;

	/** Shape renderer used to paint the domain. */
	private ShapeRenderer shapeRenderer;

	/** Sprite renderer used for displaying the sprite */
	private SpriteBatch spriteBatch;

	/** Bank of explosions shown when blocks are destroyed. */
	private ParticleEffectPool effectPool;

	/** The background music for this screen. */
	private Music music;

	/** Counts jumps between speed increases. */
	private int comboCounter = 0;

	/**
	 * Constructor, initializes game and persistent objects.
	 * 
	 * @param levelNumber
	 *            Indicates what level object to load.
	 */
	public LevelScreen(int levelNumber) {

		// The field is static, so every LevelScreen sees the settings of the most recently
		// constructed one.
		config = StagePattern.create(levelNumber);

		// The world has no gravity; block bodies are positioned with setTransform each frame.
		physicsWorld = new World(new Vector2(0f, 0f), true);

		backdrop = ownBackdrop = new RayHandler(physicsWorld, 480, 800);
		backdrop.setShadows(true);
		backdrop.setBlur(false);
		dimBackdrop(10);

		// The player object is shared through WaveJumpGame.player, so its lane state is reset
		// here. Being in the center lane after coming from the left makes the first jump go right.
		player = WaveJumpGame.player;
		player.lane = laneCenter;
		player.previousLane = laneLeft;
		player.charge = 0;
		player.active = false;

		player.setup(backdrop);

		camera = new OrthographicCamera(480f, 800f);
		camera.setToOrtho(false);
		// With y up, centring the 480 by 800 view at (240, 400) puts the origin at the
		// bottom-left, matching lane coordinates.
		camera.position.set(240f, 400f, 0);
		camera.update();
		viewport = new StretchViewport(480f, 800f, camera);

		levelEnd = new LevelEndScreen(camera);
		shapeRenderer = new ShapeRenderer();
		spriteBatch = new SpriteBatch();
		spriteBatch.setProjectionMatrix(camera.combined);
		WaveJumpGame.player.reset();

		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setProjectionMatrix(camera.combined);
		// Each call scrolls blocks 1 unit, and blocks spawn at 830 and are dropped at 7, so a
		// block lasts 823 calls. The 1000 calls therefore fill the lanes before the first frame.
		// The batch must be open because updateLane draws.
		for (int index = 0; index < 1000; index++)
			spawnAndScroll();
		shapeRenderer.end();

		ParticleEffect particleEffect = new ParticleEffect();
		particleEffect.load(
				Gdx.files.internal("particle/smallboom.p"),
				Gdx.files.internal("particle"));
		particleEffect.setEmittersCleanUpBlendFunction(false);

		// The pool starts with 1 effect and keeps at most 10 freed ones.
		effectPool = new ParticleEffectPool(particleEffect, 1, 10);
		Gdx.input.setInputProcessor(this);

		music = Gdx.audio.newMusic(Gdx.files.internal(config.musicPath));
		music.play();
		music.setLooping(true);
		// A setting of 11 gives full volume.
		music.setVolume(WaveJumpGame.gameState.musicVolume / 11f);
		music.setPosition(config.musicStart);
		WaveJumpGame.gameState.levelsStarted++;

	}

	/**
	 * Finds the lane block level with the player.
	 * 
	 * @param anchors the anchors.
	 * 
	 * @return the anchor X, or 240 when no block is level with the player.
	 */
	private float nearestObstacleX(Array anchors) {
		// Lane blocks are 4 units apart and the open window (y - 3, y + 3) is 6 wide. While the
		// lane spans the player's height, one or two blocks match, and the earlier, lower one
		// wins. Example: a player at 100 with blocks at 98 and 102 gets the block at 98.
		for (Anchor anchor : (Iterable<Anchor>) anchors)
			if (anchor.point.y > (player.position.y - 3f)
					&& anchor.point.y < (player.position.y + 3f))
				return anchor.point.x;
		return 240f;
	}

	/**
	 * Stops the death sound.
	 */
	public static void stopLoopSound() {
		// This stops only the instance started by the latest death.
		Assets.deathSound.stop(deathSoundId);
	}

	/**
	 * Dims the backdrop to its default level.
	 * 
	 * @param dimLevel Not used.
	 */
	public static void dimBackdrop(int dimLevel) {
		// This is the same .85 as the upper bound of the fading hit flash in render.
		backdrop.setAmbientLight(0.1f, 0.1f, 0.1f, 0.85f);
	}

	/**
	 * Scrolls and draws the blocks of a lane.
	 * 
	 * @param anchors side block anchors.
	 * @param side the side to paint.
	 */
	private void updateLane(Array anchors, int side) {
		for (int index = anchors.size; --index >= 0;) {
			Anchor anchor = (Anchor) anchors.get(index);
			anchor.point.y = anchor.point.y - 1f;
			// Blocks at or below y 7 are dropped.
			if (anchor.point.y > 7f) {
				// Lanes split at 160 and 320 with strict comparisons, so a player exactly on a
				// border lights no lane.
				if (player.position.x < 160f && side == laneLeft) {
					brightness = pulse;
				} else if (player.position.x > 160f && player.position.x < 320f
						&& side == laneCenter) {
					brightness = pulse;
				} else if (player.position.x > 320f && side == laneRight) {
					brightness = pulse;
				} else
					brightness = MathUtils.clamp(1 - anchor.point.y / 800f, .25f, 1f);
				if (side == laneLeft)
					shapeRenderer.setColor(brightness, 0f, 0f, 1);
				else if (side == laneCenter)
					shapeRenderer.setColor(0f, brightness, 0f, 1);
				else
					shapeRenderer.setColor(0f, 0f, brightness, 1);
				shapeRenderer.rect(anchor.point.x, anchor.point.y,
						player.blockSize, player.blockSize);
			} else
				anchors.removeValue(anchor, true);
		}
	}

	/**
	 * Spawns new lane blocks every few calls and scrolls and draws all lanes.
	 */
	private void spawnAndScroll() {
		// The post-increment spawns a row on every 4th call. The spawn height of 830 is above the
		// 800-high view, so new blocks scroll in.
		if (spawnTimer++ > 2) {
			leftLane.add(new Anchor(new Vector2(config.waveA(),
					830f)));
			middleLane.add(new Anchor(new Vector2(
					160f + config.waveB(),
					830f)));
			rightLane.add(new Anchor(new Vector2(
					320f + config.waveC(),
					830f)));
			spawnTimer = 0;
		}
		updateLane(leftLane, laneLeft);
		updateLane(middleLane, laneCenter);
		updateLane(rightLane, laneRight);
	}

	@Override
	public final void dispose() {
		ownBackdrop.dispose();
		music.stop();
		music.dispose();
		shapeRenderer.dispose();
		spriteBatch.dispose();
		physicsWorld.dispose();
		levelEnd.dispose();
	}

	@Override
	public final boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public final boolean keyTyped(char character) {
		return false;
	}

	@Override
	public final boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public final boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public final boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		// While paused, touches are reported as unhandled.
		if (screenState == 1)
			return false;
		// A full charge explodes the player; a shorter press queues a jump that render applies
		// once the player is ready.
		if (player.charge >= player.maxCharge) {
			player.explode();
		} else {
			tapQueued = true;
		}
		Assets.startupSound.stop(chargeSoundId);
		player.active = false;
		player.charge = 0;
		return true;
	}

	@Override
	public final void pause() {
		music.pause();
		screenState = 1;
	}

	private long chargeSoundId;
	private boolean tapQueued;

	@Override
	public final void render(float delta) {
		try {
			if (screenState != 2)
				return;

			Gdx.gl.glClearColor(0f, 0f, 0f, 0f);

			// Off Android, the depth buffer is cleared too, and the coverage buffer when the
			// format uses coverage sampling.
			if (Gdx.app.getType() != ApplicationType.Android)
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT
						| (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV
								: 0));
			else
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			// levelEnd.update also runs after the sprites, so while the player is not ready it
			// advances twice per frame.
			if (!player.ready)
				levelEnd.update(delta);

			Gdx.gl.glEnable(GL20.GL_FASTEST);

			// While the touch is held the charge grows; on release a full
			// charge explodes the player, otherwise a jump is queued.
			if (player.active && !player.isExploding()) {
				// The charge sound starts once a hold passes 100 ms, and chargeActive limits it to
				// once per hold. It plays at half the sound setting.
				if (System.currentTimeMillis() - touchStartTime > 100 && !chargeActive) {
					chargeActive = true;
					chargeSoundId = Assets.startupSound.play(
							WaveJumpGame.gameState.soundVolume / 11f * .5f, 1.7f, 0);
				}
				// The elapsed time is a long, so the division truncates. Charge gains nothing in
				// the first second of a hold, then 1 per frame, then 2 per frame once the hold
				// reaches 2000 ms.
				player.charge += (System.currentTimeMillis() - touchStartTime) / 1000;
			} else
				chargeActive = false;

			if (player.ready && screenState != 1) {
				if (tapQueued) {
					tapQueued = false;
					// Lanes are visited left, center, right, center. From the center the player
					// goes to the side it did not come from; from a side it goes to the center.
					// Lane state changes only when tryJump succeeds.
					if (player.lane == laneCenter && player.previousLane == laneRight) {
						if (player.tryJump(nearestObstacleX(leftLane))) {
							player.lane = laneLeft;
							player.previousLane = laneCenter;
							player.color = Color.GREEN;
						}
					} else if (player.lane == laneCenter
							&& player.previousLane == laneLeft) {
						if (player.tryJump(nearestObstacleX(rightLane))) {
							player.lane = laneRight;
							player.previousLane = laneCenter;
							player.color = Color.GREEN;
						}
					} else if (player.lane == laneLeft) {
						if (player.tryJump(nearestObstacleX(middleLane))) {
							player.lane = laneCenter;
							player.previousLane = laneLeft;
							player.color = Color.BLUE;
						}
					} else if (player.lane == laneRight) {
						if (player.tryJump(nearestObstacleX(middleLane))) {
							player.lane = laneCenter;
							player.previousLane = laneRight;
							player.color = Color.RED;
						}
					}
					// This counts every tap, even when the jump fails. The post-increment makes
					// every third tap raise speed by .01, and speed is held at 5 once it passes 5.
					if (comboCounter++ > 1) {
						comboCounter = 0;
						if (speed > 5f)
							speed = 5f;
						else
							speed += .01f;
					}
				} else if (player.lane == laneLeft) {
					// Keep the player above the block of its lane.
					player.position.x = nearestObstacleX(leftLane);
				} else if (player.lane == laneRight) {
					player.position.x = nearestObstacleX(rightLane);
				} else if (player.lane == laneCenter) {
					player.position.x = nearestObstacleX(middleLane);
				}
			}

			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setProjectionMatrix(camera.combined);

			// The colour is recomputed every 12th frame. Each band is clamped into its own range,
			// so the colour never drops when jumps cross a threshold. With thresholdLow 100, 50
			// jumps gives .25 * 50 / 100 = .125, which clamps up to .1.
			if (colorTimer++ > 10) {
				// Brighten the lane colors as the score rises.
				if (player.jumpCount < config.thresholdLow)
					colorLevel = MathUtils.clamp(.25f * player.jumpCount
							/ config.thresholdLow, .10f, .25f);
				else if (player.jumpCount < config.thresholdMid)
					colorLevel = MathUtils.clamp(.5f * player.jumpCount
							/ config.thresholdMid, .25f, .5f);
				else if (player.jumpCount < config.thresholdHigh)
					colorLevel = MathUtils.clamp(.75f * player.jumpCount
							/ config.thresholdHigh, .5f, .75f);
				else
					colorLevel = 1f;
				colorLeft.set(colorLevel, 0f, 0f, 1f);
				colorMiddle.set(0f, colorLevel, 0f, 1f);
				colorRight.set(0f, 0f, colorLevel, 1f);
				colorTimer = 0;
			}

			// ShapeRenderer.rect takes corner colours as bottom-left, bottom-right, top-right,
			// top-left, so each layout sets which edges of a lane are lit. Levels not listed use
			// the default layout.
			switch (config.level) {
			case 1:
			case 5:
			case 12:
			case 23:
				shapeRenderer.rect(0, 0, 80, 800, Color.BLACK, colorLeft, colorLeft, Color.BLACK);
				shapeRenderer.rect(80, 0, 160, 800, colorLeft, Color.BLACK, Color.BLACK, colorLeft);

				shapeRenderer.rect(160, 0, 80, 800, Color.BLACK, colorMiddle, colorMiddle, Color.BLACK);
				shapeRenderer.rect(240, 0, 80, 800, colorMiddle, Color.BLACK, Color.BLACK, colorMiddle);

				shapeRenderer.rect(320, 0, 80, 800, Color.BLACK, colorRight, colorRight, Color.BLACK);
				shapeRenderer.rect(400, 0, 80, 800, colorRight, Color.BLACK, Color.BLACK, colorRight);
				break;
			case 3:
			case 7:
			case 13:
			case 18:
			case 22:
			case 28:
				shapeRenderer.rect(000, 0, 80, 800, colorLeft, Color.BLACK, Color.BLACK, colorLeft);
				shapeRenderer.rect(80, 0, 160, 800, Color.BLACK, colorLeft, colorLeft, Color.BLACK);

				shapeRenderer.rect(160, 0, 80, 800, colorMiddle, Color.BLACK, Color.BLACK, colorMiddle);
				shapeRenderer.rect(240, 0, 80, 800, Color.BLACK, colorMiddle, colorMiddle, Color.BLACK);

				shapeRenderer.rect(320, 0, 80, 800, colorRight, Color.BLACK, Color.BLACK, colorRight);
				shapeRenderer.rect(400, 0, 80, 800, Color.BLACK, colorRight, colorRight, Color.BLACK);
				break;
			case 2:
			case 14:
			case 21:
			case 24:
			case 29:
				shapeRenderer.rect(000, 0, 160, 800, colorLeft, Color.BLACK, colorLeft, Color.BLACK);
				shapeRenderer.rect(160, 0, 160, 800, colorMiddle, Color.BLACK, colorMiddle, Color.BLACK);
				shapeRenderer.rect(320, 0, 160, 800, colorRight, Color.BLACK, colorRight, Color.BLACK);
				break;
			case 4:
			case 8:
			case 15:
			case 20:
			case 25:
				shapeRenderer.rect(000, 0, 160, 800, Color.BLACK, colorLeft, Color.BLACK, colorLeft);
				shapeRenderer.rect(160, 0, 160, 800, Color.BLACK, colorMiddle, Color.BLACK, colorMiddle);
				shapeRenderer.rect(320, 0, 160, 800, Color.BLACK, colorRight, Color.BLACK, colorRight);
				break;
			case 9:// 9 10 16 19 26 30
			case 10:
			case 16:
			case 19:
			case 26:
			case 30:
				shapeRenderer.rect(000, 0, 160, 800, Color.BLACK, Color.BLACK, colorLeft, colorLeft);
				shapeRenderer.rect(160, 0, 160, 800, Color.BLACK, Color.BLACK, colorMiddle, colorMiddle);
				shapeRenderer.rect(320, 0, 160, 800, Color.BLACK, Color.BLACK, colorRight, colorRight);
				break;
			default:
				// The top half is solid; the bottom half fades from black at y 0 to the lane
				// colour at y 400.
				shapeRenderer.rect(000, 400, 160, 400, colorLeft, colorLeft, colorLeft, colorLeft);
				shapeRenderer.rect(000, 000, 160, 400, Color.BLACK, Color.BLACK, colorLeft, colorLeft);

				shapeRenderer.rect(160, 400, 160, 400, colorMiddle, colorMiddle, colorMiddle, colorMiddle);
				shapeRenderer.rect(160, 000, 160, 400, Color.BLACK, Color.BLACK, colorMiddle, colorMiddle);

				shapeRenderer.rect(320, 400, 160, 400, colorRight, colorRight, colorRight, colorRight);
				shapeRenderer.rect(320, 000, 160, 400, Color.BLACK, Color.BLACK, colorRight, colorRight);
				break;
			}

			// Color.set clamps components to 1, so pulse values from 1 to 1.5 all draw at full
			// strength. This holds the bar bright for part of each cycle.
			shapeRenderer.setColor(pulse, 0f, 0f, pulse);
			shapeRenderer.rectLine(0f, 0f, 160f, 0f, 10f);
			shapeRenderer.setColor(0f, pulse, 0f, pulse);
			shapeRenderer.rectLine(160f, 0f, 320f, 0f, 10f);
			shapeRenderer.setColor(0f, 0f, pulse, pulse);
			shapeRenderer.rectLine(320f, 0f, 480f, 0f, 10f);

			// Pulse moves .01 per frame, rising past 1.5 and then falling below .25, about 125
			// frames each way.
			if (pulse < 1.5 & !pulseFalling)
				pulse += .01f;
			else
				pulse -= .01f;
			if (pulse > 1.5)
				pulseFalling = true;
			if (pulse < .25f)
				pulseFalling = false;

			spawnAndScroll();

			shapeRenderer.setColor(Color.GRAY);

			// New blocks spawn at a random x across the width, 400 above the top edge.
			if (player.ready && config.shouldFire())
				fallingItems.add(new PhysicsBlock(config, new Vector2(random.nextFloat()
						* 480f, 1200f), backdrop, physicsWorld, false));

			if (player.ready)
				config.spawnBullets(fallingItems, backdrop, physicsWorld);

			// Backwards, so a removed block doesn't make the loop skip the next one.
			for (int index = fallingItems.size; --index >= 0;) {
				PhysicsBlock physicsBlock = (PhysicsBlock) fallingItems.get(index);
				if (physicsBlock.position.y > -10) {

					// Move blocks reaching the top edge just below it.
					if (physicsBlock.position.y < 805 && physicsBlock.position.y > 795)
						physicsBlock.position.y = 785;

					// Box2D places a body by its centre, which is 7.5 in from the corner of a
					// 15-unit block. Bodies are moved here rather than by the simulation.
					physicsBlock.body.setTransform(physicsBlock.position.x + 7.5f,
							physicsBlock.position.y + 7.5f, 0);
					if (physicsBlock.position.y > 800) {
						// The indicator shrinks with height above the screen. At y 800 it is .75
						// (11.25 tall); at the spawn height 1200 it is .5 (7.5 tall).
						float nearestOffScreen = .75f
								- (physicsBlock.position.y - 800f)
								/ 800f / 2;
						// Blocks are 15 wide, so x below 145 keeps a block wholly left of 160. A
						// block straddling a lane border takes the colour of the lane to its
						// right.
						if (physicsBlock.position.x < 145f)
							shapeRenderer.setColor(nearestOffScreen, 0f, 0f, 1f);
						else if (physicsBlock.position.x < 305f)
							shapeRenderer.setColor(0f, nearestOffScreen, 0f, 1f);
						else
							shapeRenderer.setColor(0f, 0f, nearestOffScreen, 1f);
						shapeRenderer.rect(physicsBlock.position.x, 800f - 15 * nearestOffScreen,
								15, nearestOffScreen * 15);
					}
					// The sprite is turned off near the floor and whenever the player is not
					// ready.
					if (physicsBlock.position.y < 7 || !WaveJumpGame.player.ready) {
						physicsBlock.sprite.setActive(false);
					}
					physicsBlock.sprite.setPosition(physicsBlock.position.x + 7.5f, physicsBlock.position.y + 7.5f);

					if (physicsBlock.position.x < 145f)
						shapeRenderer.setColor(.5f,0f,0f,1f);
					else if (physicsBlock.position.x < 305f)
						shapeRenderer.setColor(0f,.5f,0f,1f);
					else
						shapeRenderer.setColor(0f,0f,.5f,1f);
					shapeRenderer.rect(physicsBlock.position.x, physicsBlock.position.y,
							15, 15);
	
					if (physicsBlock.position.x < 145f)
						shapeRenderer.setColor(.75f,0f,0f,1f);
					else if (physicsBlock.position.x < 305f)
						shapeRenderer.setColor(0f,.75f,0f,1f);
					else
						shapeRenderer.setColor(0f,0f,.75f,1f);
					shapeRenderer.triangle(physicsBlock.position.x, physicsBlock.position.y,
							physicsBlock.position.x, physicsBlock.position.y + 15,
							physicsBlock.position.x + 15,
							physicsBlock.position.y + 15);
					
					if (physicsBlock.position.x < 145f)
						shapeRenderer.setColor(Color.RED);
					else if (physicsBlock.position.x < 305f)
						shapeRenderer.setColor(Color.GREEN);
					else
						shapeRenderer.setColor(Color.BLUE);
					shapeRenderer.triangle(physicsBlock.position.x, physicsBlock.position.y + 15,
							physicsBlock.position.x + 7.5f,
							physicsBlock.position.y + 7.5f,
							physicsBlock.position.x + 15,
							physicsBlock.position.y + 15);
					
					// A block falls by its size each frame.
					physicsBlock.position.y -= physicsBlock.size;
				} else {
					// Blocks below y -10 are removed together with their body and sprite.
					fallingItems.removeValue(physicsBlock, true);
					physicsWorld.destroyBody(physicsBlock.body);
					physicsBlock.sprite.setActive(false);
					physicsBlock.sprite.remove();
				}
				if (Intersector.overlaps(player.getBounds(), new Rectangle(
						physicsBlock.position.x, physicsBlock.position.y, 15, 15))) {
					if (player.isExploding()) {
						// Each hit adds .25 only while the flash is below .85, so the value can
						// exceed 1 (.8 becomes 1.05). The light is still clamped to .85 further
						// down.
						if (flashAlpha < .85f) {
							flashAlpha += .25f;
						}
						fallingItems.removeValue(physicsBlock, true);
						physicsWorld.destroyBody(physicsBlock.body);
						physicsBlock.sprite.setActive(false);
						physicsBlock.sprite.remove();
						player.jumpCount += 10;
						Assets.hitSound.play(WaveJumpGame.gameState.soundVolume / 11f, 1.25f, 0f);
						PooledEffect effect = effectPool.obtain();
						effect.setPosition(physicsBlock.position.x, physicsBlock.position.y);
						particles.add(effect);
						WaveJumpGame.gameState.blocksDestroyed++;
						try {
							// Both checks run on every destroyed block, so an unlock is requested
							// again each time the count is at or past a threshold. Any exception
							// from platform services is ignored and the frame continues.
							if (WaveJumpGame.gameState.blocksDestroyed >= 10) {
								WaveJumpGame.getPlatformServices().unlockAchievement(
										"CgkI5Lvsx40QEAIQCg");
							}
							if (WaveJumpGame.gameState.blocksDestroyed >= 100) {
								WaveJumpGame.getPlatformServices().unlockAchievement(
										"CgkI5Lvsx40QEAIQCw");
							}
						} catch (Exception e){
							
						}
						ripples.add(new Ripple(this, physicsBlock.position.x,
								physicsBlock.position.y));
					} else if (player.ready) {
						player.land();
						deathSoundId = Assets.deathSound.play(WaveJumpGame.gameState.soundVolume / 11f,
								1f, 0f);
						Assets.chargeSound.stop();
						Assets.teleportSound.stop();
						Assets.readySound.stop(player.pitchSoundId);
						music.stop();
						Assets.startupSound.stop(chargeSoundId);
					}
				}
			}
			// Reaching y 10 while ready ends the run the same way.
			if (player.position.y <= 10 && player.ready) {
				player.land();
				deathSoundId = Assets.deathSound.play(WaveJumpGame.gameState.soundVolume / 11f, 1f, 0f);
				Assets.chargeSound.stop();
				Assets.teleportSound.stop();
				Assets.readySound.stop(player.pitchSoundId);
				music.stop();
				Assets.startupSound.stop(chargeSoundId);
			}

			// The division is integer. At 100 jumps the limit is 20, giving a new target every 22
			// frames; from 200 jumps the limit stays at 10, giving a target every 12 frames. The
			// target lies config.sinkStep below the player.
			if (shotTimer++ > MathUtils.clamp(30 - player.jumpCount / 10, 10, 30)
					&& player.ready) {
				player.setTarget(player.position.x, player.position.y
						- config.sinkStep);
				shotTimer = 0;
			}

			shapeRenderer.setColor(Color.WHITE);
			player.draw(shapeRenderer);

			// The post-increment makes this fire every 52nd frame while the player is ready.
			if (scoreTimer++ > 50 && player.ready) {
				player.jumpCount++;
				scoreTimer = 0;
			}
			shapeRenderer.end();
			shapeRenderer.begin(ShapeType.Line);
			player.drawExplosion(shapeRenderer);
			// Ripples grow one unit per frame from 10 to 100, about 90 frames, and fade as 1 -
			// radius / 100 (.9 at radius 10).
			for (int index = ripples.size; --index >= 0;) {
				Ripple ripple = (Ripple) ripples.get(index);
				if (ripple.radius < 100) {
					float shade = 1f - ripple.radius
							/ 100f;
					if (ripple.x < 145f)
						shapeRenderer.setColor(shade, 0f, 0f, 1f);
					else if (ripple.x < 305f)
						shapeRenderer.setColor(0f, shade, 0f, 1f);
					else
						shapeRenderer.setColor(0f, 0f, shade, 1f);
					shapeRenderer.circle(ripple.x, ripple.y, ripple.radius++);
				} else
					ripples.removeValue(ripple, true);
			}
			shapeRenderer.end();
			spriteBatch.begin();
			// Iterating backwards keeps removeIndex from skipping the next effect; free returns
			// the effect to its pool.
			for (int index = particles.size; --index >= 0;) {
				PooledEffect effect = (PooledEffect) particles.get(index);
				effect.draw(spriteBatch, Gdx.graphics.getDeltaTime());
				if (effect.isComplete()) {
					effect.free();
					particles.removeIndex(index);
				}
			}
			for (int index = player.launchEffects.size; --index >= 0;) {
				PooledEffect effect = (PooledEffect) player.launchEffects.get(index);
				effect.draw(spriteBatch, Gdx.graphics.getDeltaTime());
				if (effect.isComplete()) {
					effect.free();
					player.launchEffects.removeIndex(index);
				}
			}
			for (int index = player.landEffects.size; --index >= 0;) {
				PooledEffect effect = (PooledEffect) player.landEffects.get(index);
				effect.draw(spriteBatch, Gdx.graphics.getDeltaTime());
				if (effect.isComplete()) {
					effect.free();
					player.landEffects.removeIndex(index);
				}
			}
			if (player.ready && !player.muted)
				player.sparkleEffect.draw(spriteBatch, Gdx.graphics.getDeltaTime());
			spriteBatch.end();
			levelEnd.update(delta);
			backdrop.setCombinedMatrix(camera.combined);
			backdrop.render();
			// The flash fades by config.drift per frame down to config.spread, and ambient alpha
			// stays within [spread, .85]. When the player is not ready the backdrop returns to
			// .85.
			if (flashAlpha > config.spread && player.ready) {
				flashAlpha -= config.drift;
				backdrop.setAmbientLight(0.1f, 0.1f, 0.1f,
						MathUtils.clamp(flashAlpha, config.spread, .85f));
			} else if (!player.ready) {
				dimBackdrop(10);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public final void resize(int width, int height) {
		// StretchViewport fills the window without keeping the aspect ratio.
		viewport.update(width, height);
	}

	@Override
	public final void resume() {
		Assets.manager.finishLoading();
		music.play();
		screenState = 2;
	}

	@Override
	public final void show() {
		screenState = 2;
		WaveJumpGame.getPlatformServices().trackScreen("com.ralvatia.sin.game");
	}

	@Override
	public final void hide() {
		music.pause();
		screenState = 1;
	}

	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (screenState == 1)
			return false;
		// A second touch during a hold or an explosion does not restart the hold timer.
		if (!player.isExploding() && !player.active) {
			touchStartTime = System.currentTimeMillis();
			player.active = true;
		}
		return true;
	}
}
