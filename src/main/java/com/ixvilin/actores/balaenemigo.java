/*
 * Enemy bullet that flies in a straight line at the velocity given when it is built, keeping a
 * rectangle and a polygon for hit tests.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixvilin.ii.MyGdxGame;

public class balaenemigo extends Actor
{
	public Vector2 velocity;

	private TextureRegion bala;

	public Rectangle bb;
	public Polygon polygon;

	
	public balaenemigo(Vector2 velocity,float posX, float posY) 
	{
		// The vector is stored, not copied, so any change the caller makes to it changes this
		// bullet's flight.
		this.velocity = velocity;
		bala = new TextureRegion(MyGdxGame.manager.get("balaenemiga.png",Texture.class));
		setSize(bala.getRegionWidth(), bala.getRegionHeight());
		setPosition(posX, posY);
		setOrigin(this.getWidth()/2,this.getHeight()/2);
		
		bb = new Rectangle(getX(),getY(),getWidth(),getHeight());
		bb.width = getWidth();
		bb.height = getHeight();
		polygon = new Polygon(new float[] { 0,0,bb.width,0,bb.width,bb.height,0,bb.height });

		polygon.setPosition(posX,posY);
		polygon.setOrigin(this.getOriginX(), this.getOriginY());
		
	}

	
	
	@Override
	public void act(float delta)
	{
		
		// Velocity is in units per second: a velocity of (0,-300) moves the bullet 5 units down in
		// a 1/60 s frame.
		float xx = velocity.x * delta;
		float yy = velocity.y * delta;
	
		translate(xx,yy);
		// bb is updated after the move, so it matches the drawn position.
		bb.x = getX();
		bb.y = getY();
		polygon.translate(xx,yy);
		
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{

		batch.draw(bala, this.getX(), this.getY(), this.getOriginX(),
				this.getOriginY(), this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(),
				this.getRotation());	
		
	}

}
