/*
 * Shows a 96-pixel fire button that draws one of two side-by-side frames from botonesdisparo.png,
 * chosen by setfondo: 1 shows the first frame and any other value shows the second. Both regions
 * are cut when the fields are initialised, so the texture must already be loaded in
 * MyGdxGame.manager before a Pad is built.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixvilin.ii.MyGdxGame;

public class Pad extends Actor {
	
	private int fondo = 1;
	
	
	private TextureRegion button1 = new TextureRegion(MyGdxGame.manager.get("botonesdisparo.png", Texture.class), 0, 0, 96, 96);
	private TextureRegion button2 = new TextureRegion(MyGdxGame.manager.get("botonesdisparo.png", Texture.class), 96, 0, 96, 96);
	
	public Pad()
	{
		
		setSize(button1.getRegionWidth(), button2.getRegionHeight());
		
		
		
	}
	
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if(fondo == 1)
			batch.draw(button1, getX(),getY());
		else
			batch.draw(button2, getX(),getY());
	}
	
	public void setfondo(int x){
		
		fondo = x;
	}

}
