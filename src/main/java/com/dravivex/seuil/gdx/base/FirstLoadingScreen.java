/*
 * Startup screen that shows a stage-sized image, starts the given loading thread, and on each
 * frame spends a bounded amount of time loading queued resources. Once that thread has finished
 * and nothing is left to load, it requests an immediate transition to the first screen.
 */
package com.dravivex.seuil.gdx.base;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.dravivex.seuil.customs.OneTimeThread;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.ImgWidget;

/**
 * 
 * Loading screen
 */
public class FirstLoadingScreen extends ScreenPlus {

	private ImgWidget img;
	/**
	 * Per-frame loading budget passed to SG.loadResources: 1/35, about 0.0286.
	 */
	private double timeLimit = 1.0/35.0;
	private boolean didIt = false;
	private OneTimeThread th;

	public FirstLoadingScreen(OneTimeThread chargeThread) {
		super("FirstLoadingScreen");
		th = chargeThread;
	}

	@Override
	public void onCreationContext() {
		img = new ImgWidget(new Sprite(SG.getTexture("loading")));
		img.setBounds(0, 0, stage.getWidth(), stage.getHeight());
		stage.addActor(img);
		th.start();
	}

	@Override
	public void onCreationNoContext() {

	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		SG.loadResources(timeLimit);

		// didIt keeps the transition from being requested again on the frames between this request
		// and render actually swapping screens.
		if (th.hasFinished() && !SG.isThereResourceToLoad() && !didIt)
		{
			transitionToNow(SG.getCentral().getFirstScreen());
			didIt=true;
		}
	}

	@Override
	public void render(float delta) {
		super.render(delta);
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

}
