/*
 * Starts the game on the desktop. The game singleton is created first, then a 480 by 800 LWJGL3
 * window is configured. That window runs the SG singleton, which is given a platform hook whose
 * exit closes the libGDX application.
 */
package com.dravivex.seuil.magicbattle.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.dravivex.seuil.gdx.PlatformSpecifics;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.magicbattle.MagicBattle;

/**
 * Desktop start: registers MagicBattle as SG's Central, then runs SG in a 480x800 window.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		// The returned instance is dropped; the call is made only so the game exists before
		// SG.getSingle builds the engine below.
		MagicBattle.getSingle();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("MagicBattle");
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(SG.getSingle(new PlatformSpecifics() {
			@Override
			public void exit() {
				Gdx.app.exit();
			}
		}), config);
	}
}
