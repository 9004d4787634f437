/*
 * One-shot thread that prepares a ScreenPlus away from the calling thread; ScreenPlus.render polls
 * hasFinished and, once the current screen is done, switches to getScreenPlus.
 */
package com.dravivex.seuil.gdx.base;

import com.dravivex.seuil.customs.OneTimeRunnable;
import com.dravivex.seuil.customs.OneTimeThread;
import com.dravivex.seuil.gdx.SG;

/**
 * 
 * Runs {@link ScreenPlus#onCreationNoContext()} of a {@link ScreenPlus} on a separate thread.
 */
public class ThreadLoadScreen extends OneTimeThread {

	private ScreenPlus screen;

	public ThreadLoadScreen(ScreenPlus screen) {
		this.screen = screen;
		this.setRunnable(new OneTimeRunnable() {
			@Override
			public void task() {
				// The uncreated check lets an already created screen be reused without rerunning
				// onCreationNoContext; any exception has its stack trace printed before exit is
				// called on getSpecifics().
				try {
					// Creation des resources
					if (screen.state == ScreenPlus.ScreenState.uncreated) {
						screen.onCreationNoContext();
						screen.state = ScreenPlus.ScreenState.created;
					}
					SG.print("SCREEN", "screen " + screen + " loaded");
				} catch (Exception e) {
					e.printStackTrace();
					SG.getSpecifics().exit();
				}
			}
		});
	}

	public ScreenPlus getScreenPlus() {
		return screen;
	}
}
