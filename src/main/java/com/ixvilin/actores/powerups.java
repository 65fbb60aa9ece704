/*
 * Falling, spinning pickup whose texture depends on tipo: 1 uses the gun image, 2 the health
 * image, and any other value falls back to the gun image. A Rectangle and a Polygon are sized from
 * the texture; act moves the actor and the polygon by the same amounts so the polygon keeps
 * matching the drawn sprite, while bb keeps its starting position.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixvilin.ii.MyGdxGame;

public class powerups extends Actor {

	public int tipo;
	private TextureRegion power;
	public Rectangle bb;
	public Polygon polygon;

	public powerups(float x, float y, int tipo) {
		this.tipo = tipo;
		switch (tipo) {
			case 1 :
				power = new TextureRegion(MyGdxGame.manager.get("powerupgun.png", Texture.class));
				break;
			case 2 :
				power = new TextureRegion(MyGdxGame.manager.get("poweruphealth.png", Texture.class));
				break;
			default :
				power = new TextureRegion(MyGdxGame.manager.get("powerupgun.png", Texture.class));
				break;
		}
		setSize(power.getRegionWidth(), power.getRegionHeight());
		setPosition(x, y);
		setOrigin(getWidth() / 2, getHeight() / 2);

		bb = new Rectangle(getX(), getY(), getWidth(), getHeight());
		bb.width = getWidth();
		bb.height = getHeight();

		// Corners are in local space, so the polygon's position plus its center origin make rotate
		// turn it about the same center as the sprite.
		polygon = new Polygon(new float[] { 0, 0, bb.width, 0, bb.width,
				bb.height, 0, bb.height });
		polygon.setPosition(x, y);
		polygon.setOrigin(getWidth() / 2, getHeight() / 2);
	}

	@Override
	public void act(float delta) {

		// This is 50 units per second down and 50 degrees per second clockwise, e.g. delta 0.02
		// moves 1 unit and turns 1 degree.
		float velocidad = -50;

		translate(0 * delta, velocidad * delta);

		rotate(velocidad * delta);

		polygon.translate(0 * delta, velocidad * delta);

		polygon.rotate(velocidad * delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		batch.draw(power, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());
	}
}
