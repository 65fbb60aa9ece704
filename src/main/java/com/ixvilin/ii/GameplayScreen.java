/*
 * Runs one session of a vertical shooter on a libGDX Stage sized 480 by 640, where the player's
 * ship moves by arrow keys on desktop or an on-screen touchpad on Android and fires pooled bullets
 * upward at aliens, a boss, large and small asteroids, enemy bullets and missiles. show builds
 * every list, pool and layer Group and adds the groups to the stage in back-to-front draw order.
 * Each frame, render runs spawn, comprobarListas and comprobarColisiones, then lets the stage act
 * and draw. Most live objects sit both in an ArrayList used for game logic and in a Group used for
 * drawing, and removals index the Group's children with the list index, so both must keep the same
 * order. Spawn timers, the wave counter oleadas and the shot level aumentardisparo are fields
 * shared by these methods.
 */
package com.ixvilin.ii;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.ixvilin.actores.Pad;
import com.ixvilin.actores.Poolbala;
import com.ixvilin.actores.Poolbalaenemigo;
import com.ixvilin.actores.Poolmisilenemigo;
import com.ixvilin.actores.alien;
import com.ixvilin.actores.asteroideGrande;
import com.ixvilin.actores.asteroidePequeno;
import com.ixvilin.actores.bala;
import com.ixvilin.actores.balaenemigo;
import com.ixvilin.actores.boss1;
import com.ixvilin.actores.explosiones;
import com.ixvilin.actores.fondoestrellado;
import com.ixvilin.actores.misilenemigo;
import com.ixvilin.actores.nave;
import com.ixvilin.actores.powerups;
import com.ixvilin.actores.puntuacion;

import java.util.ArrayList;
import java.util.Random;

public class GameplayScreen extends AbstractScreen {
	private nave ship;
	private ArrayList<alien> aliens;
	/**
	 * Pool of player bullets: dispararnave obtains from it, and comprobarListas and
	 * comprobarColisiones hand bullets back with free when they leave the top of the screen or hit
	 * something.
	 */
	public Poolbala balapool;
	private Poolbalaenemigo balaenemigopool;
	private Poolmisilenemigo misilenemigopool;
	private ArrayList<bala> balas;
	private ArrayList<asteroideGrande> asteroides;
	private ArrayList<asteroidePequeno> asteroides2;
	private ArrayList<balaenemigo> balaenemigo;
	private ArrayList<misilenemigo> misiles;
	private ArrayList<fondoestrellado> fondoestrellas;
	private ArrayList<fondoestrellado> fondoestrellas2;
	private ArrayList<fondoestrellado> nebulosas;
	private ArrayList<powerups> powerup;
	private Stage stage;
	private explosiones explo;
	private boolean controlandroid;
	/**
	 * True while a boss is alive; spawn then skips aliens and never creates a second boss, and
	 * comprobarListas sets it back to false when the boss's life drops below 1.
	 */
	private boolean hayboss;
	/**
	 * Seconds left until the next alien and large asteroid; spawn subtracts delta every frame and
	 * resets it after each spawn.
	 */
	private float alienspawn; 
	/**
	 * Counts down only while no boss exists, because it is reset to 20 in comprobarListas when the
	 * boss dies.
	 */
	private float bossspawn;
	/**
	 * Seconds until a large asteroid destroyed by a bullet may drop a type 1 powerup; it keeps
	 * falling below zero until such a hit happens.
	 */
	private float powerupspawn;
	/**
	 * Same role as powerupspawn for type 2 (health) powerups: starts at 25 s and is reset to 60 s
	 * after each drop.
	 */
	private float powerupspawnhealth;
	/**
	 * Wave number: starts at 1 in show and rises by one each time a boss spawns; it shortens the
	 * alien interval and lengthens the shot-powerup interval.
	 */
	private int oleadas;
	/**
	 * Shot level raised by each type 1 powerup: 0 fires one bullet, 1 fires two, and 2 or more
	 * fires three.
	 */
	private int aumentardisparo;
	/**
	 * Draw layers; their order of addition in show decides what is drawn over what.
	 */
	private Group fondo;
	private Group fondo2;
	private Group alienz;
	private Group meteoroGrande;
	private Group meteoroPequeno;
	private Group balasenemigas;
	private Group misilesenemigos;
	private Group efectosnavehit;
	private Group bossgroup;
	private Group powerupgroup;
	private Group botones;
	private Group fondonebulosas; 
	private Group pad;
	private ArrayList<boss1> boss;
	private puntuacion score;
	/**
	 * Android-only fire cooldown: the fire button clears puedesdisparar, and render sets it again
	 * each time tiempoparadisparar runs out.
	 */
	private boolean puedesdisparar;
	private float tiempoparadisparar;
	private Pad botondisparo;
	private Music music;
	/*Touchpad*/
	private Touchpad touchpad;
	private Touchpad.TouchpadStyle touchpadStyle;
	private Skin touchpadSkin;
	private Drawable touchBackground;
	private Drawable touchKnob;
	/**
	 * All state is created in show rather than here, so hide can dispose it and a later show
	 * rebuilds it.
	 */
	public GameplayScreen(final MyGdxGame game) {
		super(game);
	}

