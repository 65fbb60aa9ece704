/*
 * Supplies player bullets: each obtain call builds a new bala at the given position.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.utils.Pool;

public class Poolbala extends Pool<bala> {
	@Override
    protected bala newObject () {
        return null;
    }

    public bala obtain (float posX,float posY) {
        return new bala(posX,posY);
    }

}
