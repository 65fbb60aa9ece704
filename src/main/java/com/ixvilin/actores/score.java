/*
 * High score label: the value is fixed at construction, so act rebuilds the same "HIGHSCORE: n"
 * text each frame.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class score extends Actor {

	private int puntuacion;
	public String escribir;
	public BitmapFont font;
	
	public score(BitmapFont font, int puntuacion) {
		this.puntuacion = puntuacion;
		this.font = font;
		// The scale is set on the font passed in, so every other user of that font object also
		// draws at 2.7.
		this.font.setScale(2.7f);
		escribir = "HIGHSCORE: " + Integer.toString(puntuacion);
	}
	
	@Override
	public void act(float delta) {

		escribir = "HIGHSCORE: " + Integer.toString(puntuacion);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		font.draw(batch, escribir, getX(), getY());
	}

}
