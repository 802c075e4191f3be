/*
 * Builds the main menu as one full-screen table over the background. The table holds the title
 * image, the play button, a row of shop, help and options buttons, and a row of achievements and
 * rate buttons. Each button's listener is handed this screen and, when triggered, switches screens
 * or calls platform services. Showing the menu also reports the screen to platform services and
 * saves all game data.
 */
package com.ralvatia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

public final class MainMenuScreen extends BaseScreen
{
	public MainMenuScreen()
	{
		// Each button gets its own style, holding an up and a down drawable from the Assets skin.
		ImageButton.ImageButtonStyle playStyle = new ImageButton.ImageButtonStyle();
		playStyle.up = Assets.skin.getDrawable("playup");
		playStyle.down = Assets.skin.getDrawable("playdown");
		ImageButton playButton = new ImageButton(playStyle);
		playButton.addListener(new PlayButtonListener(this));
		
		ImageButton.ImageButtonStyle shopStyle = new ImageButton.ImageButtonStyle();
		shopStyle.up = Assets.skin.getDrawable("shopup");
		shopStyle.down = Assets.skin.getDrawable("shopdown");
		ImageButton shopButton = new ImageButton(shopStyle);
		shopButton.addListener(new ShopButtonListener(this));
		
		ImageButton.ImageButtonStyle optionsStyle = new ImageButton.ImageButtonStyle();
		optionsStyle.up = Assets.skin.getDrawable("settingsup");
		optionsStyle.down= Assets.skin.getDrawable("settingsdown");
		ImageButton optionsButton = new ImageButton(optionsStyle);
		optionsButton.addListener(new SettingsButtonListener(this));
		
		ImageButton.ImageButtonStyle helpStyle = new ImageButton.ImageButtonStyle();
		helpStyle.up = Assets.skin.getDrawable("infoup");
		helpStyle.down = Assets.skin.getDrawable("infodown");
		ImageButton helpButton = new ImageButton(helpStyle);
		helpButton.addListener(new InfoButtonListener(this));
		
		Table mainTable = new Table(skin);
		mainTable.setFillParent(true);
		mainTable.row();
		// expand() gives the title row all the spare space, so the buttons gather below it.
		mainTable.add(new Image(Assets.titleTexture)).center().expand();
		mainTable.row();
		mainTable.add(playButton).center();
		mainTable.row();
		HorizontalGroup topButtonGroup = new HorizontalGroup();
		topButtonGroup.addActor(shopButton);
		// Two-space labels act as spacers between the buttons of a horizontal group.
		topButtonGroup.addActor(new Label("  ", skin));
		topButtonGroup.addActor(helpButton);
		topButtonGroup.addActor(new Label("  ", skin));
		topButtonGroup.addActor(optionsButton);
		mainTable.add(topButtonGroup).padTop(40);
		mainTable.setBackground(
				new TextureRegionDrawable(new TextureRegion(Assets.backgroundTexture)));
		
		ImageButton.ImageButtonStyle achievementStyle = new ImageButton.ImageButtonStyle();
		achievementStyle.up = Assets.skin.getDrawable("acup");
		achievementStyle.down = Assets.skin.getDrawable("acdown");
		ImageButton achievementButton = new ImageButton(achievementStyle);
		// The achievements button uses SignInToggleListener, which shows achievements or starts
		// sign-in.
		achievementButton.addListener(new SignInToggleListener(this));
		
		ImageButton.ImageButtonStyle rateStyle = new ImageButton.ImageButtonStyle();
		rateStyle.up = Assets.skin.getDrawable("rateup");
		rateStyle.down = Assets.skin.getDrawable("ratedown");
		ImageButton rateButton = new ImageButton(rateStyle);
		rateButton.addListener(new RateButtonListener(this));
		HorizontalGroup bottomButtonGroup = new HorizontalGroup();
		bottomButtonGroup.addActor(achievementButton);
		bottomButtonGroup.addActor(new Label("  ", skin));
		bottomButtonGroup.addActor(rateButton);
		mainTable.row();
		// padTop(26) and padBottom(100) set the gaps above and below this last button row.
		mainTable.add(bottomButtonGroup).center().colspan(3).padTop(26).padBottom(100);
		mainTable.row().expandX();
		stage.addActor(mainTable);
	}
	
	@Override
	public final void show()
	{
		super.show();
		WaveJumpGame.getPlatformServices().trackScreen("com.ralvatia.sin.main");
		// Saving runs each time the menu is shown, which includes every return from another
		// screen, since each return builds a new MainMenuScreen.
		WaveJumpGame.saveAllData();
		Gdx.input.setInputProcessor(stage);
	}
}
