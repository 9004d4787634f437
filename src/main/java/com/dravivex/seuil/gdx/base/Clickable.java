/*
 * Deprecated contract for a named element that can be active and reacts to clicks, touches and
 * selection changes.
 */
package com.dravivex.seuil.gdx.base;

@Deprecated
public interface Clickable
{
	public boolean getOneClick();

	public boolean isActive();

	public String getName();
	
	public void clicked();

	public void selected();

	public void unselected();

	public void touched();
}
