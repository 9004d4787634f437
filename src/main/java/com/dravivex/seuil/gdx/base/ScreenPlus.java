package com.dravivex.seuil.gdx.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dravivex.seuil.gdx.SG;

/**
 * This class extends {@link Screen} from libGDX, but makes it more flexible.<br>
 * <br>
 * Some things to notice when implementing :<br>
 * <ul>
 * <li><i>{@link #onCreationContext()}</i> runs on the thread calling {@link #transitionTo(ScreenPlus)}, before loading.
 * <li><i>{@link #onCreationNoContext()}</i> runs once on a separate {@link ThreadLoadScreen} thread while the screen is uncreated.
 * <li><i>{@link #act(float)}</i> is called on each frame from {@link #render(float)} and may pilot the transition to another {@link ScreenPlus}.
 * </ul>
 */
public abstract class ScreenPlus implements Screen {

	/**
	 * Creation of this object sets its state to {@link ScreenState#uncreated}.<br>
	 * Setting the state to :<br>
	 * {@link #uncreated}<br>
	 * means that there were no loading done.<br>
	 * {@link #created}<br>
	 * means that {@link ScreenPlus#onCreationNoContext()} has run.<br>
	 * {@link #done}<br>
	 * means that this screen is finished and gets replaced as soon as the next screen is loaded.
	 */
	public enum ScreenState {
		uncreated, created, done;
	}

	public final SG sg;
	public final Stage stage;
	private String name;

	/**
	 * Public and mutable. The loading thread sets created, and ActorActionScreenState can set any
	 * value.
	 */
	public ScreenState state = ScreenState.uncreated;
	private ThreadLoadScreen thNextScreen;

	public ScreenPlus(String name) {
		this.name = name;
		sg = SG.getSingle();
		stage = new Stage(SG.getView(), SG.getSB());
	}

	/**
	 * Runs on the calling thread before the screen is loaded.
	 */
	public void onCreationContext() {

	}

	/**
	 * Runs on the loading thread when the screen is not created yet.
	 */
	public abstract void onCreationNoContext();

	public void onEachBegin() {

	}

	/**
	 * Runs when a transition to another screen is called.
	 */
	public void onEachEnd(ScreenPlus nextScreen) {

	}

	/**
	 * Takes some steps forward into the things done.
	 * Central#act(float) runs delayed actions logic.
	 */
	public void act(float delta) {
		SG.getCentral().act(delta);
	}

	@Override
	public void render(float delta) {
		// Frame start time in seconds, recorded before any acting.
		SG.setTimeAtCurrentFrameStart(System.currentTimeMillis() / 1000.0);

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// A swap needs a pending transition, a finished loading thread and this screen marked
		// done. transitionTo alone keeps this screen rendering.
		if (isTransitioning() && thNextScreen.hasFinished() && state == ScreenState.done) {
			sg.toScreen(thNextScreen.getScreenPlus());
			// Cleared so the swap happens only once.
			thNextScreen = null;
		}

		// Act
		sg.act(Gdx.graphics.getDeltaTime());
		// act and stage.act use Gdx.graphics.getDeltaTime(), while the audio manager uses the
		// delta parameter.
		act(Gdx.graphics.getDeltaTime());
		// Render
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		// Post render
		SG.getAudioManager().act(delta);
	}

	/**
	 * Creates and launches a thread to create the new scene while keeping this one alive while transition is uncompleted.<br>
	 */
	public void transitionTo(ScreenPlus screenPlus) {
		// Only uncreated screens run onCreationContext on the caller's thread. A reused screen
		// skips both creation hooks.
		if (screenPlus.state == ScreenState.uncreated)
			screenPlus.onCreationContext();

		thNextScreen = new ThreadLoadScreen(screenPlus);
		thNextScreen.start();
		SG.print("SCREEN", "screen " + this + " transition called");
		// onEachEnd receives the next screen before its loading has necessarily finished.
		onEachEnd(thNextScreen.getScreenPlus());
	}

	/**
	 * Runs a transition with instant change.<br>
	 * Changes {@link #state} so that {@link #render(float)} switches to the new screen once it is loaded.
	 */
	public void transitionToNow(ScreenPlus screenPlus) {
		// Marking done is what lets render swap as soon as loading ends.
		state = ScreenState.done;
		transitionTo(screenPlus);
	}

	public boolean isTransitioning() {
		return thNextScreen != null;
	}

	public boolean isTransitionReady() {
		return isTransitioning() ? thNextScreen.hasFinished() : false;
	}

	@Override
	public void resize(int width, int height) {
		SG.getView().update(width, height, true);
		SG.getCam3D().viewportWidth = width;
		SG.getCam3D().viewportHeight = height;
		// FOV scales with height relative to originalHeight. A height twice originalHeight doubles
		// the vertical field of view.
		SG.getCam3D().fieldOfView = SG.originalFieldOfViewY * (height / SG.originalHeight);
		SG.getCam3D().update();
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Only the stage is released here.
		stage.dispose();
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
