/*
 * A homing enemy missile with a particle trail. Every act it re-aims at the ship's centre at a
 * fixed speed, turns its sprite, collision polygon and trail to that heading, and sets explotar
 * after 5 seconds so that outside code can act on it.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixvilin.ii.MyGdxGame;

public class misilenemigo extends Actor{
	//ATRIBUTOS
	public Vector2
	     position=new Vector2();
	private nave ship;
	private Vector2 velocity;
	private TextureRegion
	    misil;
	private float tiempo=0;
	public boolean explotar=false;
 
	public Rectangle
    bb;
	public Polygon 
    polygon;  
	public ParticleEffect
	effect;
	
	public misilenemigo(Vector2 velocity,nave ship, float x,float y) {
		this.ship=ship;
		this.velocity=velocity;
		misil=new TextureRegion(MyGdxGame.manager.get("misil.png",
				Texture.class));
		setSize(misil.getRegionWidth(), misil.getRegionHeight() );
		setPosition(x, y);
		setOrigin(getWidth() / 2, getHeight() / 2);
	    bb=new Rectangle(getX(), getY(), getWidth(), getHeight());
	    bb.width = getWidth();
	    bb.height = getHeight();
	   // The polygon is a box the size of the sprite; with its origin at the centre, setRotation
	   // turns it the same way as the drawn missile.
	   this.polygon=new Polygon(new float[]{0, 0, bb.width, 0, bb.width,
				bb.height,  0, bb.height});
	   this.polygon.setPosition(x,y);
	   this.polygon.setOrigin(getOriginX(),getOriginY());
	   	effect=new ParticleEffect();
		effect.load(Gdx.files.internal("efectos/efectomisil.p"),Gdx.files.internal("efectos"));
		effect.setPosition(getX()+getWidth()/2,getY()+getHeight());
		effect.start();
		
	}
	@Override
	public void act(float delta) {
		   // The velocity is recomputed every frame from the missile centre to the ship centre, so
		   // the speed given at construction is replaced by 175 on the first act; set also writes
		   // into the vector passed to the constructor. A ship 100 units straight to the right
		   // gives (175,0) and an angle of 0 degrees.
		   this.velocity.set((ship.getX()+ship.getWidth()/2-(getX()+this.getWidth()/2)),(ship.getY()+ship.getHeight()/2-(getY()+this.getHeight()/2))).nor().scl(175);
		   float angle=this.velocity.angle();
	       float xx=this.velocity.x*delta;
	       float yy=this.velocity.y*delta;
	       this.translate(xx, yy);
	       this.setRotation(angle);
	       this.polygon.translate(xx, yy);
	       this.polygon.setRotation(angle);
	       this.tiempo+=delta;
	       if(this.tiempo>5){
	    	explotar=true;
	        }
	       // Each emitter's angle is pinned to the heading so the trail follows the missile's
	       // turns.
	       for (int i=0; i<effect.getEmitters().size; i++) {
	    	   effect.getEmitters().get(i).getAngle().setLow(angle);
	    	   effect.getEmitters().get(i).getAngle().setHigh(angle);
	    	   
				}
	       effect.setPosition(getX()+getWidth()/2,getY()+getHeight()/2);
	       effect.update(delta);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
	batch.draw(misil,  getX(), getY(), 
				   getOriginX(), getOriginY(), 
				   getWidth(), getHeight(), 
				   getScaleX(), getScaleY(), getRotation());
	effect.draw(batch);
	}

}
