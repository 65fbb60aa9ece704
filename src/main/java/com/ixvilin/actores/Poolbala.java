package com.ixvilin.actores;

import com.badlogic.gdx.utils.Pool;

public class Poolbala extends Pool<bala> {
	@Override
    protected bala newObject () {
        return null;
    }

    /**
     * Always builds a new bala at the given position.
     */
    public bala obtain (float posX,float posY) {
    	bala bala = new bala(posX,posY);
    	

        return bala;
    }

}
