/*
 * Supplies enemy missiles: each obtain call builds a new misilenemigo from the given velocity,
 * target ship and start point.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public class Poolmisilenemigo extends Pool<misilenemigo> {
	@Override
    protected misilenemigo newObject () {
        return null;
    }

    public misilenemigo obtain (Vector2 velocity, nave ship,float X,float Y) {
    	return new misilenemigo(velocity,ship,X,Y);
    }

}
