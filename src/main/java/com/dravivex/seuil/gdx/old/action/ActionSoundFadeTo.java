/*
 * Stores a duration and a target volume as a timed scene2d action, but begin, update and end
 * change nothing, so running it only lets the time pass.
 */
package com.dravivex.seuil.gdx.old.action;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Action pour le fondu son d'un son seul.
 * 
 * @Deprecated
 */
@Deprecated
public class ActionSoundFadeTo extends TemporalAction
{
	private float toVolume;
	private float vol;

	public ActionSoundFadeTo(float duration, float toVolume)
	{
		super();
		setDuration(duration);
		this.toVolume = toVolume;
	}

	@Override
	protected void update(float percent)
	{
	}

	@Override
	protected void begin()
	{
	}

	@Override
	protected void end()
	{
	}
}
