package com.dravivex.seuil.gdx.old.action;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Action pour le fondu son d'un son seul.
 * 
 * @Deprecated
 */
@Deprecated
public class ActionSoundFadeOut extends TemporalAction
{
	private float vol;

	/**
	 * Only the duration takes effect. Begin, update and end change nothing.
	 */
	public ActionSoundFadeOut(float duration)
	{
		super();
		setDuration(duration);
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
