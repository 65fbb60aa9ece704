/*
 * The boss enemy drifts and bounces near the top of the screen, fires paired bullet volleys on two
 * timers and, from wave 2 on, four homing missiles on staggered timers. Each act call advances
 * every timer by delta, takes projectiles from the pools, adds them to both the shared list and
 * the shared Group, then moves the actor and refreshes its hit box and bar width. Life is read and
 * written from outside through vida, getvida and setvida; draw only reads what act prepared.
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

public class boss1 extends Actor{
	private balaenemigo bala;
	private misilenemigo misil;
	/**
	 * tiempoDisparar* are the periods between volleys, and tiempoDisparo* are the seconds since
	 * the last one: about 1 s for the inner guns and 1.5 s for the outer ones.
	 */
	private float tiempoDisparar1=1f,tiempoDisparar2=1.5f,tiempoDisparo1=0,tiempoDisparo2=0;
	/**
	 * Four missile launchers with periods of 3, 3.3, 3.6 and 3.9 s, so their shots spread out
	 * instead of leaving together.
	 */
	private float 
	tiempoDispararmisiles1=3f, tiempoDispararmisiles2=3.3f,tiempoDispararmisiles3=3.6f,tiempoDispararmisiles4=3.9f,
	tiempoDisparomisiles1=0,tiempoDisparomisiles2=0,tiempoDisparomisiles3=0,tiempoDisparomisiles4=0;
	private int direccion=-100,direcciony=-40;
	public boolean hamuerto=false;
	float estado=0;
	public Vector2
	position=new Vector2(), posicion=new Vector2(),velocity=new Vector2();
	public int vida;
	private int oleada,vidatotal;
	private Group balasenemigas ;
	private nave ship;
	private ArrayList<balaenemigo> balas;
	private ArrayList<misilenemigo> misiles;
	private Poolbalaenemigo balaenemigopool ;
	private Poolmisilenemigo misilenemigopool;
	private Group misilesenemigos;
	private Texture vidaenemigo,bosstexture;
	private TextureRegion[][] vidaenemigos;
	private TextureRegion boss;
	private TextureRegion[] walkFrames;
	private Animation walkAnimation;
	private int ancho,alto;
	  public Rectangle bb;
	  private float vidaadibujar;
	//METODOS
	public boss1(nave jugador,ArrayList<balaenemigo> balas,Poolbalaenemigo balaenemigopool,Group balasenemigas,ArrayList<misilenemigo>misiles,Group misilesenemigos,Poolmisilenemigo misilenemigopool,int oleada) {
		// Life grows with the wave, so wave 3 gives 60; vidatotal keeps the starting value for the
		// health bar ratio.
		vida=oleada*20;
		this.oleada=oleada;
		vidatotal=vida;
		this.balasenemigas=balasenemigas;
		this.ship=jugador;
		this.balas =balas ;
		this.misiles =misiles ;
		this.balaenemigopool =balaenemigopool ;
		this.misilenemigopool =misilenemigopool ;
		this.misilesenemigos=misilesenemigos;
		//VIDA
		this.vidaenemigo=MyGdxGame.manager.get("vidaenemigos.png", 
	    Texture.class);
		this.vidaenemigos = TextureRegion.split(vidaenemigo, 
				vidaenemigo.getWidth() / 1, vidaenemigo.getHeight() / 2);
		//BOSS
		bosstexture= MyGdxGame.manager.get("boss1.png", Texture.class);
		// The sheet's width minus 50 pixels is cut into three frames, so a 350-pixel-wide sheet
		// gives 100-pixel frames; the actor is drawn at twice that size.
		TextureRegion[][] tmp = TextureRegion.split(bosstexture, 
				(bosstexture.getWidth()-50) / 3, bosstexture.getHeight() / 1);
		walkFrames = new TextureRegion[3];
		int index = 0;
		for (int i = 0; i < 1; i++) {
			for (int j = 0; j < 3; j++) {
				walkFrames[index++] = tmp[i][j];
			}
		}
		walkAnimation = new Animation(0.3f, walkFrames);
		// With 0.3 s per frame, ping-pong plays frames 0,1,2,1,0 and repeats.
		walkAnimation.setPlayMode(Animation.LOOP_PINGPONG);
		ancho=(bosstexture.getWidth()-50)/3;
		alto=bosstexture.getHeight();
		boss = walkAnimation.getKeyFrame(0, true);
		// These values replace the field initialisers, so the boss starts moving right and down at
		// 40 units per second.
		direccion=40;direcciony=-40;
		this.setSize(ancho*2, alto*2);
		this.setOrigin(ancho,alto);
		// act rewrites this box every frame and narrows it to a band alto/2 high, starting alto/2
		// above the actor's bottom.
		bb=new Rectangle(this.getX(),this.getY(),ancho*2,alto*2);
		vidaadibujar=this.getWidth();
	}
	public synchronized void setvida(int vidanueva){
		vida=vidanueva;
	}
	public int getvida(){
		return vida;
	}
	@Override
	public void act(float delta) {
		this.position.set(getX(),getY());
		//angulo de disparo
		this.posicion.set(ship.getX()-getX(),ship.getY()-getY()).nor().scl(Math.min(position.dst(ship.getX(), ship.getY()), 300));
		//DISPARO balas
				tiempoDisparo1+=delta;tiempoDisparo2+=delta;
				 // Because of the else-if, at most one volley fires per frame; when both are due,
				 // the inner pair fires now and the outer pair on a later frame, its timer still
				 // counting.
				 if(tiempoDisparo1>tiempoDisparar1){
					 //Disparo 1
						velocity=new Vector2();
						velocity.set(0,-300);
						// Both bullets of a volley get the same straight-down velocity of 300,
						// fired from the inner gun offsets 115 and 182.
						bala=balaenemigopool.obtain(velocity,getX()+115f,getY()+41);
						balas.add(bala);
						balasenemigas.addActor(bala);
						 bala=balaenemigopool.obtain(velocity,getX()+182f,getY()+41);
						 balas.add(bala);
						 balasenemigas.addActor(bala);
						 MyGdxGame.manager.get("shoot.ogg", Sound.class).play();
						tiempoDisparo1=0;
					}else if(tiempoDisparo2>tiempoDisparar2){
						//Disparo 2
						velocity=new Vector2();
						velocity.set(0,-300);
						bala=balaenemigopool.obtain(velocity,getX()+33f,getY()+41);
						balas.add(bala);
						balasenemigas.addActor(bala);
						bala=balaenemigopool.obtain(velocity,getX()+271f,getY()+41);
						balas.add(bala);
						balasenemigas.addActor(bala);
						MyGdxGame.manager.get("shoot.ogg", Sound.class).play();
						tiempoDisparo2=0;
					}	
				 
				    //oleada
				 if(oleada/2!=0){
				 tiempoDisparomisiles1+=delta;tiempoDisparomisiles2+=delta;tiempoDisparomisiles3+=delta;tiempoDisparomisiles4+=delta;
				 if(tiempoDisparomisiles1>tiempoDispararmisiles1){
						//segun nave
			            velocity=new Vector2(); 
			            // The missile is aimed from the boss corner toward the ship corner, with a
			            // speed of at least 300 that grows with the distance to the ship's centre;
			            // at 400 units away it starts at 400.
			            velocity.set(ship.getX()-getX(),ship.getY()-getY()).nor().scl(Math.max(position.dst(ship.getX()+ship.getWidth()/2, ship.getY()+ship.getHeight()/2), 300));
			            // The four launchers use the same four x offsets as the bullet guns.
			            misil=misilenemigopool.obtain(velocity,ship,getX()+33f,getY()+41);
			           	misiles.add(misil);
			           	misilesenemigos.addActor(misil);
			            MyGdxGame.manager.get("sonidomisil.ogg", Sound.class).play();
			            tiempoDisparomisiles1=0;
					}
			     if(tiempoDisparomisiles2>tiempoDispararmisiles2){
			    	    //segun nave
					    velocity=new Vector2(); 
		                velocity.set(ship.getX()-getX(),ship.getY()-getY()).nor().scl(Math.max(position.dst(ship.getX()+ship.getWidth()/2, ship.getY()+ship.getHeight()/2), 300));
	                    misil=misilenemigopool.obtain(velocity,ship,getX()+115f,getY()+41);
		                 misiles.add(misil);
		                 misilesenemigos.addActor(misil);
		                  MyGdxGame.manager.get("sonidomisil.ogg", Sound.class).play();
		                tiempoDisparomisiles2=0;
					}
			     if(tiempoDisparomisiles3>tiempoDispararmisiles3){
			    	    //segun nave
			            velocity=new Vector2(); 
		                velocity.set(ship.getX()-getX(),ship.getY()-getY()).nor().scl(Math.max(position.dst(ship.getX()+ship.getWidth()/2, ship.getY()+ship.getHeight()/2), 300));
	                    misil=misilenemigopool.obtain(velocity,ship,getX()+182f,getY()+41);
		                 misiles.add(misil);
		                 misilesenemigos.addActor(misil);
		                  MyGdxGame.manager.get("sonidomisil.ogg", Sound.class).play();
		                tiempoDisparomisiles3=0;
					}
			     if(tiempoDisparomisiles4>tiempoDispararmisiles4){
			    	    //segun nave
			            velocity=new Vector2(); 
		                velocity.set(ship.getX()-getX(),ship.getY()-getY()).nor().scl(Math.max(position.dst(ship.getX()+ship.getWidth()/2, ship.getY()+ship.getHeight()/2), 300));
	                    misil=misilenemigopool.obtain(velocity,ship,getX()+271f,getY()+41);
		                 misiles.add(misil);
		                 misilesenemigos.addActor(misil);
		                  MyGdxGame.manager.get("sonidomisil.ogg", Sound.class).play();
		                tiempoDisparomisiles4=0;
					}
				 }
				estado+=delta;
				boss = walkAnimation.getKeyFrame(estado, true);
				this.translate(direccion*delta, direcciony*delta);
				 // A direction flips only while the boss moves toward the bound it has passed, so
				 // it turns back once instead of flipping every frame; y turns at 300 going down
				 // and at the actor's own height going up.
				 if((getX()<10 && direccion<0)||(getX()>480-getWidth()&&direccion>0))
					 {direccion=-direccion;}
				 if((getY()<300 && direcciony<0)||(getY()>this.getHeight()&&direcciony>0))
					 {direcciony=-direcciony;}
				 this.bb.x=getX();
				 this.bb.y=getY()+alto/2;
				 this.bb.height=alto/2;
				 // The bar length is the width times the fraction of life left: width 200 with 30
				 // of 60 left gives 100; overkill damage makes it negative, hence the clamp.
				 vidaadibujar=this.getWidth()*getvida()/vidatotal;
					if(vidaadibujar<0){
						vidaadibujar=0;
					}
				}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Draw the boss at its current position, with its current scale and rotation.
		batch.draw(boss,  getX(), getY(), 
					   getOriginX(), getOriginY(), 
					   getWidth(), getHeight(), 
					   getScaleX(), getScaleY(), getRotation());  
		//VIDA ALIEN
			    batch.draw(vidaenemigos[1][0], getX(),getHeight()+getY(), getOriginX(), getOriginY(), getWidth(),vidaenemigos[0][0].getRegionHeight(), getScaleX(), getScaleY(), 0);
			    // This is drawn after the full-width background row 1, so fill row 0 covers it up
			    // to vidaadibujar; both sit on the boss's top edge.
			    batch.draw(vidaenemigos[0][0], getX(),getHeight()+getY(), getOriginX(), getOriginY(), vidaadibujar,vidaenemigos[1][0].getRegionHeight(), getScaleX(), getScaleY(), 0);
		
	}//fin draw
	

}
