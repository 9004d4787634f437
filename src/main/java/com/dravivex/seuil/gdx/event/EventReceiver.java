/*
 * Callbacks that EventManager dispatches per actor; dragged receives the stage offset from the
 * last touch down.
 */
package com.dravivex.seuil.gdx.event;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface EventReceiver{
	public void touchDown(Actor source);
	public void touchUp(Actor source);
	public void entered(Actor source);
	public void exited(Actor source);
	public void dragged(Actor source, float offsetX, float offsetY);
}
