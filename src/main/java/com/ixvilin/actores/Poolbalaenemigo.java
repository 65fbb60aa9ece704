/*
 * Supplies enemy bullets: each obtain call builds a new balaenemigo from the given velocity vector
 * and start point.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public class Poolbalaenemigo extends Pool<balaenemigo> {

	@Override
    protected balaenemigo newObject () {
        return null;
    }

    public balaenemigo obtain (Vector2 velocity,float X,float Y) {
        return new balaenemigo(velocity,X,Y);
    }
}
