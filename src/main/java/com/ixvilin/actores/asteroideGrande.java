/*
 * Large meteor that falls straight down at 100 units per second while spinning at a random rate,
 * keeping a polygon in step with the sprite for collision tests.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixvilin.ii.MyGdxGame;

import java.util.Random;

public class asteroideGrande extends Actor
{

	private int angulo;
	private int direccrot;
	private TextureRegion asteroide;
	
	
	public int multi;
	public Rectangle bb;
	public Polygon polygon;
	

	public asteroideGrande(float posX,float posY) 
	{
		
		Random r = new Random();
		// Spin is 0 to 39 degrees per second and is negated half the time.
		angulo = r.nextInt(40);
		direccrot= r.nextInt(2);
		
		if(direccrot==1){
			angulo = -angulo;
		}
				
		asteroide = new TextureRegion(MyGdxGame.manager.get("meteorBig.png",Texture.class));
		
		// multi runs from 1 to 3 and shrinks the sprite by integer division: a 101-pixel-wide
		// region becomes 101, 50 or 33 wide.
		multi = r.nextInt(3)+1;
		
		setSize(asteroide.getRegionWidth()/multi, asteroide.getRegionHeight()/multi);
		setPosition(posX, posY);
		setOrigin(this.getWidth()/2,this.getHeight()/2);
		
		bb = new Rectangle(getX(),getY(),getWidth(),getHeight());

		bb.x = getX();
		bb.y = getY();
		bb.width = getWidth();
		bb.height = getHeight();
		
		// The polygon is a rectangle in local coordinates, placed at the spawn point and turned
		// about the sprite's centre.
		polygon = new Polygon(new float[] { 0,0,bb.width,0,bb.width,bb.height,0,bb.height });

		polygon.setPosition(posX,posY);
		polygon.setOrigin(this.getOriginX(), this.getOriginY());
	}

	
	
	@Override
	public void act(float delta)
	{
		
		float xx = 0 * delta;
		float yy = (-100) * delta;
		float angle = angulo*delta;
		
		translate(xx,yy);
		rotate(angle);
		
		// The polygon gets the same move and turn as the actor, so its transformed vertices stay
		// over the sprite.
		polygon.translate(xx,yy);
		polygon.rotate(angle);
		
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		batch.draw(asteroide, this.getX(), this.getY(), this.getOriginX(),
				this.getOriginY(), this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(),
				this.getRotation());	
		
		
		
	}

}