	/**
	 * Offsets are measured from the ship's horizontal centre and bullets start at its top edge;
	 * with three bullets the offsets are -24, -8 and +8, which places them 16 pixels apart.
	 */
	private void dispararnave() {
		bala bullet;
		if(aumentardisparo==0){
			bullet=balapool.obtain(ship.getX()+(ship.getWidth()/2)-(8), ship.getY()+ship.getHeight());
			balas.add(bullet);
			// Bullets go onto the stage root rather than into a layer group, so they draw above
			// every layer added in show.
			stage.addActor(bullet);
		}else if(aumentardisparo==1){
			bullet=balapool.obtain(ship.getX()+(ship.getWidth()/2)-(16), ship.getY()+ship.getHeight());
			balas.add(bullet);
			stage.addActor(bullet);
			
			bullet=balapool.obtain(ship.getX()+(ship.getWidth()/2), ship.getY()+ship.getHeight());
			balas.add(bullet);
			stage.addActor(bullet);	
		}else if(aumentardisparo>=2){
			bullet=balapool.obtain(ship.getX()+(ship.getWidth()/2)-24, ship.getY()+ship.getHeight());
			balas.add(bullet);
			stage.addActor(bullet);
			
			bullet=balapool.obtain(ship.getX()+(ship.getWidth()/2)-8, ship.getY()+ship.getHeight());
			balas.add(bullet);
			stage.addActor(bullet);	
								
			bullet=balapool.obtain(ship.getX()+(ship.getWidth()/2)+8, ship.getY()+ship.getHeight());
			balas.add(bullet);
			stage.addActor(bullet);		
		}
		
		// play shoot-sound here
		MyGdxGame.manager.get("shoot.ogg", Sound.class).play();
	}

