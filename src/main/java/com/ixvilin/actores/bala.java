/*
 * Player bullet that rises at 300 units per second, alternating between two animation frames cut
 * side by side from bala.png, and carries a rectangle and a polygon for hit tests.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixvilin.ii.MyGdxGame;

public class bala extends Actor {

	private TextureRegion bala;
	private float estado;
	private Texture balatotal = MyGdxGame.manager.get("bala.png", Texture.class);

	private TextureRegion[] walkFrames;
	private Animation walkAnimation;
	public Rectangle bb;
	public Polygon polygon;

	public bala(float posX, float posY) {

		TextureRegion[][] tmp = TextureRegion.split(balatotal,
				balatotal.getWidth() / 2, balatotal.getHeight() / 1);

		walkFrames = new TextureRegion[2];
		int index = 0;
		for (int i = 0; i < 1; i++) {
			for (int j = 0; j < 2; j++) {
				walkFrames[index++] = tmp[i][j];
			}
		}

		// Each frame shows for 0.2 s, and act requests it with looping on, so the two frames
		// alternate.
		walkAnimation = new Animation(0.2f, walkFrames);

		// The size is fixed at 16x32 whatever the texture size, and the frames are stretched to
		// fit it.
		setSize(16, 32);
		setPosition(posX, posY);
		setOrigin(this.getWidth() / 2, this.getHeight() / 2);

		bb = new Rectangle(getX(), getY(), getWidth(), getHeight());

		bb.x = posX;
		bb.y = posY;
		bb.width = getWidth();
		bb.height = getHeight();

		polygon = new Polygon(new float[] { 0, 0, bb.width, 0, bb.width,
				bb.height, 0, bb.height });

		polygon.setPosition(posX, posY);
		polygon.setOrigin(this.getOriginX(), this.getOriginY());
	}

	@Override
	public void act(float delta) {

		estado += delta;
		float xx = (0) * delta;
		float yy = (300) * delta;

		// bb takes the position before this frame's move, so it trails the sprite by one step,
		// while the polygon moves with the actor.
		bb.x = getX();
		bb.y = getY();
		translate(xx, yy);
		polygon.translate(xx, yy);
		// The drawn frame is set only here, so draw expects act to have run first.
		bala = walkAnimation.getKeyFrame(estado, true);

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		batch.draw(bala, this.getX(), this.getY(), this.getOriginX(),
				this.getOriginY(), this.getWidth(), this.getHeight(),
				this.getScaleX(), this.getScaleY(), this.getRotation());

	}

}
