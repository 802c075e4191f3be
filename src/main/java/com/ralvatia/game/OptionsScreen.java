/*
 * Builds the options screen: a back button, sliders for sound and music volume, lifetime
 * statistics from the game state, an ad-support button and credits, all in one full-screen table
 * on the inherited stage. The whole layout is made once in the constructor. The constructor also
 * starts a music track for the music slider to act on and asks the platform services for an
 * interstitial. The slider and button listeners read and write WaveJumpGame.gameState, and dispose
 * releases the music.
 */
package com.ralvatia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

import java.text.DecimalFormat;

public final class OptionsScreen extends BaseScreen {
    /**
     * Package-private so that MusicSliderListener can change its volume and BackButtonListener can
     * stop it.
     */
    Music music;

    public OptionsScreen() {        
        ImageButtonStyle style = new ImageButtonStyle();
    	style.up = Assets.skin.getDrawable("homeup");
    	style.down = Assets.skin.getDrawable("homedown");    	    
    	ImageButton button = new ImageButton(style);        
        button.addListener(new BackButtonListener(this));
        
        SliderStyle sliderStyle = new SliderStyle();
        sliderStyle.background = Assets.skin.getDrawable("sliderbg");        
        sliderStyle.knob = Assets.skin.getDrawable("knob");
        
        // Range 0 to 11 in steps of 1, horizontal; the listeners divide the value by 11 to get a
        // volume from 0 to 1.
        Slider slider = new Slider(0, 11, 1, false, sliderStyle);
        // The value is set before the listener is attached, so setting it does not reach
        // SoundSliderListener and no preview sound plays while the screen is built.
        slider.setValue(WaveJumpGame.gameState.soundVolume);
        slider.addListener(new SoundSliderListener(this, slider));
        
        // Starts at volume 0 without looping. musicSlider's value is also set before its listener
        // is attached, so the volume stays 0 until the user moves that slider.
        music = Gdx.audio.newMusic(Gdx.files.internal("sounds/fyi.mp3"));
        music.play();
        music.setLooping(false);
        music.setVolume(0);
        Slider musicSlider = new Slider(0, 11, 1, false, sliderStyle);
        musicSlider.setValue(WaveJumpGame.gameState.musicVolume);
        musicSlider.addListener(new MusicSliderListener(this, musicSlider)); 
        
        Table mainTable = new Table(skin);
        mainTable.setFillParent(true);
        
        // The expanding first cell pushes the back button to the top-left corner, with the other
        // rows below it.
        mainTable.add(button).top().left().expand();
        mainTable.row();        
        
        HorizontalGroup soundGroup = new HorizontalGroup();
        soundGroup.addActor(new Image(Assets.skin.getDrawable("soundup")));
        soundGroup.addActor(new Label("   ", skin));
        soundGroup.addActor(slider);
        
        mainTable.add(soundGroup).padBottom(40).padTop(80);
        mainTable.row();        
        
        HorizontalGroup musicGroup = new HorizontalGroup();
        musicGroup.addActor(new Image(Assets.skin.getDrawable("musicup")));
        musicGroup.addActor(new Label("   ", skin));
        musicGroup.addActor(musicSlider);
        mainTable.add(musicGroup).padBottom(80);
        
        mainTable.row().expandX();        
        mainTable.add(new Label("Levels started: " + WaveJumpGame.gameState.levelsStarted, skin)).center();     
        mainTable.row();
        
        // The pattern keeps at most one fraction digit. For example, 4 levels started and 3 deaths
        // give (4 / 3 - 1) * 100 = 33.33, which is shown as "33.3%".
        DecimalFormat df = new DecimalFormat();
        df.applyPattern("##.#");
                
        // If either counter is 0 the label shows N/A, which keeps deaths from being a zero
        // divisor. Example: 30 started and 10 failed (deaths) gives (30 / 10 - 1) * 100 = "200%".
        if(WaveJumpGame.gameState.deaths == 0 || WaveJumpGame.gameState.levelsStarted == 0) mainTable.add(new Label("Win ratio: N/A", skin)).center();
         else mainTable.add(new Label("Win ratio: " + df.format((((float)WaveJumpGame.gameState.levelsStarted / WaveJumpGame.gameState.deaths) - 1) * 100) + "%", skin)).center();
        
        mainTable.row();
        mainTable.add(new Label("Jumps: " + WaveJumpGame.gameState.jumps, skin)).center();
        mainTable.row();
        mainTable.add(new Label("Shields Used: " + WaveJumpGame.gameState.shieldsUsed, skin)).center();
        mainTable.row();
        mainTable.add(new Label("Smashed Blocks: " + WaveJumpGame.gameState.blocksDestroyed, skin)).center();
        mainTable.row();
        mainTable.row();
                
        ImageButtonStyle supportStyle = new ImageButtonStyle();
        supportStyle.up = Assets.skin.getDrawable("supportup");
        supportStyle.down = Assets.skin.getDrawable("supportdown");
        ImageButton supportButton = new ImageButton(supportStyle);
        supportButton.addListener(new SupportButtonListener(this));
                
        // In AndroidLauncher, showInterstitial posts InterstitialRunnable to the UI thread. This
        // runs while the screen is being built, not when it is shown.
        WaveJumpGame.getPlatformServices().showInterstitial();
        
        mainTable.row();
        HorizontalGroup supportGroup = new HorizontalGroup();
        Label supportLabel = new Label("If you enjoyed this game,\nshow your support\nby viewing an ad: ", skin);        
        supportLabel.setFontScale(0.7f);        
        supportGroup.addActor(supportLabel);
        
        supportGroup.addActor(new Label(" ", skin));
        supportGroup.addActor(supportButton);
        mainTable.add(supportGroup).center().padTop(40);
        
        mainTable.row();                
        Label creditsLabel = new Label("Music by Composer One & Composer Two,\nwww.music.example.\nSounds from freesound.org, by user01,\nuser02, user03, user04, user05,\nuser06, user07, user08, user09", skin);        
        creditsLabel.setFontScale(0.5f);        
        mainTable.add(creditsLabel).center().bottom().padTop(100);

        mainTable.row();
        // Both this texture and the skin drawables above come from Assets, so loading must be
        // finished before this screen is constructed.
        mainTable.setBackground(new TextureRegionDrawable(new TextureRegion(Assets.backgroundTexture)));        
        stage.addActor(mainTable);                
    }

	@Override 
    public final void dispose() {
    	// Music made by Gdx.audio.newMusic is not held by the asset manager, so the screen
    	// releases it itself.
    	music.dispose();
    	super.dispose();
    }
    
	@Override
    public final void render(float delta) {
    	// Draws only while the inherited state is 2; in any other state not even super.render
    	// runs.
    	if(state == 2) super.render(delta);
    }

	@Override
    public final void show() {	    
		super.show();
		// Reports this screen's id to the platform services each time it is shown.
		WaveJumpGame.getPlatformServices().trackScreen("com.ralvatia.sin.options");
    }

	
}
