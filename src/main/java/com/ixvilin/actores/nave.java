/*
 * The player's ship. act moves it by velocidad, keeps it inside the stage, updates its collision
 * box and polygon, and sizes the life bar; once life drops below 1, it saves any new high score
 * and switches to the game-over screen. Life changes come through setVida and setVidaNueva, which
 * also add or remove hit particle actors in a Group the caller supplies.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ixvilin.ii.MyGdxGame;

public class nave extends  Actor{
	float vidaadibujar;
	public Vector2
	       velocidad=new Vector2(0,0);
	float estado=0;
	private int 
	  distanciainferior=0;
	private puntuacion
	  score;
   private int 
       vida,vidatotal;
   private MyGdxGame juego;
   float anchobarra;
    private Texture
	 texturavida,texturanave;
	private TextureRegion[][] vidanave;
	private TextureRegion nave;
	private TextureRegion[] walkFrames;
	private Animation walkAnimation;
	private int ancho,alto;
	public Rectangle bb;
	public Polygon polygon;
 public nave(MyGdxGame juego ,puntuacion puntuacion,float width) {
	  this.score=puntuacion;
	  vida=15;vidatotal=vida;
	  this.juego=juego;
	  // The life bar is a quarter of the given width and starts at one and a half quarters, so it
	  // is centred: width 480 gives a 120-wide bar from 180 to 300.
	  anchobarra=width/4;
	  this.texturavida=MyGdxGame.manager.get("vidanave.png", Texture.class);
	  this.vidanave = TextureRegion.split(texturavida, texturavida.getWidth() / 1, texturavida.getHeight() / 4);
	  this.texturanave=MyGdxGame.manager.get("navejugador.png", Texture.class);
	  TextureRegion[][] tmp = TextureRegion.split(
			  this.texturanave, this.texturanave.getWidth() / 4,  this.texturanave.getHeight() / 1);
	  walkFrames = new TextureRegion[4];
	int index = 0;
	for (int i = 0; i < 1; i++) {
		for (int j = 0; j < 4; j++) {
			walkFrames[index++] = tmp[i][j];
		}
	}
	walkAnimation = new Animation(0.1f, walkFrames);
	walkAnimation.setPlayMode(Animation.LOOP_PINGPONG);
	// The actor size is three quarters of double the frame size, so a 32x32 frame gives a 48x48
	// ship.
	ancho=this.texturanave.getWidth()/4*2;
	alto=this.texturanave.getHeight()*2;
	this.setSize(ancho*3/4, alto*3/4);
   	this.setOrigin(ancho/2, alto/2);
	// The collision box covers only the upper half of the ship; act keeps it and the polygon in
	// step with the ship's position.
	this.bb=new Rectangle(this.getX(),this.getY()+getHeight()/2,getWidth(),getHeight()/2);
	this.polygon =new Polygon(new float[]{ 0,0,bb.width ,0,bb.width ,bb.height,  0,bb.height });
	nave  = walkAnimation.getKeyFrame(0, true);
	// en Android se deja un margen inferior
	if (Gdx.app.getType() == Application.ApplicationType.Android) {
		// On Android this raises the lowest y that act allows.
		distanciainferior=96-alto/2;
	}
}//fin constructor
 public int getVida(){
	return this.vida; 
 }
 public int getVidaTotal(){
		return this.vidatotal; 
	 }
 public synchronized  void setVida(int vida,Group efectos){
	  // un efecto de impacto por cada punto de vida perdido
	  for (int i = vida; i < this.vida; i++) {
		  efectos.addActor(new particulasnave(this));
	  }
	  this.vida=vida;
}
public synchronized void setVidaNueva(int vidareal, Group efectos, int vidarecuperada) {
	  // se quitan tantos efectos como vida se recupera
	  for (int i = 0; i < vidarecuperada; i++) {
		  // Each removal takes the last child, so the next peek sees the one before it; the last
		  // vidarecuperada children must be particulasnave for the cast to work.
		  particulasnave efecto = (particulasnave) efectos.getChildren().peek();
		  efecto.remove();
		  efecto.limpiar();
	  }
	  this.vida=vidareal;
}                   
 @Override
 public void draw(SpriteBatch batch, float parentAlpha) {
	batch.draw(this.nave,  this.getX(), getY(), 
				   this.getOriginX(), getOriginY(), 
				   this.getWidth(), this.getHeight(), 
				   this.getScaleX(), this.getScaleY(), this.getRotation());
	//VIDA DE NAVEJUGADOR
    batch.draw(vidanave[1][0], anchobarra/2+anchobarra,40, this.getOriginX(), this.getOriginY(), anchobarra,vidanave[1][0].getRegionHeight(), this.getScaleX(), this.getScaleY(), 0 );
    // The bar is drawn in layers: row 1 at full width, row 0 cut to vidaadibujar, then row 2 at
    // full width on top.
    batch.draw(vidanave[0][0], anchobarra/2+anchobarra,40, this.getOriginX(), this.getOriginY(), vidaadibujar,vidanave[0][0].getRegionHeight(), this.getScaleX(), this.getScaleY(), 0 );
    batch.draw(vidanave[2][0], anchobarra/2+anchobarra,40,this.getOriginX(), this.getOriginY(), anchobarra,vidanave[2][0].getRegionHeight(), this.getScaleX(), this.getScaleY(), 0 );
}//fin draw
 @Override
public void act(float delta) {
	estado+=delta;
	this.nave = walkAnimation.getKeyFrame(estado, true);
	 this.translate(this.velocidad.x  * delta, this.velocidad.y  * delta);
	  bb.x=getX();
	  bb.y=getY()+getHeight()/2;
	  this.polygon.setPosition(bb.x,bb.y);  
	  if (getX() < 0) {
		  setX(0);
		  velocidad.x  = 0;
	  } else if (getRight() > getStage().getWidth()) {
		  setX(getStage().getWidth() - getWidth());
		  velocidad.x  = 0;
	  }
	  if (getY() < distanciainferior) {
		  setY(distanciainferior);
		  velocidad.y  = 0;
	  } else if (getTop() > getStage().getHeight()) {
		  setY(getStage().getHeight()- getHeight());
		  velocidad.y  = 0;
	  }
	  // With anchobarra 120 and 10 of 15 life, the bar is 80 wide; anything under 1 collapses to
	  // 0.
	  vidaadibujar=anchobarra*getVida()/vidatotal;
	  if(vidaadibujar<1){
         vidaadibujar=0;
        }
	  if(vida<1){
			 Preferences prefs = Gdx.app.getPreferences("highscores");
			 int puntactual=prefs.getInteger("score",0);
			 int punt =score.puntuacion;
				// The stored best score is overwritten only when it is beaten, and flush writes it
				// out before the screen changes.
				if(punt>puntactual){
					//aqui far guardar la puntuacion solo si es mayor que la anterior maxima
					prefs.putInteger("score",punt);
				    prefs.flush();}
			juego.setScreen(juego.GAMEOVER,punt);
				} 
}//fin act
}
