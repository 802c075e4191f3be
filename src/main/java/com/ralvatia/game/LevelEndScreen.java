/*
 * Draws the in-level score HUD and, once a run ends, a modal result window with stars, score and
 * buttons for next level, retry, shop and home. The constructor builds one Stage that holds a
 * full-screen table (live score and level label) and a hidden window. update is called every
 * frame. Once the player is no longer ready, it grades jumpCount against LevelScreen.config's
 * three thresholds, records stars in gameState.levelFlags, adds them to the star total, saves,
 * unlocks achievements and shows the window. The home and retry listeners receive this screen and
 * call saveHighScore, and dispose releases the stage and skin.
 */
package com.ralvatia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;
import com.ralvatia.pattern.StageFlags;

public final class LevelEndScreen {
	private Stage stage;
	private Skin skin;
	private Table table;
	
	private Label scoreLabel;
	private Label levelLabel;
	
	private Window window;
	private Label titleLabel;
	private Label highScoreLabel;
	
	private HorizontalGroup starGroup;
	private VerticalGroup contentGroup;
	
	/**
	 * Starts disabled; update enables it when this run reaches thresholdLow or the level's
	 * passStar flag is already set.
	 */
	ImageButton nextButton;
	
	/**
	 * Title suffix; stays "Fail" unless update finds jumpCount at or above thresholdLow.
	 */
	private String result = "Fail";
	private boolean passed = false;
	private boolean finished = false;
	
	/**
	 * Counts update calls, not elapsed time, so the 160-frame delay lasts longer in seconds at
	 * lower frame rates.
	 */
	private int frames = 0;
	/**
	 * Stars earned in this run, from 0 to 3; added to gameState.stars only on the new-best path.
	 */
	private int newStars = 0;

