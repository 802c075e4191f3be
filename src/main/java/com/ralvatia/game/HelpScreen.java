/*
 * Shows the controls help page, a full-screen table of labels and gesture images over the
 * background, and draws a colour legend and a sample circle with a ShapeRenderer on top of the
 * stage. The constructor builds the table and works out both drawing anchors once. render lets
 * BaseScreen act and draw the stage, then adds the shapes only while the screen is active. show
 * refreshes the background before activating, and dispose frees the renderer before the base stage
 * and skin.
 */
package com.ralvatia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

public final class HelpScreen extends BaseScreen
{
	// General screen components.
	private Table helpTable;
	
	// Special elements for drawing help screen.
	private ShapeRenderer shapeRenderer;
	
	// Dynamically calculated rendering locations.
	private Vector2 circleCenter, legendOrigin;
	
	public HelpScreen()
	{
		/*
		 * Home screen button.
		 */
		
		ImageButton.ImageButtonStyle homeStyle = new ImageButton.ImageButtonStyle();
		// Button images come from the shared Assets skin, while the labels below use the
		// uiskin.json skin that BaseScreen loads.
		homeStyle.up = Assets.skin.getDrawable("homeup");
		homeStyle.down = Assets.skin.getDrawable("homedown");
		ImageButton homeButton = new ImageButton(homeStyle);
		homeButton.addListener(new HelpBackListener(this));
		
		/*
		 * Help table.
		 */
		
		helpTable = new Table(skin);
		helpTable.setFillParent(true);
		// expand() lets this cell take the table's spare space, which keeps the home button at the
		// top-left and moves the help rows toward the bottom.
		helpTable.add(homeButton).top().left().expand();
		helpTable.row();
		Label playerLabel = new Label("Player:\n     \nEnemy blocks:", skin);
		playerLabel.setFontScale(0.8F);
		playerLabel.setAlignment(Align.left);
		helpTable.add(playerLabel).padBottom(53);
		helpTable.row();

		// Each later row pairs a gesture image in the first column with its text in the second;
		// padBottom(53) spaces the rows apart.
		helpTable.add(new Image(Assets.skin.getDrawable("singletap"))).center().padBottom(53);
		VerticalGroup tapGroup = new VerticalGroup();
		Label tapLabel = new Label("Tap anywhere\nto jump.", skin);
		tapLabel.setFontScale(0.8F);
		tapLabel.setAlignment(Align.center);
		tapGroup.addActor(tapLabel);
		Label tapHintLabel = new Label("\n \nCircle center color\nshows jump target.", skin);
		tapHintLabel.setFontScale(0.5F);
		tapHintLabel.setAlignment(Align.center);
		tapGroup.addActor(tapHintLabel);
		helpTable.add(tapGroup).top().left();
		helpTable.row();

		helpTable.add(new Image(Assets.skin.getDrawable("longtap"))).center().padBottom(53);
		Label longTapLabel = new Label("Long tap\nand release\nto charge shield.", skin);
		longTapLabel.setFontScale(0.8F);
		longTapLabel.setAlignment(Align.center);
		VerticalGroup longTapGroup = new VerticalGroup();
		Label longTapHintLabel = new Label("\n \nBreak blocks with shield on.", skin);
		longTapHintLabel.setFontScale(0.5F);
		longTapHintLabel.setAlignment(Align.center);
		longTapGroup.addActor(longTapLabel);
		longTapGroup.addActor(longTapHintLabel);
		helpTable.add(longTapGroup).top().left();
		helpTable.row();

		helpTable.add(new Image(Assets.skin.getDrawable("star"))).center().padBottom(53);
		Label starLabel = new Label("Complete levels for stars.\n" +
			"Use stars for upgrading\nspeed, jump,\ncharge and shield.", skin);
		starLabel.setFontScale(0.5F);
		starLabel.setAlignment(Align.center);
		helpTable.add(starLabel).top().left().padBottom(80);
		helpTable.row();
		
		
		// The background is set here and again in show, so whatever Assets.backgroundTexture holds
		// when the screen is shown is the one used.
		helpTable.setBackground(
				new TextureRegionDrawable(new TextureRegion(Assets.backgroundTexture)));
		stage.addActor(helpTable);
		
		/*
		 * Shape renderers.
		 */
		shapeRenderer = new ShapeRenderer();
		// Both anchors come from the window size in pixels, using integer division, and are then
		// mapped into stage coordinates; resize does not recompute them. For a 480x800 window the
		// circle point is (240 + 80 + 45, 133) = (365, 133) before mapping.
		circleCenter = stage.screenToStageCoordinates(
				new Vector2(
						(Gdx.graphics.getWidth() / 2) + (Gdx.graphics.getWidth() / 6) + 45,
						Gdx.graphics.getHeight() / 6));
		// Same base point moved by -10 in x and by +height/10 in y: for 480x800 that gives (310,
		// 133 + 80) = (310, 213) before mapping.
		legendOrigin = stage.screenToStageCoordinates(
				new Vector2(
						(Gdx.graphics.getWidth() / 2) + (Gdx.graphics.getWidth() / 6) - 10,
						(Gdx.graphics.getHeight() / 6) + (Gdx.graphics.getHeight() / 10)));
	}
	
