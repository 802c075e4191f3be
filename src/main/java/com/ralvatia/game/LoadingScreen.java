/*
 * Shows asset loading as a background that fades from white toward black as progress rises, and
 * switches to the main menu once loading completes. The other Screen callbacks do nothing.
 */
package com.ralvatia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.assets.Assets;

public final class LoadingScreen implements Screen {
	@Override
	public final void dispose() {
	}

	@Override
	public final void hide() {
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void render(float delta) {
	    float progress = Assets.manager.getProgress();
		
	    // At progress 0.25 each channel is 0.75, a light grey; at 1.0 the clear color is black.
	    Gdx.gl.glClearColor(1 - progress, 1 - progress, 1 - progress, 1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    
	    // Assets are fetched once, after the manager reports that loading is complete.
	    if (Assets.manager.update()) {
	    	Assets.fetchAssets();
	    	((WaveJumpGame)Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
	    }
	}

	@Override
	public final void resize(int width, int height) {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void show() {
	}
}