	public LevelEndScreen(OrthographicCamera camera) {
		// The 480x800 StretchViewport fixes the virtual layout size; the window size and positions
		// below are in these units, stretched to the real screen.
		stage = new Stage(new StretchViewport(480, 800, camera));
	    
	    //Standard score table.
	    table = new Table();
		table.setFillParent(true);
		table.setVisible(true);
		
		//Score label.	
		skin = new Skin(Gdx.files.internal("uiskin.json"));
		skin.add("default", skin);
		scoreLabel = new Label("", skin);
		
		// Built once at construction from the config, showing the level and its three thresholds
		// as they were then.
		levelLabel = new Label("Level " + LevelScreen.config.level + "\n" + LevelScreen.config.thresholdLow + "/" + LevelScreen.config.thresholdMid + "/" + LevelScreen.config.thresholdHigh, skin);
		
		//Create window.
		window = new Window("", skin);
		// Modal, so while visible it keeps touches from reaching actors behind it.
		window.setModal(true);
		window.setResizable(false);
		window.setMovable(false);
		
		// Blank placeholder; update replaces it with the level number and result.
		titleLabel = new Label("      ", skin);
		
		window.add(titleLabel).center().colspan(3).padBottom(40);
		window.row();
	
		window.add(new Label(LevelScreen.config.thresholdLow + "/" + LevelScreen.config.thresholdMid + "/" + LevelScreen.config.thresholdHigh, skin)).center().padBottom(40).colspan(3);
		window.row().fillX();
		
		highScoreLabel = new Label("", skin);
	
		//Add stars based on stage flags.
		starGroup = new HorizontalGroup();
	
		// Stacks the stars, a spacer line and the high-score text; update fills starGroup with
		// exactly three images when the run is graded.
		contentGroup = new VerticalGroup();
		
		contentGroup.addActor(starGroup);
		contentGroup.addActor(new Label(" ", skin));
		contentGroup.addActor(highScoreLabel);
	
		window.add(contentGroup).center().padBottom(40).colspan(3);
		
		//Create button to return home.
		ImageButtonStyle homeButtonStyle = new ImageButtonStyle();
		homeButtonStyle.up = Assets.skin.getDrawable("homeup");
		homeButtonStyle.down = Assets.skin.getDrawable("homedown");
		ImageButton homeButton = new ImageButton(homeButtonStyle);
		
		// HomeClickListener and RetryClickListener both pass this screen to saveHighScore before
		// they change screen.
		homeButton.addListener(new HomeClickListener(this));
		
		//Create button to retry the level.
		ImageButtonStyle retryButtonStyle = new ImageButtonStyle();
		retryButtonStyle.up = Assets.skin.getDrawable("retryup");
		retryButtonStyle.down = Assets.skin.getDrawable("retrydown");
		ImageButton retryButton = new ImageButton(retryButtonStyle);
		
		retryButton.addListener(new RetryClickListener(this));
		
		//Create button to start next level.
		ImageButtonStyle nextButtonStyle = new ImageButtonStyle();
		nextButtonStyle.up = Assets.skin.getDrawable("nextup");
		nextButtonStyle.down = Assets.skin.getDrawable("nextdown");
		nextButtonStyle.disabled = Assets.skin.getDrawable("nextdisabled");
		nextButton = new ImageButton(nextButtonStyle);
		
		nextButton.addListener(new NextLevelClickListener(this));
		
		ImageButtonStyle shopButtonStyle = new ImageButtonStyle();
		shopButtonStyle.up = Assets.skin.getDrawable("shopup");
		shopButtonStyle.down = Assets.skin.getDrawable("shopdown");
		ImageButton shopButton = new ImageButton(shopButtonStyle);
		
		shopButton.addListener(new LevelEndShopListener(this));
		
		window.row();
		nextButton.setVisible(true);
		// Shown but disabled until update unlocks it.
		nextButton.setDisabled(true);
		
		HorizontalGroup buttonGroup = new HorizontalGroup();
		
		buttonGroup.addActor(nextButton);
		// Blank labels act as spacers between the four buttons.
		buttonGroup.addActor(new Label("  ", skin));
		buttonGroup.addActor(retryButton);
		buttonGroup.addActor(new Label("  ", skin));
		buttonGroup.addActor(shopButton);
		buttonGroup.addActor(new Label("  ", skin));
		buttonGroup.addActor(homeButton);
		
		window.add(buttonGroup).center().colspan(3);
		
		//Size window and keep it hidden until the level ends.
		window.setVisible(false);
		// Fixed size in viewport units; update only moves the window to one of two positions.
		window.setWidth(480);
		window.setHeight(534);
		window.setBackground(new TextureRegionDrawable(new TextureRegion(Assets.backgroundTexture)));
		
		// The window is added before the table, so the table's labels draw on top of it.
		stage.addActor(window);
		
		//Add score label to table.
	    table.add(scoreLabel).top().center();
	    table.row().expand();	
	    
	    //Add level label to table.
		table.add(levelLabel).center();
		table.row().fill().expand();
		
		stage.addActor(table);
	}
	
	/** Releases the stage and the skin with the level's screen. */
	void dispose() {
		stage.dispose();
		// The skin holds itself as "default"; it is taken out so that dispose() doesn't recurse.
		skin.remove("default", Skin.class);
		skin.dispose();
	}
	
	/**
	 * Replaces the level's stored high score only when jumpCount is strictly higher; a stored 120
	 * stays for a run of 120 and becomes 130 for a run of 130.
	 */
	static void saveHighScore(LevelEndScreen owner) {
		if (WaveJumpGame.player.jumpCount > WaveJumpGame.gameState.highScores.get(LevelScreen.config.level)) 
			WaveJumpGame.gameState.highScores.put(LevelScreen.config.level, WaveJumpGame.player.jumpCount);
	}
	
