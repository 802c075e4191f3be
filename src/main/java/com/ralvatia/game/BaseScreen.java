package com.ralvatia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ralvatia.assets.Assets;

/**
 * Base screen with a fixed 480x800 virtual stage stretched to the window. state gates act/draw: 1
 * inactive, 2 drawing.
 */
public class BaseScreen implements Screen
{
	/*
	 * State indicators: 1 = inactive, 2 = active and drawing.
	 */
	protected int state = 1;
	
	/*
	 * General rendering components.
	 */
	private OrthographicCamera camera;
	private Viewport viewport;
	protected Stage stage;
	protected Skin skin;
	
	public BaseScreen()
	{
		camera = new OrthographicCamera(480, 800);
		camera.setToOrtho(false);
		// Half of 480x800, which centres the camera on the virtual area.
		camera.position.set(240.0f, 400.0f, 0);
		camera.update();
		viewport = new StretchViewport(480, 800, camera);
		stage = new Stage(viewport);
		// Input is taken at construction. show() takes it again because a later-built screen may
		// have claimed it.
		Gdx.input.setInputProcessor(stage);
		skin = new Skin(Gdx.files.internal("uiskin.json"));
		skin.add("default", skin);
	}
	
	/* 
	 * Main screen cycle methods.
	 */
	
	@Override
	public void dispose()
	{
		state = 1;
		stage.dispose();
		// The skin holds itself as "default"; it is taken out so that dispose() doesn't recurse.
		skin.remove("default", Skin.class);
		skin.dispose();
	}

	@Override
	public void hide() {state = 1;}

	@Override
	public void pause() {state = 1;}
	
	@Override
	public void render(float delta)
	{
		if(state == 2)
		{
			stage.act(delta);
			stage.draw();
		}
	}

	@Override
	public void resize(int width, int height)
	{
		viewport.update(width, height, true);
		stage.getViewport().update(width, height, false);
		// Drawing restarts once a size is known.
		state = 2;
	}

	@Override
	public void resume()
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Blocks until queued assets finish loading. The screen stays inactive unless the
		// manager reports success; fetchAssets below then runs once.
		Assets.manager.finishLoading();
		if(Assets.manager.update())
		{
			Assets.fetchAssets();
			state = 2;
		}
	}

	@Override
	public void show()
	{
		state = 2;
		Gdx.input.setInputProcessor(stage);
	}
}