	@Override
	public void show() {
		// Create stage 480 x 640
		stage = new Stage(480, 640, true,game.sb);
		// A new Music is created on every show and disposed in hide; it loops at 75 % volume and
		// starts at the end of show.
		music=Gdx.audio.newMusic(Gdx.files.internal("musica/musicafondo.ogg"));
		music.setVolume(0.75f);
		music.setLooping(true);
		explo=new explosiones();
		aliens = new ArrayList<alien>();
		balas = new ArrayList<bala>();
		asteroides=new ArrayList<asteroideGrande>();
		asteroides2=new ArrayList<asteroidePequeno>();
		balaenemigo=new ArrayList<balaenemigo>();
		misiles=new ArrayList<misilenemigo>();
		fondoestrellas=new ArrayList<fondoestrellado>();
		fondoestrellas2=new ArrayList<fondoestrellado>();
		nebulosas=new ArrayList<fondoestrellado>();
		boss=new ArrayList<boss1>();
		powerup=new ArrayList<powerups>();
		balapool=new Poolbala();
		balaenemigopool=new Poolbalaenemigo();
		misilenemigopool=new Poolmisilenemigo();
		controlandroid=false;
		botones=new Group();
		fondo=new Group();
		fondo2=new Group();
		alienz=new Group();
		meteoroGrande=new Group();
		meteoroPequeno=new Group();
		balasenemigas=new Group();
		misilesenemigos=new Group();
		efectosnavehit=new Group();
		bossgroup=new Group();
		powerupgroup=new Group();
		fondonebulosas=new Group();
		hayboss=false;
		// This first value is overwritten near the end of show with a random 2 to 3 seconds.
		alienspawn=2.0f; 
		bossspawn=20.0f;
		powerupspawn=40.0f;
		powerupspawnhealth=25.0f;
		aumentardisparo=0;
		puedesdisparar=true;
		tiempoparadisparar=0.25f;

		// The stage must be the input processor, or the listeners on the ship and fire button
		// receive no events.
		Gdx.input.setInputProcessor(stage);	
		
		
		score = new puntuacion(new BitmapFont(Gdx.files.internal("fipps.fnt"), false));
		score.puntuacion=0;
		// Centres the score text horizontally, 30 units above the bottom edge.
		score.setPosition(stage.getWidth()/2 - score.font.getBounds(score.escribir).width/2, 30f);

		
		ship = new nave(game,score,stage.getWidth());
		// scene2d delivers key events only to the actor with keyboard focus, so without this
		// InputDesktopListener never sees the arrow keys.
		if (Gdx.app.getType() == Application.ApplicationType.Desktop){
			stage.setKeyboardFocus(ship);

	        ship.addListener(new InputDesktopListener());
	        ship.setPosition(stage.getWidth()/2 - ship.getWidth()/2, 40);
	        controlandroid=false;
		}
		
		//comprobar si hay controles o moviles/tablet y añadir el pad y el dpad o touchpad
		else if(Gdx.app.getType() == Application.ApplicationType.Android){
			controlandroid=true;
		    pad=new Group();
		    botondisparo=new Pad();
		    pad.addActor(botondisparo);
		    // Game.setScreen calls resize after show, and resize recomputes this position once the
		    // button has its 96-pixel size.
		    pad.setPosition(stage.getWidth() - botondisparo.getWidth(), 0);
	
		    botondisparo.setSize(96, 96);
		    botondisparo.addListener(new Androidinput());
		    
		    //cpntrol android mov
		   
		    touchpadSkin = new Skin();
		    touchpadSkin.add("touchBackground", new Texture("touchBackground.png"));
		    touchpadSkin.add("touchKnob", new Texture("touchKnob.png"));
		    touchpadStyle = new Touchpad.TouchpadStyle();
		    touchBackground = touchpadSkin.getDrawable("touchBackground");
		    touchKnob = touchpadSkin.getDrawable("touchKnob");
		    touchpadStyle.background = touchBackground;
		    touchpadStyle.knob = touchKnob;
		    // The first argument is the touchpad's dead zone radius, 5 units from the centre.
		    touchpad = new Touchpad(5, touchpadStyle);
		    touchpad.setBounds(0, 0, 96, 96);
	
			//end control android mov      
		    
		    ship.setPosition(stage.getWidth()/2 - ship.getWidth()/2, 96);

		}
		// Aliens and bosses are tested against the ship with this rectangle, so it has to be
		// filled in before the first collision check; other enemies use polygon checks instead.
		ship.bb.x= ship.getX();
    	ship.bb.y= ship.getY();
    	ship.bb.width= ship.getWidth();
    	ship.bb.height= ship.getHeight();
    	
	// Fills the screen with 256-unit strips for both star layers; with a height of 640, f takes
	// the values 0, 256 and 512, so three strips per layer.
	for (int f=0; f<stage.getHeight(); f+= 256) {
		fondoestrellado fe=new fondoestrellado(stage.getWidth(),256f,f,1);
		fondoestrellas.add(fe);
		fondo.addActor(fe);
		fondoestrellado fe1=new fondoestrellado(stage.getWidth(),256f,f,2);
		fondoestrellas2.add(fe1);
		fondo2.addActor(fe1);
	}
			
	// nextInt(3)+3 picks a nebula type of 3, 4 or 5, placed at the top edge with stage width as
	// both its sizes.
	int t=new Random().nextInt(3)+3;
	fondoestrellado ne=new fondoestrellado(stage.getWidth(),stage.getWidth(),stage.getHeight(),t);
	nebulosas.add(ne);
	fondonebulosas.addActor(ne);
			
		// Add actors 
		
		stage.addActor(fondo);
		// Addition order is drawing order: the star layers and nebula at the back, then asteroids,
		// enemy shots, explosions, powerups, aliens and boss, then the ship, its hit effects and
		// the score on top.
		stage.addActor(fondonebulosas);
		stage.addActor(fondo2);
		stage.addActor(meteoroPequeno);
		stage.addActor(meteoroGrande);
		stage.addActor(balasenemigas);
		stage.addActor(explo);
		stage.addActor(misilesenemigos);
		stage.addActor(powerupgroup);
		stage.addActor(alienz);
		stage.addActor(bossgroup);
		stage.addActor(botones);
		stage.addActor(ship);
		stage.addActor(efectosnavehit);
		stage.addActor(score);
		
		if(Gdx.app.getType() == Application.ApplicationType.Android){
			// Added last, so the touch controls draw above everything else.
			stage.addActor(touchpad);
			stage.addActor(pad);
		}

			  // Math.random() is in [0, 1), so the first alien appears after 2 to 3 seconds.
			  alienspawn = (float) Math.random() + 2;
			  oleadas=1;
			  music.play();
	}

