package com.ixvilin.ii;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MyGdxGame extends Game implements ApplicationListener {

	/**
	 * The manager is static and is replaced each time regenerar runs. Screens read it through the
	 * class, never a cached copy.
	 */
	public static AssetManager manager;
	public SpriteBatch sb;
	
	// esta variable sirve para poder acceder a la clase que se crea desde la Activity de Android.
	// de esta manera desde el juego podemos realizar el cambio de visibilidad de la publicidad
	public IActivityRequestHandler myRequestHandler;

	public MyGdxGame(IActivityRequestHandler requestHandler) {
		this.myRequestHandler = requestHandler;
		// These constructors only store the game, so building the screens here works before
		// create() and before any asset exists.
		GAMEOVER = new FinalScreen(this);
		GAMEPLAY = new GameplayScreen(this);
		LOADING = new CargandoScreen(this);
		MENU = new MenuScreen(this);
	}

	// estas pantallas se acceden desde la función setScreen de la clase juego
	public final AbstractScreen GAMEOVER;
	public final AbstractScreen GAMEPLAY;
	public final AbstractScreen LOADING;
	public final AbstractScreen MENU;

	// esta función se llama cuando se instancia la primera vez el juego
	@Override
	public void create() {
		
		// la función regenerar crea el SpriteBatch y el asset manager y carga todos los assets
		regenerar();
	}

	// se llama a esta función cuando se destruye el juego
	@Override
	public void dispose() {
		super.dispose();
		manager.dispose();
		sb.dispose();
	}

	// se llama cuando el juego se pausa 
	@Override
	public void pause() {
		super.pause();
	}

	// se llama cuando se resume el juego 
	@Override
	public void resume() {
		super.resume();
		// The old manager, with every asset it loaded, and the old batch are disposed. A new
		// manager starts empty, so after resume every asset is reloaded and the game goes back to
		// the loading screen.
		manager.dispose();
		sb.dispose();
		regenerar();
	}

	private void regenerar() {
		sb = new SpriteBatch();
		// se inicializa el asset manager
		manager = new AssetManager();
		
		// se indica el filtro de reducción Nearest en los parametros del LOADER
		TextureLoader.TextureParameter par = new TextureLoader.TextureParameter();
		// Only the minifying filter is set to Nearest. The magnifying filter keeps the loader's
		// default.
		par.minFilter = Texture.TextureFilter.Nearest;

		// se cargan todas las texturas y los sonidos
		manager.load("loadingtitle.png", Texture.class, par);

		manager.load("navejugador.png", Texture.class, par);
		manager.load("alien.png", Texture.class, par);
		manager.load("navealien.png", Texture.class, par);
		manager.load("bala.png", Texture.class, par);
		manager.load("balaenemiga.png", Texture.class, par);
		manager.load("misil.png", Texture.class, par);
		manager.load("botonesdisparo.png", Texture.class, par);
		manager.load("vidaenemigos.png", Texture.class, par);
		manager.load("vidanave.png", Texture.class, par);
		manager.load("boss1.png", Texture.class, par);
		manager.load("powerupgun.png", Texture.class, par);
		manager.load("poweruphealth.png", Texture.class, par);

		manager.load("fondoestrellado.png", Texture.class, par);
		manager.load("fondoestrellado2.png", Texture.class, par);
		manager.load("Nebula1.png", Texture.class, par);
		manager.load("Nebula2.png", Texture.class, par);
		manager.load("Nebula3.png", Texture.class, par);
		manager.load("meteorBig.png", Texture.class, par);
		manager.load("meteorSmall.png", Texture.class, par);
		
		manager.load("menutitulo.png",Texture.class, par);
		manager.load("menuplay.png",Texture.class, par);
		manager.load("menusalir.png",Texture.class, par);
		
		manager.load("gameover.png",Texture.class, par);
		
		manager.load("shoot.ogg", Sound.class);
		manager.load("explosion.ogg", Sound.class);
		manager.load("invaderkilled.ogg", Sound.class);
		manager.load("sonidomisil.ogg",Sound.class);
		manager.load("sonidomisilexplosion.ogg",Sound.class);
		manager.load("sonidopowerup.ogg",Sound.class);

		
		// para finalizar se indica que se inicialice el juego cargando la pantalla LOADING
		setScreen(LOADING);
		
		// ya que hemos inicializado el juego se le indica que publique la publicidad :)
		myRequestHandler.showAds(true);
	}

	/**
	 * The first argument is ignored. A new FinalScreen carrying punt is always built and shown.
	 */
	public void setScreen(AbstractScreen gameover, int punt) {
		setScreen(new FinalScreen(this,punt));
		
	}

}
