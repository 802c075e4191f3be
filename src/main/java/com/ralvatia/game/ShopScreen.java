/*
 * Lays out a scene2d table for browsing four upgrades, with a muted JumpBall preview lit by
 * box2dLight drawn over it. The constructor builds the layout, lights and ball and hands this
 * screen to each button listener; updateSelection rewrites the label, level icon and title from
 * the shared game state's levels and costs according to selected. render draws the stage first,
 * then the ball in a Filled ShapeRenderer batch using the stage's projection, then the lights on
 * top. The level icon Texture belongs to this screen: it is disposed each time it is replaced and
 * again in dispose.
 */
package com.ralvatia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

import box2dLight.RayHandler;

public final class ShopScreen extends BaseScreen {

    Image titleImage;
    Image iconImage;
    Table root;
    Label costLabel;
    private RayHandler rayHandler;
    /**
     * Preview ball; the screen drives its charge and target.
     */
    JumpBall ball;
    Vector2 launchPoint;
    /**
     * 1 speed, 2 height, 3 shield charge, 4 shield duration, as updateSelection reads it.
     */
    short selected = 1;
    /**
     * Frames since the ball was last sent back to launchPoint while height is selected.
     */
    int resetTicks = 0;

    long lastFrameTime;

    private ShapeRenderer shapeRenderer;
    private Label starsLabel;
    private World world;

    public ShopScreen() {
        new Image(Assets.skin.getDrawable("1"));
        new Image(Assets.skin.getDrawable("2"));
        new Image(Assets.skin.getDrawable("3"));
        new Image(Assets.skin.getDrawable("4"));
        new Image(Assets.skin.getDrawable("5"));
        new Image(Assets.skin.getDrawable("6"));
        new Image(Assets.skin.getDrawable("7"));
        new Image(Assets.skin.getDrawable("8"));
        new Image(Assets.skin.getDrawable("9"));
        new Image(Assets.skin.getDrawable("10"));
        new Image(Assets.skin.getDrawable("0"));

        root = new Table();
        root.setFillParent(true);

        // render overwrites this text on every frame with a " :" prefix.
        starsLabel = new Label("" + WaveJumpGame.gameState.stars, skin);

        ImageButtonStyle buttonstyle = new ImageButtonStyle();
        buttonstyle.up = Assets.skin.getDrawable("homeup");
        buttonstyle.down = Assets.skin.getDrawable("homedown");
        ImageButton homeBtn = new ImageButton(buttonstyle);
        homeBtn.addListener(new ToMenuListener(this));

        buttonstyle = new ImageButtonStyle();
        buttonstyle.up = Assets.skin.getDrawable("shopup");
        buttonstyle.down = Assets.skin.getDrawable("shopdown");
        ImageButton shopBtn = new ImageButton(buttonstyle);
        shopBtn.addListener(new NoOpListener(this));
        // expand on the home cell lets it take the spare space and pin the button top-left.
        root.add(homeBtn).top().left().expand();

        root.row();
        HorizontalGroup starsGroup = new HorizontalGroup();
        starsGroup.addActor(new Image(Assets.skin.getDrawable("star")));
        starsGroup.addActor(starsLabel);
        starsGroup.align(Align.center);
        root.add(starsGroup).top().center();
        root.row();

        buttonstyle = new ImageButtonStyle();
        buttonstyle.up = Assets.skin.getDrawable("rightup");
        buttonstyle.down = Assets.skin.getDrawable("rightdown");
        ImageButton nextButton = new ImageButton(buttonstyle);
        nextButton.addListener(new NextSlotListener(this));
        buttonstyle = new ImageButtonStyle();
        buttonstyle.up = Assets.skin.getDrawable("leftup");
        buttonstyle.down = Assets.skin.getDrawable("leftdown");
        ImageButton prevButton = new ImageButton(buttonstyle);
        prevButton.addListener(new PrevSlotListener(this));
        HorizontalGroup titleGroup = new HorizontalGroup();
        titleImage = new Image(Assets.skin.getDrawable("speedtitle"));
        titleGroup.addActor(prevButton);
        titleGroup.addActor(titleImage);
        titleGroup.addActor(nextButton);
        titleGroup.align(Align.center);
        root.add(titleGroup).padTop(40).padBottom(40);

        root.row();
        buttonstyle = new ImageButtonStyle();
        buttonstyle.up = Assets.skin.getDrawable("plusup");
        buttonstyle.down = Assets.skin.getDrawable("plusdown");
        ImageButton plusButton = new ImageButton(buttonstyle);
        plusButton.addListener(new BuyUpgradeListener(this));
        buttonstyle = new ImageButtonStyle();
        buttonstyle.up = Assets.skin.getDrawable("minusup");
        buttonstyle.down = Assets.skin.getDrawable("minusdown");
        ImageButton minusButton = new ImageButton(buttonstyle);
        minusButton.addListener(new SellUpgradeListener(this));
        HorizontalGroup upgradeGroup = new HorizontalGroup();
        // selected starts at 1, so the first icon and cost show jump speed.
        iconImage = new Image(levelIcon(WaveJumpGame.gameState.jumpSpeedLevel));
        upgradeGroup.addActor(minusButton);
        upgradeGroup.addActor(plusButton);

        // Costs are indexed by the current level, so each level must be a valid upgradeCosts
        // index.
        costLabel = new Label("Jump speed.\nUpgrade Cost: " + WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.jumpSpeedLevel], skin);