	/**
	 * Grades the run once, keeps the live score label in sync every frame, and steps and draws the
	 * stage.
	 */
	public final void update(float delta) {
		// Nothing is judged during the first 160 frames. After that, the result is built on the
		// first frame after the run has ended (land() clears ready), and finished keeps it from
		// being built again.
		if (++frames > 160) {
			if (!WaveJumpGame.player.ready && !finished) {
				// passed keeps deaths, stars and achievements from being counted twice.
				if (!passed) { 	
					// With thresholds 100/200/300, a score of 250 is Great!. Anything below
					// thresholdLow only increments deaths and leaves the result as Fail.
					if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdLow && WaveJumpGame.player.jumpCount < LevelScreen.config.thresholdMid)
						result = "Pass!";
					else if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdMid && WaveJumpGame.player.jumpCount < LevelScreen.config.thresholdHigh) 
						result = "Great!";
					else if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdHigh) 
						result = "Awesome!";
					else WaveJumpGame.gameState.deaths += 1;
				
					// Stars are awarded only when this run beats the stored high score. A run that
					// ties or trails it shows only the stars already held, and nothing in update
					// writes highScores.
					if (WaveJumpGame.player.jumpCount > WaveJumpGame.gameState.highScores.get(LevelScreen.config.level)) {
						// Each tier adds one image: newstar if its flag is set now, star if it was
						// already set, and darkstar if the score falls short. With thresholds
						// 100/200/300 and only passStar set before, a new best of 250 shows star,
						// newstar, darkstar and adds 1 star.
						if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdLow) {
							// A star counts as new only when its flag was still unset.
							if (!WaveJumpGame.gameState.levelFlags.get(LevelScreen.config.level).passStar) {
								// Keep the stars already earned on this level.
								StageFlags oldFlags = WaveJumpGame.gameState.levelFlags.get(LevelScreen.config.level);
								StageFlags tempFlags = new StageFlags();
								tempFlags.passStar = true;
								tempFlags.greatStar = oldFlags.greatStar;
								tempFlags.awesomeStar = oldFlags.awesomeStar;
								WaveJumpGame.gameState.levelFlags.put(LevelScreen.config.level, tempFlags);
								++newStars;
								starGroup.addActor(new Image(Assets.skin.getDrawable("newstar")));
							} else starGroup.addActor(new Image(Assets.skin.getDrawable("star")));
						} else starGroup.addActor(new Image(Assets.skin.getDrawable("darkstar")));
							
						if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdMid) {
							if (!WaveJumpGame.gameState.levelFlags.get(LevelScreen.config.level).greatStar) {
								StageFlags oldFlags = WaveJumpGame.gameState.levelFlags.get(LevelScreen.config.level);
								StageFlags tempFlags = new StageFlags();
								tempFlags.greatStar = true;
								tempFlags.passStar = oldFlags.passStar;
								tempFlags.awesomeStar = oldFlags.awesomeStar;
								WaveJumpGame.gameState.levelFlags.put(LevelScreen.config.level, tempFlags);
								++newStars;
								starGroup.addActor(new Image(Assets.skin.getDrawable("newstar")));
							} else starGroup.addActor(new Image(Assets.skin.getDrawable("star")));
						} else starGroup.addActor(new Image(Assets.skin.getDrawable("darkstar")));
							