	@Override
	public void render(float delta) {	
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// getKnobPercentX and getKnobPercentY range from -1 to 1, giving a speed of up to 250 on
		// each axis; a knob at half right gives a velocity x of 125.
		if(controlandroid){
			ship.velocidad.x = touchpad.getKnobPercentX() * 250;
			ship.velocidad.y = touchpad.getKnobPercentY() * 250;
			// The timer runs whether or not the player fired, so firing is re-enabled every 0.25 s
			// and the wait after a shot can be anywhere from 0 to 0.25 s.
			tiempoparadisparar-=delta;
			if(tiempoparadisparar<0.0f){
				puedesdisparar=true;
				botondisparo.setfondo(1);
				tiempoparadisparar=0.25f;
			}
		}
		// Off-screen objects are removed before collisions are tested, and the stage acts only
		// after both, so each frame acts on the updated lists.
		spawn(delta);
		comprobarListas();
		comprobarColisiones();

		// update the actors
		stage.act();
		// draw the stage
		stage.draw();

	}
	private void spawn(float delta){
		/*Contadores*/
				alienspawn -= delta;
				bossspawn -= delta;
				powerupspawn -= delta;
				powerupspawnhealth -= delta;
				/*SPAWNEO DE ALIENS*/
				 if (alienspawn < 0) {
			    	  if(!hayboss){
			    	  // Receives the shared enemy bullet and missile lists, groups and pools that
			    	  // comprobarListas and comprobarColisiones scan; the last argument grows with
			    	  // the wave, for example 6 in wave 3.
			    	  alien et=new alien(ship,balaenemigo,balaenemigopool,balasenemigas,misiles,misilesenemigos,misilenemigopool,oleadas*2);
				    	// x ranges from 50 to width - 50, so 50 to 430 on the 480-wide stage.
				    	et.setPosition((stage.getWidth()-100) * (float) Math.random()+50, stage.getHeight());
					    	//set el collision box
					    	et.bb.x= et.getX();
						    et.bb.y= et.getY();
						    et.bb.width= et.getWidth();
						    et.bb.height= et.getHeight(); 
						    aliens.add(et);
				    	alienz.addActor(et);
			    	  }
			    asteroideGrande ast=new asteroideGrande(stage.getWidth()*(float) Math.random(),stage.getHeight());
		    	asteroides.add(ast);
		    	meteoroGrande.addActor(ast);
		    	
		      
		      // decrease spawn time/reset value
		      alienspawn = 4;
		      if(oleadas>8){
		    	  alienspawn= 2;
		      }else if(oleadas>4){
		    	  alienspawn=3;
		      }
		    }/*SPAWNEO DE BOSS*/
				// The boss is created with the current wave, and the wave is raised right after,
				// so the first boss gets 1 and leaves oleadas at 2.
				if (bossspawn < 0 && hayboss==false) {
					hayboss=true;
					boss1 jefe=new boss1(ship,balaenemigo,balaenemigopool,balasenemigas,misiles,misilesenemigos,misilenemigopool,oleadas);
					// Subtracting the boss width keeps its whole body inside the screen
					// horizontally.
					jefe.setPosition((stage.getWidth()-jefe.getWidth()) * (float) Math.random(), stage.getHeight());
					//set el collision box
					jefe.bb.x= jefe.getX();
					jefe.bb.y= jefe.getY();
					jefe.bb.width= jefe.getWidth();
					jefe.bb.height= jefe.getHeight();
					boss.add(jefe);
					bossgroup.addActor(jefe);
					oleadas++;
			    }
	}

