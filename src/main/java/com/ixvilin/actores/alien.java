/*
 * Enemy actor that drifts around a bounded area, turns to face the player ship, fires at it on a
 * timer and draws a health bar above itself. The constructor picks one of four types at random,
 * and the type sets the texture and the fire interval. Types 3 and 4 fire missiles, while types 1
 * and 2 fire bullets. Each shot is built through the shared pools and added both to the caller's
 * list and to the caller's group, so the owner can test it for hits and draw it.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ixvilin.ii.MyGdxGame;

import java.util.ArrayList;
import java.util.Random;

public class alien extends Actor {

	private balaenemigo bala;
	private misilenemigo misil;
	private float tiempoDisparar = 1;

	private float tiempoDisparo = 0;
	private int direccion = -100;
	float estado = 0f;
	private float time = 0;
	private int direccionx = 0;
	public Vector2 position = new Vector2();
	public Vector2 posicion = new Vector2();
	public Vector2 velocity = new Vector2();
	private nave ship;
	public int vida;
	public int vidatotal;

	private ArrayList<balaenemigo> balas;
	private ArrayList<misilenemigo> misiles;
	private Poolbalaenemigo balaenemigopool;
	private Poolmisilenemigo misilenemigopool;
	private Group balasenemigas, misilesenemigos;
	private Texture vidaenemigo;
	private TextureRegion[][] vidaenemigos;
	private Random r;
	private int tipoalien;

	private Texture alientexture;

	private TextureRegion[] walkFrames;
	int ancho;
	int alto;
	private Animation walkAnimation;
	private TextureRegion alien;
	public Rectangle bb;
	float vidaadibujar;

	public alien(nave jugador, ArrayList<balaenemigo> balas,
			Poolbalaenemigo balaenemigopool, Group balasenemigas,
			ArrayList<misilenemigo> misiles2, Group misilesenemigos,
			Poolmisilenemigo misilenemigopool, int vida) {

		this.vida = vida;
		vidatotal = vida;
		this.balasenemigas = balasenemigas;
		ship = jugador;
		this.balas = balas;
		misiles = misiles2;
		this.balaenemigopool = balaenemigopool;
		this.misilenemigopool = misilenemigopool;
		this.misilesenemigos = misilesenemigos;

		vidaenemigo = MyGdxGame.manager.get("vidaenemigos.png", Texture.class);
		// Splits the health texture into two stacked halves: [0][0] is the filled bar and [1][0]
		// is its background.
		vidaenemigos = TextureRegion.split(vidaenemigo,
				vidaenemigo.getWidth() / 1, vidaenemigo.getHeight() / 2);
		r = new Random();
		// nextInt(4) gives 0 to 3, so tipoalien is 1 to 4; types 1 and 4 use alien.png, and types
		// 2 and 3 use navealien.png.
		switch (r.nextInt(4)) {
		case 0:
			tipoalien = 1;
			alientexture = MyGdxGame.manager.get("alien.png", Texture.class);
			alien = new TextureRegion(MyGdxGame.manager.get("alien.png",
					Texture.class));

			break;
		case 1:
			tipoalien = 2;
			alientexture = MyGdxGame.manager.get("navealien.png",
					Texture.class);
			break;
		case 2:
			tipoalien = 3;
			alientexture = MyGdxGame.manager.get("navealien.png",
					Texture.class);
			break;
		case 3:
			tipoalien = 4;
			alientexture = MyGdxGame.manager.get("alien.png", Texture.class);
			break;
		default:
			tipoalien = 1;
			alientexture = MyGdxGame.manager.get("alien.png", Texture.class);
			break;
		}

		TextureRegion[][] tmp = TextureRegion.split(alientexture,
				alientexture.getWidth() / 2, alientexture.getHeight() / 1);

		walkFrames = new TextureRegion[2];
		int index = 0;
		for (int i = 0; i < 1; i++) {
			for (int j = 0; j < 2; j++) {
				walkFrames[index++] = tmp[i][j];
			}
		}
		// The actor is drawn at twice the size of one frame: a 64x32 texture gives 32x32 frames
		// and a 64x64 actor.
		ancho = ((alientexture.getWidth() / 2) * 2);
		alto = (alientexture.getHeight() * 2);
		walkAnimation = new Animation(0.5f, walkFrames);
		walkAnimation.setPlayMode(Animation.LOOP_PINGPONG);

		alien = walkAnimation.getKeyFrame(0, true);

		setSize(ancho, alto);
		setOrigin(ancho / 2, alto / 2);
		bb = new Rectangle(getX(), getY(), ancho, alto);

		// Seconds between shots: type 2 fires fastest at 0.5 s and type 3 slowest at 1.5 s.
		switch (tipoalien) {
		case 1:
			tiempoDisparar = 1;
			break;
		case 2:
			tiempoDisparar = 0.5f;
			break;
		case 3:
			tiempoDisparar = 1.5f;
			break;
		case 4:
			tiempoDisparar = 1f;
			break;
		default:
			tiempoDisparar = 1;
			break;
		}
		
		
		vidaadibujar = getWidth();
	}

	/**
	 * Sets the horizontal speed. It is replaced once time next passes 1 second.
	 */
	public void setDireccionx(int direccionx) {

		this.direccionx = direccionx;

	}

	public synchronized void setvida(int cantidad) {

		this.vida = cantidad;
	}

	public int getvida() {

		return vida;
	}

	@Override
	public void act(float delta) {

		time += delta;
		position.set(getX(), getY());

		// Only the direction of posicion matters here, since the length cap of 300 does not change
		// the angle used for rotation.
		posicion.set(ship.getX() - this.getX(), ship.getY() - this.getY())
				.nor()
				.scl(Math.min(position.dst(ship.getX(), ship.getY()), 300));

		setRotation(posicion.angle() + 90);
		r = new Random();
		// Each time the timer passes one second, the horizontal speed is redrawn from -99 to 99
		// units per second.
		if (time > 1) {

			if (r.nextInt(2) == 0) {
				direccionx = r.nextInt(100);
			} else
				direccionx = -r.nextInt(100);
			time = 0;
		}

		tiempoDisparo += delta;
		if (tiempoDisparo > tiempoDisparar) {
			// A fresh vector is needed for each shot because balaenemigo stores the vector it is
			// given as its velocity, so reusing one would change shots already in flight.
			velocity = new Vector2();

			// Aims at the ship's corner but scales by the distance to its centre, with a floor of
			// 300: a ship 500 units away gets a shot at 500 units per second, and one 100 units
			// away gets a shot at 300.
			velocity.set(
					ship.getX() - this.getX(),
					ship.getY() - this.getY())
					.nor()
					.scl(Math.max(position.dst(ship.getX() + ship.getWidth()
							/ 2, ship.getY() + ship.getHeight() / 2), 300));

			// Missiles start at the alien's corner, while bullets start at its centre through the
			// origin offset.
			if (tipoalien == 3 || tipoalien == 4) {

				misil = misilenemigopool.obtain(velocity, ship, getX(), getY());

				misiles.add(misil);
				misilesenemigos.addActor(misil);
				MyGdxGame.manager.get("sonidomisil.ogg", Sound.class).play();

			} else {

				bala = balaenemigopool.obtain(velocity, getX() + getOriginX(),
						getY() + getOriginY());
				balas.add(bala);
				balasenemigas.addActor(bala);

				MyGdxGame.manager.get("shoot.ogg", Sound.class).play();

			}

			// Resetting to zero rather than subtracting discards the time past the threshold.
			tiempoDisparo = 0;
		}

		this.translate(direccionx * delta, direccion * delta);

		// Speeds flip only while moving further past a bound, so an alien still outside after a
		// move is not flipped back and forth every frame. It bounces between x 70 and 400 and
		// between y 40 and 400.
		if ((this.getX() < 70) && direccionx < 0) {
			direccionx = -direccionx;
		}

		else if ((this.getX() > 400) && direccionx > 0) {
			direccionx = -direccionx;
		}

		if ((this.getY() < 40) && direccion < 0) {
			direccion = -direccion;
		}

		else if ((this.getY() > 400) && direccion > 0) {
			direccion = -direccion;
		}

		bb.x = getX();
		bb.y = getY();
		
		
		// getWidth() makes this float arithmetic: a width of 64 with 3 of 5 life gives 38.4, and
		// negative life is clamped to an empty bar.
		vidaadibujar = (getWidth()*getvida()/vidatotal);
		if(vidaadibujar<0){vidaadibujar=0;}

		// Animación

		estado += delta;

		alien = walkAnimation.getKeyFrame(estado, true);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		
		batch.draw(alien, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());
		
		// Draws the background bar at full width, then the filled bar at vidaadibujar width on
		// top, both unrotated just above the sprite.
		batch.draw(vidaenemigos[1][0], getX(),getY()+getHeight(), getOriginX(), getOriginY(),
				 getWidth(), vidaenemigos[0][0].getRegionHeight(), getScaleX(), getScaleY(),0);
		
		batch.draw(vidaenemigos[0][0], getX(),getY()+getHeight(), getOriginX(), getOriginY(), vidaadibujar, vidaenemigos[1][0].getRegionHeight(), getScaleX(), getScaleY(),0);
		
		

	}

}
