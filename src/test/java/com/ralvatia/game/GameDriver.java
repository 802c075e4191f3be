package com.ralvatia.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics.BufferFormat;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.Array;
import com.ralvatia.core.PlatformServices;
import com.ralvatia.core.WaveJumpGame;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the real WaveJumpGame on libGDX's headless backend, with a GL20 test double that answers
 * what shaders, frame buffers and textures ask, and sends a player's touches to the screen's input.
 * It records what the game asks of its platform services.
 */
final class GameDriver implements PlatformServices {
    static final String PREFERENCES = "com.ralvatia.wavejump";
    private static int glIds;
    final List<Float> clearReds = new ArrayList<>();
    /** GL textures, and GL buffers, shaders and frame buffers, made and not yet deleted. */
    int liveTextures, liveOthers;

    final List<String> calls = new ArrayList<>();
    final List<String> openedUris = new ArrayList<>();
    boolean signedIn;
    final WaveJumpGame game = new WaveJumpGame(this);
    private InputProcessor input;

    /** Starts the game on a new application; what the last one saved is read back. */
    GameDriver(boolean freshProgress) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        // Preferences are External files under user.home: the tests keep theirs in target/, apart from the player's.
        config.preferencesDirectory = Paths.get(HeadlessFiles.externalPath)
                .relativize(Paths.get("../target/test-prefs").toAbsolutePath().normalize()).toString();
        new HeadlessApplication(new ApplicationAdapter() { }, config) {
            @Override public ApplicationListener getApplicationListener() {
                return game;
            }
        };
        if (freshProgress) {
            Gdx.app.getPreferences(PREFERENCES).clear();
            Gdx.app.getPreferences(PREFERENCES).flush();
        }
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "glCreateShader": case "glCreateProgram": case "glGenTexture":
                        case "glGenBuffer": case "glGenFramebuffer": case "glGenRenderbuffer":
                            live(method.getName(), 1);
                            return ++glIds;
                        case "glDeleteShader": case "glDeleteProgram": case "glDeleteTexture":
                        case "glDeleteBuffer": case "glDeleteFramebuffer": case "glDeleteRenderbuffer":
                            live(method.getName(), -1);
                            return null;
                        case "glGetShaderiv": case "glGetProgramiv":
                            int pname = (Integer) args[1];
                            ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                            return null;
                        case "glGetIntegerv":
                            ((IntBuffer) args[1]).put(0, (Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
                            return null;
                        case "glCheckFramebufferStatus":
                            return GL20.GL_FRAMEBUFFER_COMPLETE;
                        case "glClearColor":
                            clearReds.add((Float) args[0]);
                            return null;
                        default:
                            Class<?> type = method.getReturnType();
                            return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f
                                    : type == String.class ? "" : null;
                    }
                });
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return 480; }
            @Override public int getHeight() { return 800; }
            @Override public float getDeltaTime() { return 1 / 60f; }
            @Override public BufferFormat getBufferFormat() { return new BufferFormat(8, 8, 8, 8, 16, 0, 0, false); }
        };
        Gdx.input = new MockInput() {
            @Override public void setInputProcessor(InputProcessor processor) { input = processor; }
            @Override public InputProcessor getInputProcessor() { return input; }
        };
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class},
                (proxy, method, args) -> method.getName().equals("openURI") && openedUris.add((String) args[0]));
        game.create();
    }

    private void live(String call, int change) {
        if (call.endsWith("Texture")) {
            liveTextures += change;
        } else {
            liveOthers += change;
        }
    }

    /** Starts on a fresh install and runs the loading screen through to the main menu. */
    static GameDriver startFresh() throws InterruptedException {
        GameDriver driver = new GameDriver(true);
        driver.renderUntil(MainMenuScreen.class);
        return driver;
    }

    void render(int frames) {
        for (int frame = 0; frame < frames; frame++) {
            game.render();
        }
    }

    /** Renders until that screen shows; the loading screen waits on the asset manager's thread. */
    void renderUntil(Class<?> screen) throws InterruptedException {
        for (int frame = 0; frame < 2000 && !screen.isInstance(game.getScreen()); frame++) {
            game.render();
            Thread.sleep(1);
        }
    }

    /** Opens a level from the level select, as the player does. */
    LevelScreen startLevel(int level) {
        tap("playup");
        render(1);
        tap(stage().getRoot().findActor("Level" + level));
        return (LevelScreen) game.getScreen();
    }

    /**
     * Plays the level that is open (or opens this one) to the given score, ends the run on the
     * floor, and waits for the level end.
     */
    void playLevelTo(int level, int score) {
        if (level > 0) {
            startLevel(level);
        }
        render(10);
        WaveJumpGame.player.jumpCount = score;
        WaveJumpGame.player.position.y = 5;
        render(170);
    }

    /** A falling block on the ball, in the level's own world and lights. */
    void dropBlockOnBall(LevelScreen screen) throws ReflectiveOperationException {
        Vector2 ball = WaveJumpGame.player.position;
        Array<PhysicsBlock> falling = field(screen, "fallingItems");
        falling.add(new PhysicsBlock(LevelScreen.config, new Vector2(ball.x - 7.5f, ball.y - 7.5f),
                field(LevelScreen.class, "backdrop"), field(screen, "physicsWorld"), true));
    }

    InputProcessor input() {
        return input;
    }

    Stage stage() {
        return (Stage) input;
    }

    /** A tap on the image button whose up drawable has this name, on the stage taking input. */
    void tap(String upDrawable) {
        render(1);
        tap(button(upDrawable));
    }

    void tap(Actor actor) {
        tapAt(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    void tapAt(Actor actor, float x, float y) {
        Vector2 point = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
        input.touchDown((int) point.x, (int) point.y, 0, 0);
        input.touchUp((int) point.x, (int) point.y, 0, 0);
    }

    /** The image button whose up drawable has this name, on the stage taking input. */
    ImageButton button(String upDrawable) {
        for (ImageButton button : all(ImageButton.class)) {
            if (button.getStyle().up instanceof BaseDrawable
                    && upDrawable.equals(((BaseDrawable) button.getStyle().up).getName())) {
                return button;
            }
        }
        return null;
    }

    /** The actors of a type on the stage taking input, in the order they stand. */
    <T extends Actor> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(stage().getRoot(), type, found);
        return found;
    }

    private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor)) {
                found.add(type.cast(actor));
            }
            if (actor instanceof Group) {
                collect((Group) actor, type, found);
            }
        }
    }

    List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Label label : all(Label.class)) {
            texts.add(label.getText().toString());
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner instanceof Class ? null : owner);
    }

    @Override public void signIn() { calls.add("signIn"); }
    @Override public void showInterstitial() { calls.add("showInterstitial"); }
    @Override public boolean isSignedIn() { return signedIn; }
    @Override public void trackScreen(String screenName) { calls.add("trackScreen " + screenName); }
    @Override public void showAchievements() { calls.add("showAchievements"); }
    @Override public void unlockAchievement(String achievementId) { calls.add("unlockAchievement " + achievementId); }
}
