/*
 * One-shot thread that runs Central's loading steps in a fixed order on a background thread:
 * configuration first, then textures, sounds, fonts and other data.
 */
package com.dravivex.seuil.gdx.base;

import com.dravivex.seuil.customs.OneTimeRunnable;
import com.dravivex.seuil.customs.OneTimeThread;
import com.dravivex.seuil.gdx.Central;

/**
 * Loads basics stuffs from the game.
 */
public class ThreadFirstLoading extends OneTimeThread {
	public ThreadFirstLoading(Central central) {
		this.setRunnable(new OneTimeRunnable() {
			@Override
			public void task() {
				central.loadConfig();
				central.loadTexture();
				central.loadSound();
				central.loadFont();
				central.loadOther();
			}
		});
	}
}
