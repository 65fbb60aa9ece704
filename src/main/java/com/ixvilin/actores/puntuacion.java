/*
 * Score label whose public puntuacion is changed from outside; act rebuilds the "SCORE: n" text
 * from it each frame, and draw prints that text at the actor's position.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class puntuacion extends Actor {

	public int fps;
	public String escribir;
	public BitmapFont font;
	public int puntuacion;
	
	public puntuacion(BitmapFont font) {
		this.font = font;
		puntuacion = 0;
		escribir = "SCORE: " + Integer.toString(puntuacion);
	}
	
	public puntuacion(BitmapFont bitmapFont,int puntuacion) {
		this.font = bitmapFont;
		this.puntuacion=puntuacion;
		escribir = "SCORE: " + Integer.toString(puntuacion);
	}

	
	
	@Override
	public void act(float delta) {

		escribir = "SCORE: " + Integer.toString(puntuacion);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		font.draw(batch, escribir, getX(), getY());
	}

}