						if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdHigh) {
							if (!WaveJumpGame.gameState.levelFlags.get(LevelScreen.config.level).awesomeStar) {
								StageFlags oldFlags = WaveJumpGame.gameState.levelFlags.get(LevelScreen.config.level);
								StageFlags tempFlags = new StageFlags();
								tempFlags.awesomeStar = true;
								tempFlags.passStar = oldFlags.passStar;
								tempFlags.greatStar = oldFlags.greatStar;
								WaveJumpGame.gameState.levelFlags.put(LevelScreen.config.level, tempFlags);
								++newStars;
								starGroup.addActor(new Image(Assets.skin.getDrawable("newstar")));
							} else starGroup.addActor(new Image(Assets.skin.getDrawable("star")));
						} else starGroup.addActor(new Image(Assets.skin.getDrawable("darkstar")));
						
						// Added once after all three tier checks, so the total grows by the number
						// of newstar images shown.
						WaveJumpGame.gameState.stars += newStars;
						
						// Saving happens only on this new-best path.
						WaveJumpGame.savePreferences();
					} else {
						// No new best: each tier shows star or darkstar from the saved flags
						// alone, whatever this run scored.
						if (WaveJumpGame.gameState.levelFlags.get(LevelScreen.config.level).passStar) starGroup.addActor(new Image(Assets.skin.getDrawable("star")));
						else starGroup.addActor(new Image(Assets.skin.getDrawable("darkstar")));
						if (WaveJumpGame.gameState.levelFlags.get(LevelScreen.config.level).greatStar) starGroup.addActor(new Image(Assets.skin.getDrawable("star")));
						else starGroup.addActor(new Image(Assets.skin.getDrawable("darkstar")));
						if (WaveJumpGame.gameState.levelFlags.get(LevelScreen.config.level).awesomeStar) starGroup.addActor(new Image(Assets.skin.getDrawable("star")));
						else starGroup.addActor(new Image(Assets.skin.getDrawable("darkstar")));
					}
					
					try {
						// These checks run after the flags are updated, so the level 1 awesomeStar
						// check also sees a star earned in this same run.
						if (LevelScreen.config.level == 1) {
							if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdLow) WaveJumpGame.getPlatformServices().unlockAchievement("CgkI5Lvsx40QEAIQAQ");
							if (WaveJumpGame.gameState.levelFlags.get(LevelScreen.config.level).awesomeStar) WaveJumpGame.getPlatformServices().unlockAchievement("CgkI5Lvsx40QEAIQAg");
						} else if (LevelScreen.config.level == 10) {
							if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdLow) WaveJumpGame.getPlatformServices().unlockAchievement("CgkI5Lvsx40QEAIQAw");
						} else if (LevelScreen.config.level == 15) {
							if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdLow) WaveJumpGame.getPlatformServices().unlockAchievement("CgkI5Lvsx40QEAIQBA");
						} else if (LevelScreen.config.level == 25) {
							if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdLow) WaveJumpGame.getPlatformServices().unlockAchievement("CgkI5Lvsx40QEAIQBQ");
						} else if (LevelScreen.config.level == 30) {
							if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdLow) WaveJumpGame.getPlatformServices().unlockAchievement("CgkI5Lvsx40QEAIQBg");
						}
						// Applies on any level: passing with both music and sound volume at
						// exactly 0 unlocks one more achievement.
						if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdLow && WaveJumpGame.gameState.musicVolume == 0.0f && WaveJumpGame.gameState.soundVolume == 0.0f)
							WaveJumpGame.getPlatformServices().unlockAchievement("CgkI5Lvsx40QEAIQDA");
					} catch (Exception ex) {
						// Failures are printed and otherwise ignored, so passed is still set and
						// grading is not retried.
						ex.printStackTrace();
					}
						
					passed = true;
				}
				
				//Unlock Next Level button.
				if (WaveJumpGame.player.jumpCount >= LevelScreen.config.thresholdLow || WaveJumpGame.gameState.levelFlags.get(LevelScreen.config.level).passStar) {
					nextButton.setVisible(true);
					nextButton.setDisabled(false);
				}
				
				// The window is placed at y 133 when the player ended above y 400 and at y 534
				// otherwise, in viewport units.
				if (WaveJumpGame.player.position.y > 400) 
					window.setPosition(120, 133);
				else window.setPosition(120, 534);
				
				// Same strict comparison as the star check; a tie shows the High line with the
				// equal stored value.
				if (WaveJumpGame.player.jumpCount > WaveJumpGame.gameState.highScores.get(LevelScreen.config.level)) {
					highScoreLabel.setText("Score: " + WaveJumpGame.player.jumpCount + "\nNew Highscore!\n");
				} else highScoreLabel.setText("Score: " + WaveJumpGame.player.jumpCount + "\nHigh: " + WaveJumpGame.gameState.highScores.get(LevelScreen.config.level));
				
				window.setVisible(true);
			
				// Reported each time the result window opens.
				WaveJumpGame.getPlatformServices().trackScreen("com.ralvatia.sin.gamehud");
				
				titleLabel.setText("Level " + LevelScreen.config.level + ": " + result);
				scoreLabel.setVisible(false);
				// Dims the level's backdrop behind the window.
				LevelScreen.dimBackdrop(10);
				// Input now goes to this stage so the window's buttons respond; the input
				// processor set before stops receiving events.
				Gdx.input.setInputProcessor(stage);
			
				finished = true;
			} else {
				// After frame 160, while the player is still ready (and again once finished), the
				// level label is cleared, leaving only the live score.
				levelLabel.setVisible(false);
				levelLabel.setText("");
			}
		}
		
		// Set on every frame, including the first 160 and after the label is hidden.
		scoreLabel.setText("" + WaveJumpGame.player.jumpCount);
	
		// Actions and button states advance in act before draw renders them.
		stage.act(delta);
		stage.draw();
	}
}