        costLabel.setFontScale(0.75f);
        root.add(costLabel).center().padBottom(32);
        root.row();

        root.add(iconImage).center();
        root.row();
        root.add(upgradeGroup).center().padBottom(200);
        root.row();

        root.setBackground(new TextureRegionDrawable(new TextureRegion(Assets.backgroundTexture)));

        stage.addActor(root);

        shapeRenderer = new ShapeRenderer();

        // A zero-gravity World with no bodies here; RayHandler takes it and a 480 by 800 viewport.
        world = new World(new Vector2(0, 0), true);
        rayHandler = new RayHandler(world, 480, 800);

        rayHandler.setAmbientLight(0.1f, 0.1f, 0.1f, 0.85f);
        rayHandler.setShadows(true);
        rayHandler.setBlur(false);

        ball = new JumpBall();
        // muted hides the trail and silences the charge sound in draw; the jump sound in tryJump
        // plays regardless.
        ball.muted = true;
        // setup must come before setTarget, which writes into the target vector setup creates.
        ball.setup(rayHandler);

        // Screen y counts from the top, so after conversion this point sits an eighth of the
        // screen height above the bottom, centred across.
        launchPoint = stage.screenToStageCoordinates(new Vector2(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 8));
        ball.setTarget(launchPoint.x, launchPoint.y);
    }

    /**
     * Levels outside 0..10 fall back to 0.png. Each call loads a new Texture, which the shop
     * disposes when the icon is replaced or the shop is disposed.
     */
    static Drawable levelIcon(int level) {
        Drawable icon = null;
        switch (level) {
            default:
            case 0:
                icon = new TextureRegionDrawable(new TextureRegion(new Texture("0.png")));
                break;
            case 1:
                icon = new TextureRegionDrawable(new TextureRegion(new Texture("1.png")));
                break;
            case 2:
                icon = new TextureRegionDrawable(new TextureRegion(new Texture("2.png")));
                break;
            case 3:
                icon = new TextureRegionDrawable(new TextureRegion(new Texture("3.png")));
                break;
            case 4:
                icon = new TextureRegionDrawable(new TextureRegion(new Texture("4.png")));
                break;
            case 5:
                icon = new TextureRegionDrawable(new TextureRegion(new Texture("5.png")));
                break;
            case 6:
                icon = new TextureRegionDrawable(new TextureRegion(new Texture("6.png")));
                break;
            case 7:
                icon = new TextureRegionDrawable(new TextureRegion(new Texture("7.png")));
                break;
            case 8:
                icon = new TextureRegionDrawable(new TextureRegion(new Texture("8.png")));
                break;
            case 9:
                icon = new TextureRegionDrawable(new TextureRegion(new Texture("9.png")));
                break;
            case 10:
                icon = new TextureRegionDrawable(new TextureRegion(new Texture("10.png")));
                break;
        }
        return icon;
    }

    // Shows the text, level icon and title of the selected upgrade.
    static void updateSelection(ShopScreen screen) {
        ((TextureRegionDrawable) screen.iconImage.getDrawable()).getRegion().getTexture().dispose();
        // The old icon texture is disposed just above, before its reference is replaced, and each
        // branch loads a fresh one through levelIcon.
        if (screen.selected == 1) {
            screen.costLabel.setText("Jump speed.\nUpgrade Cost: " + WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.jumpSpeedLevel]);
            screen.iconImage.setDrawable(levelIcon(WaveJumpGame.gameState.jumpSpeedLevel));
            screen.titleImage.setDrawable(Assets.skin.getDrawable("speedtitle"));
        } else if (screen.selected == 2) {
            screen.costLabel.setText("Jump height amount.\nUpgrade Cost: " + WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.jumpHeightLevel]);
            screen.iconImage.setDrawable(levelIcon(WaveJumpGame.gameState.jumpHeightLevel));
            screen.titleImage.setDrawable(Assets.skin.getDrawable("jumptitle"));
        } else if (screen.selected == 3) {
            screen.costLabel.setText("Shield charge speed.\nUpgrade Cost: " + WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.shieldChargeLevel]);
            screen.iconImage.setDrawable(levelIcon(WaveJumpGame.gameState.shieldChargeLevel));
            screen.titleImage.setDrawable(Assets.skin.getDrawable("chargetitle"));
        } else if (screen.selected == 4) {
            screen.costLabel.setText("Shield duration.\nUpgrade Cost: " + WaveJumpGame.gameState.upgradeCosts[WaveJumpGame.gameState.shieldDurationLevel]);
            screen.iconImage.setDrawable(levelIcon(WaveJumpGame.gameState.shieldDurationLevel));
            screen.titleImage.setDrawable(Assets.skin.getDrawable("shieldtitle"));
        }
        // The new drawables can differ in size, so the actors and table are laid out again.
        screen.iconImage.invalidate();
        screen.titleImage.invalidate();
        screen.root.invalidate();
        // With height selected, render instead sends the ball back every 62 frames; any other
        // choice sends it to launchPoint at once.
        if (screen.selected != 2) {
            screen.ball.setTarget(screen.launchPoint.x, screen.launchPoint.y);
        }
    }

    @Override
    public final void render(float delta) {
        // Nothing is drawn unless the inherited state is 2.
        if (state == 2) {
            if (ball.active) {
                // Once charge reaches maxCharge it restarts at 0 and active is cleared, which
                // stops the arc and hold timer in draw.
                if (ball.charge >= ball.maxCharge) {
                    ball.charge = 0;
                    ball.active = false;
                } else {
                    ball.charge = (int) (ball.charge + ((System.currentTimeMillis() - lastFrameTime) / 1000));
                }
            }
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            starsLabel.setText(" :" + WaveJumpGame.gameState.stars);

            // The stage draws first so the ball and lights land on top of the table.
            super.render(delta);
            // Using the stage batch's projection puts the ball in the same coordinates as
            // launchPoint.
            shapeRenderer.setProjectionMatrix(stage.getBatch().getProjectionMatrix());
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            if (selected == 3) {
                MathUtils.clamp(ball.charge * 1.01f / ball.maxCharge * 360.0f, 0.0f, 360.0f);
                shapeRenderer.setColor(0.75f, 0.75f, 0.75f, 1.0f);
                shapeRenderer.setColor(Color.WHITE);
            } else if (selected == 2) {
                // Post-increment: the reset fires when resetTicks was 61, so once every 62 frames.
                if (resetTicks++ > 60) {
                    resetTicks = 0;
                    ball.setTarget(launchPoint.x, launchPoint.y);
                }
            }
            // draw needs an open Filled batch; its explosion ring switches to Line and back, so
            // the end below still matches.
            ball.draw(shapeRenderer);
            shapeRenderer.end();

            // Lights render after the shapes, on the same projection, so they shade the preview.
            rayHandler.setCombinedMatrix(stage.getBatch().getProjectionMatrix());
            rayHandler.render();
        }

    }

    @Override
    public final void dispose() {
        ((TextureRegionDrawable) iconImage.getDrawable()).getRegion().getTexture().dispose();
        shapeRenderer.dispose();
        // rayHandler goes before the World it was built on.
        rayHandler.dispose();
        world.dispose();
        super.dispose();
    }

    @Override
    public final void show() {
        super.show();
        // Reports a fixed screen name to the platform services each time the shop is shown.
        WaveJumpGame.getPlatformServices().trackScreen("com.ralvatia.sin.shop");
    }
}