	/*
	 * Superclass overrides.
	 */
	
	@Override
	public final void render(float delta)
	{
		// The stage is drawn first, so the shapes land on top of it; the same state check as
		// BaseScreen keeps them hidden while the screen is inactive.
		super.render(delta);
		if(state == 2)
		{
			// Copying the stage batch's matrices puts the shapes in stage coordinates, the same
			// space as the anchors.
			shapeRenderer.setProjectionMatrix(stage.getBatch().getProjectionMatrix());
			shapeRenderer.setTransformMatrix(stage.getBatch().getTransformMatrix());
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(0.5f, 0.0f, 0.0f, 1);
			// Each of the three 15x15 swatches (red, green, blue, 45 units apart) is a dark
			// square, a mid-tone triangle over its upper-left half, and a full-colour triangle
			// from its top edge to its centre (7.5, 7.5).
			shapeRenderer.rect(legendOrigin.x, legendOrigin.y, 15, 15);
			shapeRenderer.setColor(0.75f, 0.0f, 0.0f, 1);
			shapeRenderer.triangle(
					legendOrigin.x, legendOrigin.y, 
					legendOrigin.x, legendOrigin.y + 15,	
					legendOrigin.x + 15, legendOrigin.y + 15);
			shapeRenderer.setColor(Color.RED);
			shapeRenderer.triangle(
					legendOrigin.x, legendOrigin.y + 15, 
					legendOrigin.x + 7.5f, legendOrigin.y + 7.5f,	
					legendOrigin.x + 15, legendOrigin.y + 15);
			shapeRenderer.setColor(0.0f, 0.5f, 0.0f, 1);
			shapeRenderer.rect(legendOrigin.x + 45, legendOrigin.y, 15, 15);
			shapeRenderer.setColor(0.0f, 0.75f, 0.0f, 1);
			shapeRenderer.triangle(
					legendOrigin.x + 45, legendOrigin.y, 
					legendOrigin.x + 45, legendOrigin.y + 15,	
					legendOrigin.x + 60, legendOrigin.y + 15);
			shapeRenderer.setColor(Color.GREEN);
			shapeRenderer.triangle(
					legendOrigin.x + 45, legendOrigin.y + 15, 
					legendOrigin.x + 7.5f + 45, legendOrigin.y + 7.5f,	
					legendOrigin.x + 15 +45, legendOrigin.y + 15);
			shapeRenderer.setColor(0.0f, 0.0f, 0.5f, 1);
			shapeRenderer.rect(legendOrigin.x + 90, legendOrigin.y, 15, 15);
			shapeRenderer.setColor(0.0f, 0.0f, 0.75f, 1);
			shapeRenderer.triangle(
					legendOrigin.x + 90, legendOrigin.y, 
					legendOrigin.x + 90, legendOrigin.y + 15,	
					legendOrigin.x + 15 + 90, legendOrigin.y + 15);
			shapeRenderer.setColor(Color.BLUE);
			shapeRenderer.triangle(
					legendOrigin.x + 90, legendOrigin.y + 15, 
					legendOrigin.x + 7.5f + 90, legendOrigin.y + 7.5f,	
					legendOrigin.x + 15 + 90, legendOrigin.y + 15);
			shapeRenderer.setColor(Color.WHITE);
			// A white disc of radius 15 with a red centre of radius 5, each drawn with 12
			// segments.
			shapeRenderer.circle(circleCenter.x, circleCenter.y, 15, 12);
			shapeRenderer.setColor(Color.RED);
			shapeRenderer.circle(circleCenter.x, circleCenter.y, 5, 12);
			shapeRenderer.end();
		}
	}
	
	@Override
	public final void dispose()
	{
		// The renderer belongs to this screen; BaseScreen.dispose then frees the stage and skin.
		shapeRenderer.dispose();
		super.dispose();
	}
	
	@Override
	public final void show()
	{
		helpTable.setBackground(
				new TextureRegionDrawable(new TextureRegion(Assets.backgroundTexture)));
		// invalidate makes the table lay out again with the new background.
		helpTable.invalidate();
		WaveJumpGame.getPlatformServices().trackScreen("com.ralvatia.sin.help");
		// super.show runs last, so the screen becomes active and takes input only after the table
		// has been updated.
		super.show();
	}
}
