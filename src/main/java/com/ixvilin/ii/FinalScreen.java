package com.ixvilin.ii;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ixvilin.actores.puntuacion;

public class FinalScreen extends AbstractScreen {

	private Texture fin;
	private Image fina;
	private Stage sg;
	float tiempo = 0;
	private puntuacion puntos;
	private int puntuacion;

	public FinalScreen(MyGdxGame game) {
		super(game);
	}
	
	/**
	 * The score comes from here. The one-argument constructor leaves it at 0.
	 */
	public FinalScreen(MyGdxGame game, int punt) {
		super(game);
		puntuacion = punt;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		sg.act();

		sg.draw();
		
		// dejar un tiempo para que el jugador no cambie de pantalla muy rapido
		tiempo += delta;
		// Touches only count after more than one second on this screen, so a tap carried over from
		// gameplay doesn't skip it.
		if (Gdx.input.isTouched() && tiempo > 1) {
			game.setScreen(game.MENU);
			game.myRequestHandler.showAds(true);
		}
	}

	@Override
	public void show() {
		tiempo = 0;
		
		// crear el stage y la imagen para el fondo
		sg = new Stage(480,640,true, game.sb);
		fin = MyGdxGame.manager.get("gameover.png",Texture.class);
		fina = new Image(fin);
		fina.setBounds(sg.getWidth()/2 - fina.getWidth()/2,
				sg.getHeight()/2 - fina.getHeight()/2,
				fina.getWidth(),fina.getHeight());
		
		puntos = new puntuacion(new BitmapFont(
				Gdx.files.internal("fipps.fnt"),false),puntuacion);
		puntos.font.setScale(2f);
		// The score is centred horizontally and sits one text height above the top of the
		// game-over image.
		puntos.setPosition(sg.getWidth()/2 - puntos.font.getBounds(puntos.escribir).width/2 , fina.getY()  +fina.getHeight() + puntos.font.getBounds(puntos.escribir).height);

		
		
		sg.addActor(fina);
		sg.addActor(puntos);
	}

	@Override
	public void hide() {
		// show builds a new stage and font every time, so they are disposed each time the screen is
		// left.
		sg.dispose();
		puntos.font.dispose();
	}

	@Override
	public void dispose() {

	}
}
