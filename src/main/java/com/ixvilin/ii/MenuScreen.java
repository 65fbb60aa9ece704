package com.ixvilin.ii;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ixvilin.actores.fondoestrellado;
import com.ixvilin.actores.score;

import java.util.ArrayList;

public class MenuScreen extends AbstractScreen {

	private Texture titulo, jugar, salir;
	private Stage sg;
	private ArrayList<fondoestrellado> fondoestrellas;
	private ArrayList<fondoestrellado> fondoestrellas2;
	private Image tit, jug, sal;
	int record;
	private score puntos;
	private Group fondo;
	private Group fondo2;

	public MenuScreen(MyGdxGame game) {
		super(game);
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		comprobarListas();

		sg.act();

		sg.draw();
	}

	/**
	 * Each strip is 256 high. A strip is dropped once its top goes below 0, and a new one is
	 * stacked at y+256 when the last strip's top is below the stage's top.
	 */
	private void comprobarListas() {
		// movemos los dos fondos uno con respecto al otro dando una sensación de tridimensionalidad
		for (int i = 0; i < fondoestrellas.size(); i++) {
			// si la imagen llega a una coordenada especificada se elimina y se crea otra y se pone al final de la lista
			if (fondoestrellas.get(i).getY() + 256 < 0) {
				// Strips are added to the group in list order, so its first child is the oldest
				// strip.
				fondo.getChildren().removeIndex(0);
				fondoestrellas.get(i).remove();
				// After removing index i, the next strip moves into index i and is not checked
				// again until the next frame.
				fondoestrellas.remove(i);
			}
			// si el ultimo elemento de la lista ya no es visible se crea
			if (fondoestrellas.size() - 1 == i
					&& fondoestrellas.get(i).getY() + 256 < sg.getHeight()) {
				fondoestrellado fe = new fondoestrellado(sg.getWidth(), 256,
						fondoestrellas.get(i).getY() + 256,1);
				fondoestrellas.add(fe);
				fondo.addActor(fe);
			}
		}

		for (int i = 0; i < fondoestrellas2.size(); i++) {
			// si la imagen llega a una coordenada especificada se elimina y se
			// crea otra y se pone al final de la lista
			if (fondoestrellas2.get(i).getY() + 256 < 0) {
				fondo2.getChildren().removeIndex(0);
				fondoestrellas2.get(i).remove();
				fondoestrellas2.remove(i);
			}
			// si el ultimo elemento de la lista ya no es visible se crea
			if (fondoestrellas2.size() - 1 == i
					&& fondoestrellas2.get(i).getY() + 256 < sg.getHeight()) {
				fondoestrellado fe = new fondoestrellado(sg.getWidth(), 256,
						fondoestrellas2.get(i).getY() + 256,2);
				fondoestrellas2.add(fe);
				fondo2.addActor(fe);
			}
		}
	}

	@Override
	public void show() {

		titulo = MyGdxGame.manager.get("menutitulo.png", Texture.class);
		jugar = MyGdxGame.manager.get("menuplay.png", Texture.class);
		salir = MyGdxGame.manager.get("menusalir.png", Texture.class);
		
		// creamos el stage y la propiedad highscore
		sg = new Stage(480, 640, true, game.sb);

		Preferences highscore = Gdx.app.getPreferences("highscores");
		// Reads the stored record, or 0 if none has been saved yet.
		record = highscore.getInteger("score", 0);
		
		// creamos las listas de actores fondo estrellado
		fondoestrellas = new ArrayList<fondoestrellado>();
		fondoestrellas2 = new ArrayList<fondoestrellado>();

		fondo =  new Group();
		fondo2 =  new Group();
		
		tit = new Image(titulo);
		// Centring uses the image's size before setBounds, that is the texture's own size. The
		// drawn size then becomes 256x128.
		tit.setBounds(sg.getWidth() / 2 - tit.getWidth() / 2, sg.getHeight()-tit.getHeight()*2, 256, 128);

		jug = new Image(jugar);
		// el listener del boton de jugar cambia a la pantalla del Gameplay
		jug.addListener(new InputListener() {
	
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// The banner is hidden before gameplay. FinalScreen shows it again when returning
				// to the menu.
				game.myRequestHandler.showAds(false); 
				game.setScreen(game.GAMEPLAY);
				return true;
			}
		});
		jug.setBounds(sg.getWidth() / 2 - jug.getWidth() / 2,
				(sg.getHeight() / 3) + jug.getHeight(), 128, 64);

		sal = new Image(salir);
		sal.setBounds(sg.getWidth() / 2 - sal.getWidth() / 2,
				(sg.getHeight() / 4), 128, 64);
		// el listener del boton de salir cierra el juego
		sal.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Gdx.app.exit();
				return true;
			}

		});

		// Aqui ocurre la magia crear dos secuencias de imagenes de fondo estrellado a distintas
		// velocidades y ponerlas una delante de la otra para que el efecto de movimiento sea mas impresionante
		for (int f = 0; f < sg.getHeight(); f +=256) {
			fondoestrellado fe = new fondoestrellado(sg.getWidth(), 256,f,1);
			fondoestrellas.add(fe);
			fondo.addActor(fe);		
			
			fondoestrellado fe1 = new fondoestrellado(sg.getWidth(), 256,f,2);
			fondoestrellas2.add(fe1);
			fondo2.addActor(fe1);
		}

		puntos = new score(new BitmapFont(
				Gdx.files.internal("fipps.fnt"),false),record);
	
		puntos.setPosition(sg.getWidth()/2 - puntos.font.getBounds(puntos.escribir).width/2 , sal.getY() - sal.getHeight());

		// The stage must receive input for the button listeners to fire. hide clears it again.
		Gdx.input.setInputProcessor(sg);
		// Order of addition is drawing order: both backgrounds at the back, then title and
		// buttons, with the score on top.
		sg.addActor(fondo);
		sg.addActor(fondo2);
		sg.addActor(tit);
		sg.addActor(jug);
		sg.addActor(sal);
		sg.addActor(puntos);
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
		sg.dispose();
		puntos.font.dispose();
	}

	@Override
	public void dispose() {

	}
	
	@Override
	public void resize(int w, int h) {
		// Keeping the aspect ratio can stretch one stage dimension, so every position is
		// recomputed from the new size.
		sg.setViewport(480,640,true);
		tit.setBounds(sg.getWidth() / 2 - tit.getWidth() / 2, sg.getHeight()-tit.getHeight()*2, 256, 128);
		jug.setBounds(sg.getWidth() / 2 - jug.getWidth() / 2,
				(sg.getHeight() / 3) + jug.getHeight(), 128, 64);
		sal.setBounds(sg.getWidth() / 2 - sal.getWidth() / 2,
				(sg.getHeight() / 4), 128, 64);
		puntos.setPosition(sg.getWidth()/2 - puntos.font.getBounds(puntos.escribir).width/2 , sal.getY() - sal.getHeight());
	}
}