	private void comprobarListas(){
		int i;
    	// A strip whose top (y + 256) is below 0 is dropped; when the loop reaches the last strip
    	// and its top is under the screen height, a new strip is stacked on it, for example a last
    	// strip at y = 380 has its top at 636 < 640, so a new one starts at 636.
    	for(i=0;i<fondoestrellas.size();i++){
    		if(fondoestrellas.get(i).getY()+256<0){
    			// Strips are appended from bottom to top, so the group's first child is the lowest
    			// strip, the one leaving the screen.
    			fondo.getChildren().removeIndex(0);
    			fondoestrellas.get(i).remove();
    			fondoestrellas.remove(i);
    		}
    		if((fondoestrellas.size()-1==i)&&fondoestrellas.get(i).getY()+256<stage.getHeight()){
    			fondoestrellado fe=new fondoestrellado(stage.getWidth(),256f,fondoestrellas.get(i).getY()+256,1);
    			fondoestrellas.add(fe);
    			fondo.addActor(fe);
    		}
    	} 
    	for(i=0;i<fondoestrellas2.size();i++){
    		if(fondoestrellas2.get(i).getY()+256<0){
    			fondo2.getChildren().removeIndex(0);
    			fondoestrellas2.get(i).remove();
    			fondoestrellas2.remove(i);
    		}
    		if((fondoestrellas2.size()-1==i)&&fondoestrellas2.get(i).getY()+256<stage.getHeight()){
    			fondoestrellado fe=new fondoestrellado(stage.getWidth(),256f,fondoestrellas2.get(i).getY()+256,2); 
    			fondoestrellas2.add(fe);
    			fondo2.addActor(fe);
    		}
    	}
    	
    	// Only one nebula exists at a time: once it has fully left the bottom, a new one of random
    	// type replaces it at the top.
    	for(i=0;i<nebulosas.size();i++){
    		if(nebulosas.get(i).getY()+stage.getWidth()<0){
    			fondonebulosas.getChildren().removeIndex(0);
    			nebulosas.get(i).remove();
    			nebulosas.remove(i);
    			int t=new Random().nextInt(3)+3;
    			fondoestrellado ne=new fondoestrellado(stage.getWidth(),stage.getWidth(),stage.getHeight(),t);
    			nebulosas.add(ne);
    			fondonebulosas.addActor(ne);
    		}
    	}
    
    	/*FIN DE LOS NIVELES*/
    	for(i=0;i<boss.size();i++){
    		boss1 jef=boss.get(i);
    		if(jef.getvida()<1){
    			bossgroup.getChildren().get(i).remove();
    			boss.get(i).remove();
    			boss.remove(i);
		    	MyGdxGame.manager.get("invaderkilled.ogg",Sound.class).play();
		    	score.puntuacion+=20;
    			hayboss=false;
    			bossspawn=20.0f;
    		}
    	}
		/*Comprobar balas que estan en la pantalla*/
        for (i = 0; i < balas.size(); i++) {
           bala bullet = balas.get(i);
          if (balas.get(i).getY() > stage.getHeight()) {
             balas.get(i).remove();
             balapool.free(bullet);
             balas.remove(i);
           }
    	}
        
    	for (i=0;i<asteroides.size();i++){
    		asteroideGrande astero=asteroides.get(i);
    		// Removed once past the left edge, more than one width beyond the right edge, or below
    		// the bottom; asteroids above the top are kept because they spawn at the top edge.
    		if(astero.getX()+astero.getWidth()<0||astero.getX()>stage.getWidth()+astero.getWidth()||astero.getY()+astero.getWidth()<0){
    			meteoroGrande.getChildren().get(i).remove();
    			astero.remove();
    			asteroides.remove(i);
    		}
    	}
    	for (i=0;i<asteroides2.size();i++){
    		asteroidePequeno astero2=asteroides2.get(i);
    		if(astero2.getX()+astero2.getWidth()<0||astero2.getX()>stage.getWidth()+astero2.getWidth()||astero2.getY()+astero2.getWidth()<0){
    			meteoroPequeno.getChildren().get(i).remove();
    			astero2.remove();
    			asteroides2.remove(i);
    		}
    	}
    	for (i=0;i<balaenemigo.size();i++){
    		balaenemigo balae=balaenemigo.get(i);
    		// Enemy bullets get a 20-unit side margin and are also removed when they leave through
    		// the top, then go back to their pool.
    		if(balae.getX()+balae.getWidth()<-20||balae.getX()>stage.getWidth()+balae.getWidth()+20||balae.getY()+balae.getWidth()<0||balae.getY()-balae.getWidth()>stage.getHeight()){
    			balaenemigopool.free(balae);
    			balasenemigas.getChildren().get(i).remove();
    			balae.remove();
    			balaenemigo.remove(i);
    		}
    	}
    	for(i=0;i<misiles.size();i++){
    		misilenemigo misil=misiles.get(i);
    		// When a missile's explotar flag is set, it explodes at its polygon position and goes
    		// back to its pool without touching anything.
    		if(misil.explotar){    			
    			ParticleEffectPool.PooledEffect effect = explo.obtainEffect();
				effect.setPosition(misil.polygon.getX(), misil.polygon.getY());
				explo.addEffect(effect);
				misilenemigopool.free(misil);			                   
    			misilesenemigos.getChildren().get(i).remove();
    			misil.remove();
    			misiles.remove(i);
    			MyGdxGame.manager.get("sonidomisilexplosion.ogg",Sound.class).play();
    		}
    	}
    	for(i=0;i<powerup.size();i++){
    		// Powerups are only removed at the bottom edge, since they are only ever created on
    		// screen by asteroid hits.
    		if(powerup.get(i).getY()<0){
    			powerupgroup.getChildren().get(i).remove();
    			powerup.get(i).remove();
    			powerup.remove(i);
    		}
    	}
	
	}
	/**
	 * Each block tests the ship first and the player's bullets only if the ship is not touching,
	 * and the break after a bullet hit lets each enemy take at most one bullet per frame.
	 */
	private void comprobarColisiones(){
		int g;
		ParticleEffectPool.PooledEffect effect;
		int i;
    	for (i=0;i<aliens.size();i++){
    		alien et=aliens.get(i);
	    	// On ship contact, the alien is destroyed and the ship loses the alien's remaining
	    	// life, so an alien with 3 life takes a ship from 10 to 7.
	    	if(!et.bb.overlaps(ship.bb)){
		        for (int j = 0; j < balas.size(); j++) {
		        	if(balas.get(j).bb.overlaps(et.bb)){
		        		// Each bullet deals 1 damage; a kill earns 1 point and a centred
		        		// explosion, while a hit that leaves the alien alive only shows a small
		        		// effect at the bullet.
		        		et.setvida(et.getvida()-1);
		        	    if(et.getvida()<1){
		        	    	effect = explo.obtainEffect();
					        effect.setPosition(et.bb.x + et.getWidth()/2,et.bb.y + et.getWidth()/2);
					        explo.addEffect(effect);
					        alienz.getChildren().get(i).remove();
					        aliens.get(i).remove();
			                aliens.remove(i);
			                balapool.free(balas.get(j));
			                balas.get(j).remove();
			                balas.remove(j);	
			                MyGdxGame.manager.get("invaderkilled.ogg",Sound.class).play();	
						    score.puntuacion++;	                   
			                break;
		        	    }else{
		        	    	MyGdxGame.manager.get("sonidomisilexplosion.ogg",Sound.class).play();
		        	    	effect = explo.obtainEffect();
					        effect.setPosition(balas.get(j).polygon.getX(), balas.get(j).polygon.getY());
					        explo.addEffect(effect);
			                balapool.free(balas.get(j));
			                balas.get(j).remove();
			                balas.remove(j);				
					        break;
		        	    }
		        	}
		        }
	    	}
    	
    	else{
    		effect = explo.obtainEffect();
    		effect.setPosition(et.getX() + et.getOriginX(), et.getY() + et.getOriginY());
    		explo.addEffect(effect);
    		alienz.getChildren().get(i).remove();
   	    	aliens.get(i).remove();
   	    	aliens.remove(i);
   	    	MyGdxGame.manager.get("invaderkilled.ogg",Sound.class).play();
    		ship.setVida(ship.getVida()-et.getvida(),efectosnavehit);
    	}
    }
    	for(i=0; i<boss.size();i++){
    		boss1 jef=boss.get(i);
    		// On contact, the ship loses the boss's life and the boss then loses the ship's life
    		// as read after that update; the break ends the boss loop for this frame.
    		if(jef.bb.overlaps(ship.bb)){
    			ship.setVida(ship.getVida()-jef.getvida(), efectosnavehit);
    			jef.setvida(jef.getvida()-ship.getVida());
    			break;
    		}
    		for (int j =0; j<balas.size();j++){
    			if(balas.get(j).bb.overlaps(jef.bb)){
    				// A bullet only lowers the boss's life; its death is handled in
    				// comprobarListas on the next frame.
    				jef.setvida(jef.getvida()-1);
    				MyGdxGame.manager.get("sonidomisilexplosion.ogg",Sound.class).play();
        	    	effect = explo.obtainEffect();
			        effect.setPosition(balas.get(j).polygon.getX(), balas.get(j).polygon.getY());
			        explo.addEffect(effect);
	                balapool.free(balas.get(j));
	                balas.get(j).remove();
	                balas.remove(j);	
			        break;
    			}
    		}
    	}
		for(i=0;i<misiles.size();i++){
    		misilenemigo misil=misiles.get(i);
    		 // Missiles use polygon overlap; touching the ship costs it 1 life, while a bullet
    		 // destroys both the missile and the bullet.
    		 if(!Intersector.overlapConvexPolygons(misil.polygon, ship.polygon)){
	        	for (int j = 0; j < balas.size();j++){ 
		        	if(Intersector.overlapConvexPolygons(misil.polygon, balas.get(j).polygon)){
		        		MyGdxGame.manager.get("sonidomisilexplosion.ogg",Sound.class).play();
        	    		effect = explo.obtainEffect();
				        effect.setPosition(misil.polygon.getX(), misil.polygon.getY());	                   
				        explo.addEffect(effect);
						misilenemigopool.free(misil);			                   
		    			misilesenemigos.getChildren().get(i).remove();
		    			misil.remove();
		    			misiles.remove(i);	
		    			balapool.free(balas.get(j));
		                balas.get(j).remove();
		                balas.remove(j);		    			
		    			break;
		        	}
		        }
	    	}
      	else{
        	effect = explo.obtainEffect();
	        effect.setPosition(misil.polygon.getX(), misil.polygon.getY());	                   
	        explo.addEffect(effect);
	       	misilenemigopool.free(misil);			                   
	    	misilesenemigos.getChildren().get(i).remove();
	    	misil.remove();
	    	misiles.remove(i);	
   	    	MyGdxGame.manager.get("sonidomisilexplosion.ogg",Sound.class).play();
   	    	ship.setVida(ship.getVida()-1, efectosnavehit);
       	} 
		}
    	for(i=0;i<asteroides.size();i++){
			asteroideGrande ast=asteroides.get(i);
    		// Explosion scale is 16 * (3 / multi), so 16 for multi 3 and 32 for multi 1.5; a ship
    		// collision splits the asteroid into exactly four small ones at its centre and costs
    		// the ship 1 life.
    		if(Intersector.overlapConvexPolygons(ship.polygon, ast.polygon)){
    			effect = explo.obtainEffect();
   	        effect.setPosition(ast.polygon.getX()+ast.getWidth()/2, ast.polygon.getY()+ast.getHeight()/2);
   	        for (g = 0; g < effect.getEmitters().size; g++) {
   	        	effect.getEmitters().get(g).getScale().setHigh( 16f* (3f/ast.multi));
   	   			effect.getEmitters().get(g).getScale().setLow( 16f* (3f/ast.multi));
   	   		}
   	        explo.addEffect(effect);
    		for(g=0;g<4;g++){
        		asteroidePequeno ast3=new asteroidePequeno(ast.multi,(ast.getX()+ast.getWidth()/2),(ast.getY()+ast.getHeight()/2));
        		asteroides2.add(ast3);
        		meteoroPequeno.addActor(ast3);
        	}
    		meteoroGrande.getChildren().get(i).remove();
   	    	ast.remove();
   	    	asteroides.remove(i);	 
   	    	MyGdxGame.manager.get("explosion.ogg",Sound.class).play();
   	    	ship.setVida(ship.getVida()-1, efectosnavehit);	
    	}else{
    		for(int j=0;j<balas.size();j++){
    			if(Intersector.overlapConvexPolygons(balas.get(j).polygon, ast.polygon)){
        			effect = explo.obtainEffect();
       	        	effect.setPosition(ast.polygon.getX()+ast.getWidth()/2, ast.polygon.getY()+ast.getHeight()/2);
       	        	for (g = 0; g < effect.getEmitters().size; g++) {
       	        		effect.getEmitters().get(g).getScale().setHigh( 16f* (3f/ast.multi));
       	        		effect.getEmitters().get(g).getScale().setLow( 16f* (3f/ast.multi));
       	       		}
       	        	explo.addEffect(effect);
       	        	// A bullet kill can drop a shot powerup once its timer has run out; the timer
       	        	// then resets to 40 s, 80 s after wave 4, or 120 s after wave 8, and both
       	        	// powerup types can drop from the same asteroid.
       	        	if(powerupspawn<0){
       	        		powerups pu=new powerups(ast.polygon.getX()+ast.getWidth()/2,ast.polygon.getY()+ast.getHeight()/2,1);
       	        		powerup.add(pu);
       	        		powerupgroup.addActor(pu);
       	        		powerupspawn=40.0f;
       	        		if(oleadas>8){
       	      		    	  powerupspawn= 120.0f;
       	      		      }else if(oleadas>4){
       	      		    	  powerupspawn=80.0f;
       	      		      }
       	        	}
       	        	if(powerupspawnhealth<0){
       	        		powerups pu=new powerups(ast.polygon.getX()+ast.getWidth()/2,ast.polygon.getY()+ast.getHeight()/2,2);
       	        		powerup.add(pu);
       	        		powerupgroup.addActor(pu);
       	        		powerupspawnhealth=60.0f;
       	        	}
       	        	Random r = new Random();
       	        	// nextInt(3)+4 gives 4 to 6 fragments, each offset on both axes by the
       	        	// difference of two nextInt(40) values, that is -39 to 39 from the centre.
       	        	int cantidad=r.nextInt(3)+4;
       	        	for(g=0;g<cantidad;g++){
       	        		Random r1 = new Random();
       	        		asteroidePequeno ast3=new asteroidePequeno(ast.multi,ast.polygon.getX()+ast.getWidth()/2+r1.nextInt(40)-r1.nextInt(40),ast.polygon.getY()+ast.getHeight()/2+r1.nextInt(40)-r1.nextInt(40));
       	        		asteroides2.add(ast3);
       	        		meteoroPequeno.addActor(ast3);
       	        	}
       	        	meteoroGrande.getChildren().get(i).remove();
       	        	ast.remove();
       	        	asteroides.remove(i);
       	        	balapool.free(balas.get(j));
       	        	balas.get(j).remove();
       	        	balas.remove(j);	 
       	        	MyGdxGame.manager.get("explosion.ogg",Sound.class).play();
       	        	break;
       	        	
    			}
    		}	    	
    	}
	}
    for(i=0;i<asteroides2.size();i++){
			asteroidePequeno ast2=asteroides2.get(i);  		
			 // Small asteroids scale their explosion by 16 * (1 / multi) and cost the ship 1 life
			 // or the bullet that hit them.
			 if(Intersector.overlapConvexPolygons(ship.polygon, ast2.polygon)){
    			effect = explo.obtainEffect();
    	        effect.setPosition(ast2.getX()+ast2.getWidth()/2, ast2.getY()+ast2.getHeight()/2);
    	        for (g = 0; g < effect.getEmitters().size; g++) {
    	        	effect.getEmitters().get(g).getScale().setHigh( 16f* (1f/ast2.multi));
    	        	effect.getEmitters().get(g).getScale().setLow( 16f* (1f/ast2.multi));
    	       	}
    	        explo.addEffect(effect);
    	        meteoroPequeno.getChildren().get(i).remove();
    	        asteroides2.get(i).remove();
    	        asteroides2.remove(i);
    	        MyGdxGame.manager.get("explosion.ogg",Sound.class).play();
   	    		ship.setVida(ship.getVida()-1, efectosnavehit);	
    		}else{
    			for (int j =0; j<balas.size();j++){			    				
    				if(Intersector.overlapConvexPolygons(balas.get(j).polygon, ast2.polygon)){
    					effect = explo.obtainEffect();
        	        	effect.setPosition(ast2.getX()+ast2.getWidth()/2, ast2.getY()+ast2.getHeight()/2);
        	        	for(g=0; g<effect.getEmitters().size;g++){
        	        		effect.getEmitters().get(g).getScale().setHigh( 16f* (1f/ast2.multi));
        	        		effect.getEmitters().get(g).getScale().setLow( 16f* (1f/ast2.multi));
        	       		}
        	        	explo.addEffect(effect);	        		
       	        		meteoroPequeno.getChildren().get(i).remove();
       	        		asteroides2.get(i).remove();
       	        		asteroides2.remove(i);
       	        		balapool.free(balas.get(j));
       	        		balas.get(j).remove();
       	        		balas.remove(j); 
       	        		MyGdxGame.manager.get("explosion.ogg",Sound.class).play();
    					break;
    				}
    			}
    			
    		}	    	
    	}
    	
    	// Enemy bullets are only tested against the ship; player bullets pass through them.
    	for (i=0;i<balaenemigo.size();i++){
    		balaenemigo b=balaenemigo.get(i);
    		if(Intersector.overlapConvexPolygons(ship.polygon, b.polygon)){
    			effect = explo.obtainEffect();
   	        effect.setPosition(b.getX()+b.getWidth()/2, b.getY()+b.getHeight()/2);	                   
   	        explo.addEffect(effect);
	        balaenemigopool.free(balaenemigo.get(i));
	        balasenemigas.getChildren().get(i).remove();
	        balaenemigo.get(i).remove();
	        balaenemigo.remove(i);
	        MyGdxGame.manager.get("explosion.ogg",Sound.class).play();
	        ship.setVida(ship.getVida()-1, efectosnavehit);
   	    	}
    	}
    	// The loop is bounded by powerupgroup's child count but reads the powerup list, so both
    	// must hold the same items in the same order.
    	for (i=0;i<powerupgroup.getChildren().size;i++){
    		powerups pu=powerup.get(i);
    		if(Intersector.overlapConvexPolygons(pu.polygon, ship.polygon)){
	        	MyGdxGame.manager.get("sonidopowerup.ogg",Sound.class).play();
	        	if(pu.tipo==1){
	        		// Has no upper limit, but every level from 2 up fires the same three bullets.
	        		aumentardisparo++;
		        }else if(pu.tipo==2){
		        	// Heals 5 but never above the maximum: with 8 of 10 life, 13 is clamped to 10
		        	// and aquitar is 2.
		        	int vidanueva=ship.getVida()+5;
		        	if(vidanueva>ship.getVidaTotal()){
		        		vidanueva=ship.getVidaTotal();
		        	}
		        	int aquitar=vidanueva-ship.getVida();
		        	ship.setVidaNueva(vidanueva, efectosnavehit, aquitar);
		        }
	        	powerupgroup.getChildren().get(i).remove();
	 	    	powerup.get(i).remove();
	 	    	powerup.remove(i);	    		
    	    }
    	}

	}

