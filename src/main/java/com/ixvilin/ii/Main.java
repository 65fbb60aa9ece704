/*
 * Opens the game in a 480 by 640 window and passes itself to MyGdxGame as the handler of its
 * banner requests.
 */
package com.ixvilin.ii;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Arranque de escritorio. Un escritorio no tiene anuncio, así que showAds solo lo anota en el log.
 */
public class Main implements IActivityRequestHandler {

	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "ii";
		cfg.width = 480;
		cfg.height = 640;
		// libGDX 0.9.9 then gives the game a GL ES 1.x context, not GL20.
		cfg.useGL20 = false;
		new LwjglApplication(new MyGdxGame(new Main()), cfg);
	}

	@Override
	public void showAds(boolean show) {
		Gdx.app.log("ii", "showAds " + show);
	}
}
