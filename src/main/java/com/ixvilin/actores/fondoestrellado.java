/*
 * A full-width background layer scrolls down. tipo picks one of five textures in the constructor
 * and the scroll speed in act, and the three nebula types are turned to a random angle about their
 * centre.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixvilin.ii.MyGdxGame;

public class fondoestrellado  extends Actor{
	//ATRIBUTOS
	private int tipo;
	private TextureRegion fondo;
	//METODOS 
	public fondoestrellado(float ancho, float alto,float ymundo,int tipo) {
		this.tipo=tipo;
		 // Any tipo outside 1 to 5 leaves fondo unset.
		 switch(tipo){
		    case 1:
			   this.fondo=new TextureRegion(MyGdxGame.manager.get("fondoestrellado.png", Texture.class));
			   break;
		   case 2:
			   this.fondo=new TextureRegion(MyGdxGame.manager.get("fondoestrellado2.png", Texture.class));
			   break;
		   case 3:
			   this.fondo=new TextureRegion(
					   MyGdxGame.manager.get("Nebula1.png", Texture.class));
			   break;
		   case 4:
			   this.fondo=new TextureRegion(
					   MyGdxGame.manager.get("Nebula2.png", Texture.class));
			   break;
		   case 5:
			   this.fondo=new TextureRegion(
					   MyGdxGame.manager.get("Nebula3.png", Texture.class));
			   break;
		}
                 this.setSize(ancho,alto);
                 this.setPosition(0, ymundo);
                 if(tipo==3 ||tipo==4 ||tipo==5){
                	 //nebulosa 1,2,3
		   	     this.setOrigin(getWidth()/2, getHeight()/2);
	 	         // Math.random gives a value in [0,1), so the angle falls anywhere in [0,360)
	 	         // degrees.
	 	         this.rotate((float)((Math.random())*360));
                       }
	}//FIN CONSTRUCTOR
	@Override
	public void act(float delta) {
		//mover estrellas
		 switch(tipo){
		    case 1:
		    this.translate(0, -0.2f); 
		    break;
		    case 2:
		    this.translate(0, -1.5f); 
		    break;
		    case 3:
		    case 4:
		    case 5:
		    //nebulosa 1,2,3
		    this.translate(0,-0.35f);
		    break;
		 }
	}//FIN ACT
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(fondo,  getX(), getY(), 
				   getOriginX(), getOriginY(), 
				   getWidth(), getHeight(), 
				   getScaleX(), getScaleY(), getRotation());  		
	}

}//FIN CLASE
