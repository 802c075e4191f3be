/*
 * Builds the level picker, a sideways-paging scroll pane of five pages, each a 3x2 grid of level
 * tiles numbered 1 to 30, placed under a home button. Each tile shows a locked image or a numbered
 * image, the saved high score and up to three stars set by that level's StagePattern thresholds.
 * Only unlocked tiles get the shared click listener that starts the level.
 */
package com.ralvatia.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;
import com.ralvatia.options.widgets.SnapScrollPane;
import com.ralvatia.pattern.StagePattern;

public final class LevelSelectScreen extends BaseScreen
{
	/**
	 * One listener serves every unlocked tile; it reads the level from the tile's user object.
	 */
	private ClickListener levelClickListener = new LevelClickListener(this);
	private Table levelTable = new Table();
	
	public LevelSelectScreen()
	{
		stage.addActor(levelTable);
		levelTable.setFillParent(true);
		SnapScrollPane scrollPane = new SnapScrollPane();
		scrollPane.setFlingTime(0.25f);
		// Vertical scrolling is off, so the pane only pages sideways.
		scrollPane.setScrollingDisabled(false, true);
		int level = 1;
		for(int i = 0; i < 5; i++)
		{
			Table table = new Table().pad(50);
			table.defaults().pad(20, 40, 20, 40);
			for(int j = 0; j < 3; j++)
			{
				table.row();	
				// level advances in the innermost loop, so zero-based page i, row j and column k
				// hold level 6i + 2j + k + 1; for example page 1, row 2, column 0 holds level 11.
				for(int k = 0; k < 2; k++, level++)
				{
					Button button = new Button(skin);
					Button.ButtonStyle style = button.getStyle();
					// Clearing the up and down drawables leaves the stacked images as the tile's
					// only visuals.
					style.down = null;
					style.up = null;
					Label label = new Label(Integer.toString(level), skin);
					label.setFontScale(1.25f);
					label.setAlignment(Align.center);
					// Level n is locked when high score entry n-1 is below pattern n-1's low
					// threshold, and level 1 is never locked. The star count reads entry n
					// instead, so level 3 checks entry 2 to unlock and entry 3 for its stars.
					if(WaveJumpGame.gameState.highScores.get(level - 1) < StagePattern.create(level - 1).thresholdLow 
						&& level != 1)
					{
						button.stack(new Image(Assets.skin.getDrawable("leveldisabled"))).expand().fill();
					}
					else
					{
						button.stack(new Image(Assets.skin.getDrawable("level")), label).expand().fill();
					}
					int stars = 0;
					// Stars are 3, 2 or 1 when the score reaches the high, mid or low threshold,
					// checked from the highest down, and 0 otherwise.
					if(WaveJumpGame.gameState.highScores.get(level) >= StagePattern.create(level).thresholdHigh)
					{
						stars = 3;
					}
					else if(WaveJumpGame.gameState.highScores.get(level) >= StagePattern.create(level).thresholdMid)
					{
						stars = 2;
					}
					else if(WaveJumpGame.gameState.highScores.get(level) >= StagePattern.create(level).thresholdLow)
					{
						stars = 1;
					}
					Table starTable = new Table();
					starTable.defaults().pad(5);
					// With no stars the star table stays empty, though its row still keeps the
					// 30-unit height.
					if(stars > 0)
					{
						for(int m = 0; m < 3; m++)
						{
							if(stars > m)
							{
								starTable.add(new Image(Assets.skin.getDrawable("star"))).width(25).height(25);
							}
							else
							{
								starTable.add(new Image(Assets.skin.getDrawable("darkstar"))).width(25).height(25);
							}
						}
					}
					button.row();
					label = new Label(String.format("High: %d", WaveJumpGame.gameState.highScores.get(level)), skin);
					label.setFontScale(0.5f);
					button.add(label);
					button.row();
					button.add(starTable).height(30);
					button.setName("Level" + Integer.toString(level));
					button.setUserObject(level);
					// Repeats the lock test, so locked tiles still show their score and stars but
					// ignore clicks.
					if(WaveJumpGame.gameState.highScores.get(level - 1) >= StagePattern.create(level - 1).thresholdLow || level == 1)
					{
						button.addListener(levelClickListener);
					}
					table.add(button).expand().fill();
				}
			}
			scrollPane.addItem(table);
		}
		//Add back button
		ImageButton.ImageButtonStyle homeStyle = new ImageButton.ImageButtonStyle();
		homeStyle.up = Assets.skin.getDrawable("homeup");
		homeStyle.down = Assets.skin.getDrawable("homedown");
		ImageButton homeButton = new ImageButton(homeStyle);
		homeButton.addListener(new LevelSelectBackListener(this));
		levelTable.add(homeButton).top().left().expandX();
		levelTable.row();
		levelTable.setBackground(new TextureRegionDrawable(new TextureRegion(Assets.backgroundTexture)));
		levelTable.add(scrollPane).expand().fill();
	}
	
	@Override
	public final void show()
	{
		super.show();
		WaveJumpGame.getPlatformServices().trackScreen("com.ralvatia.sin.level");
	}
}
