/*
 * Draws a looping particle background that covers the whole stage. The constructor loads one
 * particle effect as a template, tints its first emitter and puts it behind a pool. Each draw call
 * counts down a timer that starts a new pooled copy once per emitter duration, draws every live
 * copy and returns finished ones to the pool. dispose releases the live copies and then the
 * template.
 */
package com.dravivex.seuil.gdx.old.actor;

import java.util.Iterator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * <p>
 * Fond d'écran animé (particules)
 */
@Deprecated
public class OLDBackGroundActor extends Actor implements Disposable {
	private Array<ParticleEffectPool.PooledEffect>	effects			= new Array<>();
	private float[]									COULEUR_bleu	= new float[3];
	private float									COULEUR_x		= 0;
	private ParticleEffect							backParticuleEffect;
	private float									effectDuration;
	private float									effectTimeRemaining;
	private ParticleEffectPool						backParticuleEffectPool;

	public OLDBackGroundActor(Stage stage) {
		setBounds(0, 0, stage.getWidth(), stage.getHeight());

		backParticuleEffect = new ParticleEffect();
		backParticuleEffect.load(Gdx.files.internal("particles/background.p"), Gdx.files
				.internal("particles"));
		// The emitter duration is in milliseconds, so dividing by 1000 gives seconds; a 3000 ms
		// emitter yields 3 seconds between new effects.
		effectDuration = backParticuleEffect.getEmitters().get(0).getDuration().getLowMax() / 1000;
		effectTimeRemaining = 0;

		// The pool starts with room for 1 effect and keeps at most 2 freed ones for reuse.
		backParticuleEffectPool = new ParticleEffectPool(backParticuleEffect, 1, 2);

		// At 0.4 the three curves give red 0, green 0.4 and blue 1.
		COULEUR_bleu[0] = rouge(0.4f);
		COULEUR_bleu[1] = vert(0.4f);
		COULEUR_bleu[2] = bleu(0.4f);
		backParticuleEffect.getEmitters().get(0).getTint().setColors(COULEUR_bleu);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		// défilement des couleurs
		COULEUR_x = (COULEUR_x + Gdx.graphics.getDeltaTime() / 2) % 1;

		// gestion des effets
		effectTimeRemaining -= Gdx.graphics.getDeltaTime();
		// The timer starts at 0 and the first draw makes it negative, so an effect appears on the
		// first frame; adding the duration instead of resetting the timer keeps the spacing even
		// when a frame overshoots.
		if (effectTimeRemaining < 0) {
			PooledEffect effect = backParticuleEffectPool.obtain();
			effect.setPosition(0, 0);
			effects.add(effect);
			effectTimeRemaining += effectDuration;
		}

		// Walking backwards lets removeIndex drop a finished effect without skipping the next one.
		for (int i = effects.size - 1; i >= 0; i--) {
			PooledEffect effect = effects.get(i);
			effect.draw(batch, Gdx.graphics.getDeltaTime());
			if (effect.isComplete()) {
				effect.free();
				effects.removeIndex(i);
			}
		}
	}

	/**
	 * Together rouge, vert and bleu map x in [0, 1] around a hue circle in sixths: 0 is red, 1/6
	 * magenta, 1/3 blue, 1/2 cyan, 2/3 green, 5/6 yellow and 1 red again, with each channel moving
	 * linearly between those points.
	 */
	private float rouge(float x) { // 1/6 -> 1/3 -> 1/2 -> 2/3 -> 5/6
		if (x <= 1f / 6 || x > 5f / 6) {
			return 1f;
		} else if (x > 1f / 6 && x <= 1f / 3) {
			return (1f / 3 - x) / (1f / 6);
		} else if (x > 2f / 3 && x <= 5f / 6) {
			return (x - 2f / 3) / (1f / 6);
		} else {
			return 0f;
		}
	}

	private float vert(float x) {
		if (x > 1f / 3 && x <= 1f / 2) {
			// [0 1]
			return (x - 1f / 3) / (1f / 6);
		} else if (x > 1f / 2 && x <= 5f / 6) {
			return 1f;
		} else if (x > 5f / 6) {
			return (1 - x) / (1f / 6);
		} else {
			return 0f;
		}
	}

	private float bleu(float x) {
		if (x <= 1f / 6) {
			return x / (1f / 6);
		} else if (x > 1f / 6 && x <= 1f / 2) {
			return 1f;
		} else if (x > 1f / 2 && x <= 2f / 3) {
			return (2f / 3 - x) / (1f / 6);
		} else {
			return 0f;
		}
	}

	public void dispose() {
		for (Iterator<PooledEffect> i = effects.iterator(); i.hasNext();) {
			PooledEffect a = i.next();
			a.dispose();
		}
		// The loaded template owns the textures that the pooled copies share.
		backParticuleEffect.dispose();
	}

	public String toString() {
		return "BackGroundActor";
	}
}
