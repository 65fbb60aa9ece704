/*
 * Small meteor that drifts down and sideways at a random speed while spinning, keeping a polygon
 * in step with the sprite for collision tests.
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

public class asteroidePequeno extends Actor
{

	private int angulo;
	private int direccrot;
	private TextureRegion asteroide;
	
	
	public int multi;
	public Rectangle bb;
	public Polygon polygon;
	private int x,y;
	
	

	public asteroidePequeno(int random,float posX,float posY) 
	{
		
		
		Random r = new Random();
		angulo = r.nextInt(40);
		direccrot= r.nextInt(2);
		
		if(direccrot==1){
			angulo = -angulo;
		}
				
		asteroide = new TextureRegion(MyGdxGame.manager.get("meteorSmall.png",Texture.class));
		
		// random sets the largest shrink factor: multi runs from 1 to random, and a random below 1
		// makes nextInt throw.
		multi = r.nextInt(random)+1;
		
		setSize(asteroide.getRegionWidth()/multi, asteroide.getRegionHeight()/multi);
		setPosition(posX, posY);
		setOrigin(this.getWidth()/2,this.getHeight()/2);
		
		bb = new Rectangle(getX(),getY(),getWidth(),getHeight());

		bb.x = getX();
		bb.y = getY();
		bb.width = getWidth();
		bb.height = getHeight();
		
		polygon = new Polygon(new float[] { 0,0,bb.width,0,bb.width,bb.height,0,bb.height });

		polygon.setPosition(posX,posY);
		polygon.setOrigin(this.getOriginX(), this.getOriginY());
		
		// Drift components: x runs from -48 to 48 and y from 0 to 49, and act scales them.
		x=r.nextInt(49);
		y=r.nextInt(50);
		
		if(r.nextInt(2)==1){
			x=-x;
		}
	}

	
	
	@Override
	public void act(float delta)
	{
		
		// Horizontal speed is 3x and vertical speed is -2y, so the meteor always moves down or
		// stays level: x -10 and y 25 give -30 and -50 units per second.
		float xx = (x*3) * delta;
		float yy = (-2*y) * delta;
		float angle = angulo*delta;
		
		translate(xx,yy);
		rotate(angle);
		
		// Applying the same move and turn as the actor keeps the polygon over the sprite.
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
