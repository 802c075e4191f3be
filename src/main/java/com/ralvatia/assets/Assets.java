/*
 * Loads the game's textures and sounds through one shared AssetManager and exposes them as static
 * fields. The static block queues every file when the class is first used. Callers then poll
 * update() until it returns true, and at that point fetchAssets copies each loaded asset into its
 * field and builds the UI skin. The fields stay null until then, so nothing may read them, or call
 * dispose, before loading completes.
 */
package com.ralvatia.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class Assets {	
    public static Texture titleTexture;
    public static Texture backgroundTexture;
    public static Sound teleportSound, chargeSound, readySound, hitSound, 
    					startupSound, explodeSound, deathSound, sineSound, uiSound, clickSound;
    public static Skin skin;
    
	/**
	 * Shared queue; a queued file is only read while update() is being polled.
	 */
	public static final AssetManager manager = new AssetManager();
    
	static {       	    	
		// Each path queued here must match a get call in fetchAssets, because AssetManager.get
		// throws for a file that has not been loaded.
		manager.load("bg.png", Texture.class);	    
	    manager.load("title.png", Texture.class);
	    
	    manager.load("sounds/teleport.mp3", Sound.class);
	    manager.load("sounds/charge.mp3", Sound.class);
	    manager.load("sounds/ready.mp3", Sound.class);
	    manager.load("sounds/hit.mp3", Sound.class);
	    manager.load("sounds/startup.mp3", Sound.class);
	    manager.load("sounds/explode.mp3", Sound.class);
	    manager.load("sounds/playerdie.mp3", Sound.class);
	    manager.load("sounds/sine.mp3", Sound.class);
	    manager.load("sounds/ui.mp3", Sound.class);
	    manager.load("sounds/click.mp3", Sound.class);
	}

	/**
	 * Each call advances loading by one step. It returns true only once the whole queue has
	 * finished, and only after fetchAssets has filled the fields.
	 */
	public static boolean update() {
		if (manager.update()) {	    			
			fetchAssets();					
			return true;
		} else {
			return false;
		}		
	}

	public static void fetchAssets() {
		// The atlas is read directly from its file here, not through the manager.
		skin = new Skin(new TextureAtlas("ui.pack.atlas"));
		
		titleTexture = manager.get("title.png", Texture.class);
        titleTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);	    
		backgroundTexture = manager.get("bg.png", Texture.class);		
		
		teleportSound = manager.get("sounds/teleport.mp3", Sound.class);
		chargeSound = manager.get("sounds/charge.mp3", Sound.class);
		readySound = manager.get("sounds/ready.mp3", Sound.class);
		hitSound = manager.get("sounds/hit.mp3", Sound.class);
		startupSound = manager.get("sounds/startup.mp3", Sound.class);
		explodeSound = manager.get("sounds/explode.mp3", Sound.class);
		deathSound = manager.get("sounds/playerdie.mp3", Sound.class);
		sineSound = manager.get("sounds/sine.mp3", Sound.class);
		uiSound = manager.get("sounds/ui.mp3", Sound.class);
		clickSound = manager.get("sounds/click.mp3", Sound.class);
	}

	/**
	 * Needs fetchAssets to have run first; until then every field here is null.
	 */
	public static void dispose() {
		titleTexture.dispose();
	    backgroundTexture.dispose();		
		teleportSound.dispose();
		chargeSound.dispose();
		readySound.dispose();
		hitSound.dispose();
		startupSound.dispose();
		explodeSound.dispose();
		deathSound.dispose();
		sineSound.dispose();
		uiSound.dispose();
		clickSound.dispose();
	}

}
