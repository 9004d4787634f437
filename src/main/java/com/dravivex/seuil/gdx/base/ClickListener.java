/*
 * Deprecated callback contract through which pointer events, carrying the pointer index and, for
 * touches, the button, and selection of a Clickable are reported.
 */
package com.dravivex.seuil.gdx.base;

@Deprecated
public interface ClickListener
{
	public void eventEnter(Clickable clickable,int pointer);

	void eventExit(Clickable clickable,int pointer);

	void eventTouchDown(Clickable clickable,int pointer,int button);

	void eventTouchUp(Clickable clickable,int pointer,int button);

	void eventSelected(Clickable clickable);
}
