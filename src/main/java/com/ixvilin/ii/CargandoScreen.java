package com.ixvilin.ii;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;

public class CargandoScreen extends AbstractScreen {

	public CargandoScreen(MyGdxGame game) {
		super(game);

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);


		// Se actualiza el asset manager y cuando este acabe de cargar todos los assets se cambia a la pantalla de menu
		if (MyGdxGame.manager.update()) {
			game.setScreen(game.MENU);
		}
				
		// pintar la textura de carga
		game.sb.begin();
		// The first frames run before this texture is ready, so it is only drawn once it is
		// loaded.
		if (MyGdxGame.manager.isLoaded("loadingtitle.png")) {
			int x = Gdx.graphics.getWidth();
			int y = Gdx.graphics.getHeight();
			game.sb.draw(MyGdxGame.manager.get("loadingtitle.png",Texture.class), 0, 0,x,y);
		}
		game.sb.end(); 
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {


	}


	@Override
	public void dispose() {

	}

}
