/*
 * Particle effect that sticks to a ship at a random spot in its upper half: the constructor loads
 * the effect and picks the offset once, act advances it and moves it after the ship each frame,
 * and limpiar disposes it.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;

public class particulasnave extends Actor {

	public ParticleEffect effect;
	private nave ship;
	// desplazamiento aleatorio del efecto respecto a la nave
	int offsetX, offsetY;

	public particulasnave(nave ship) {
		Random r = new Random();
		this.ship = ship;
		effect = new ParticleEffect();
		effect.load(Gdx.files.internal("efectos/particulasnavetocada.p"),
				Gdx.files.internal("efectos"));

		// The x offset falls in 7..width-1, e.g. width 32 gives nextInt(25)+7; a width of 7 or
		// less makes nextInt throw.
		offsetX = r.nextInt((int) ship.getWidth() - 7) + 7;
		offsetY = r.nextInt((int) (ship.getHeight() / 2) - 7) + 7;
	}

	@Override
	public void act(float delta) {
		effect.update(delta);

		effect.setPosition(ship.getX() + offsetX,
				ship.getY() + offsetY + (ship.getHeight() / 2));
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		effect.draw(batch);
	}

	public void limpiar() {
		effect.dispose();
	}

}
