package com.dravivex.seuil.gdx.old.action;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Action d'attente, associée à une action suivante spécifiée par le paramètre nextAction.
 * 
 * @Deprecated
 */
@Deprecated
public class ActionWait extends TemporalAction
{
	private ActionRatio nextAction;

	/**
	 * The action ends after the given duration without changing any actor.
	 */
	public ActionWait(ActionRatio nextAction, float duration)
	{
		super();
		this.nextAction = nextAction;
		setDuration(duration);
	}

	@Override
	protected void update(float percent)
	{
	}

	@Override
	protected void end()
	{

	}
}
