/*
 * Gives every screen the game it belongs to and empty resize, pause and resume bodies, so each
 * screen overrides only the Screen callbacks it uses.
 */
package com.ixvilin.ii;

import com.badlogic.gdx.Screen;

/**
 * Base de todas las pantallas: guarda el juego para que cada pantalla pueda usar su SpriteBatch,
 * cambiar de pantalla y pedir a la actividad que muestre u oculte la publicidad.
 */
public abstract class AbstractScreen implements Screen {

	protected final MyGdxGame game;

	public AbstractScreen(MyGdxGame game) {
		this.game = game;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