	@Override
	public void hide() {
		// Detaching input first means no events reach the stage after it has been disposed.
		Gdx.input.setInputProcessor(null);
		stage.clear();
		stage.dispose();
		// show builds a new font, touchpad skin, explosion effect and music every time, so they are
		// disposed each time the screen is left.
		score.font.dispose();
		// The touchpad skin is only created when running on Android.
		if(controlandroid){
			touchpadSkin.dispose();
		}
		explo.limpiar();
		if (music.isPlaying()) {
			music.stop();
		}
		music.dispose();
	}

	@Override
	public void dispose() {
		stage.clear();
		stage.dispose();
		if (music.isPlaying()) {
			music.stop();
		}
		music.dispose();
	}
	/**
	 * Resets the 480 by 640 aspect-kept viewport and moves the fire button and score to match the
	 * new stage size.
	 */
	@Override
	public void resize(int width, int height) {
	    
	    stage.setViewport(480, 640, true);
	    if(controlandroid){
	    	pad.setPosition(stage.getWidth() - botondisparo.getWidth(),0);
	    }
	    score.setPosition(stage.getWidth()/2 - score.font.getBounds(score.escribir).width/2, 30f);
	    }
	/**
	 * Fires once per touch while the cooldown allows; style 2 marks the button as used until
	 * render restores style 1.
	 */
	private final class Androidinput extends InputListener {

