/*
 * Pooled explosion particle effects are drawn as one actor. A prototype is loaded from the effect
 * file and the pool hands out copies, which callers register with addEffect. act updates each
 * effect until it completes, then removes it and returns it to the pool.
 */
package com.ixvilin.actores;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class explosiones extends Actor{
	private ParticleEffect
		prototype=new ParticleEffect();
	public ParticleEffectPool
	    pool;
	public Array<ParticleEffectPool.PooledEffect> 
	    effects ;
	public ParticleEffectPool.PooledEffect obtainEffect(){
		return pool.obtain();
		
	}
	public Array<ParticleEffectPool.PooledEffect> getEffects() {
		return effects;
	}
	public void addEffect(ParticleEffectPool.PooledEffect effect) {
		this.effects.add(effect);
	}
	public explosiones(){
		       this.prototype.load(Gdx.files.internal("efectos/explosionasteroide.p"),Gdx.files.internal("efectos"));
		       this.prototype.start();
		       // The pool starts with no free effects and keeps at most 50 freed ones for reuse.
		       this.pool = new ParticleEffectPool(prototype, 0, 50);
		       this.effects = new Array<ParticleEffectPool.PooledEffect>();
	}
	@Override
	public void act(float delta) {
		
		// backwards, so that removing a finished effect skips none of the others
		for (int i = effects.size - 1; i >= 0; i--) {
			ParticleEffectPool.PooledEffect effect = effects.get(i);
			effect.update(delta);
			if (effect.isComplete()) {
					 effects.removeIndex(i);
					 effect.free();
			}
		}
		
		
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		for (ParticleEffectPool.PooledEffect effect : effects) {
		   effect.draw(batch);
		}
	
	}
	/**
	 * Only the prototype is disposed here; effects still in the list are left as they are.
	 */
	public void limpiar() {
		prototype.dispose();
	}
	

}