	    @Override
	    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	    	if(puedesdisparar){
	    		puedesdisparar=false;
	    		botondisparo.setfondo(2);
	    		dispararnave();
	    	}
	    	
			// Returning true claims the touch, which scene2d needs before it delivers the matching
			// touchUp.
			return true;
	    }
	    @Override
	    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

	    }

	}
	/**
	 * Each arrow sets a speed of 200 on its axis while held, and releasing any arrow sets that
	 * axis back to 0, even if the opposite arrow is still held.
	 */
	private class InputDesktopListener extends InputListener {
        @Override
        public boolean keyDown(InputEvent event, int keycode) {
            switch(keycode)
            {
                                case Input.Keys.LEFT:
                                	ship.velocidad.x = -200;
                                    return true;
                                case Input.Keys.RIGHT:
                                	ship.velocidad.x =  200;
                                    return true;
                                case Input.Keys.UP:
                                	ship.velocidad.y = 200;
                                    return true;
                                case Input.Keys.DOWN:
                                	ship.velocidad.y = -200;
                                    return true;
            }

            // Other keys are not handled here; the space bar is handled in keyTyped.
            return false;
    }
        @Override
        public boolean keyTyped(final InputEvent event, char character) {
        	 // Space fires on every typed character event, including key repeat, with no cooldown.
        	 // barra espaciadora: disparar
        	 if(character==' '){
        		 dispararnave();
        		 return true;
        	 }
        	 return false;
        }
        @Override
        public boolean keyUp(InputEvent event, int keycode) {
        	switch (keycode) 
            {
                                case Input.Keys.LEFT:
                                	ship.velocidad.x = 0;
                                    return true;
                                case Input.Keys.RIGHT:
                                	ship.velocidad.x = 0;
                                    return true;
                                case Input.Keys.UP:
                                	ship.velocidad.y = 0;
                                    return true;
                                case Input.Keys.DOWN:
                                	ship.velocidad.y = 0;
                                    return true;
            }
		return false;
        }

    }  
}
