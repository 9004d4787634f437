package com.dravivex.seuil.gdx.old.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.dravivex.seuil.gdx.old.action.ratio.Ratio;
import com.dravivex.seuil.gdx.old.action.ratio.RatioLinear;

/**
 * <p>
 * Seuil<br>
 * Action se servant d'un ratio de variation afin de gérer la variation d'une valeur au cours du temps.<br>
 * Peut donc servir de base de patron de conception pour l'écriture d'un objet Action adapté à un Actor.
 * </p>
 * 
 * @Deprecated
 */
@Deprecated
public abstract class ActionRatio extends TemporalAction
{
	protected Actor actionActor;

	/**
	 * Linear by default, so percent passes through unchanged.
	 */
	private Ratio ratio = new RatioLinear();

	public ActionRatio(Actor actor, float duration)
	{
		super();
		actionActor = actor;
		setDuration(duration);
	}

	public ActionRatio(Actor actor, float duration, Ratio ratio)
	{
		this(actor, duration);
		setRatio(ratio);
	}

	public void setRatio(Ratio ratio)
	{
		this.ratio = ratio;
		// A ratio that does not map 0 to 0 and 1 to 1 is still kept and only logged. The first and
		// last updates then do not match the values set by begin and end.
		if (ratio.ratioFor(0f) != 0f || ratio.ratioFor(1f) != 1f)
			Gdx.app.log("WARNING", "Ratio set doesnt start from 0 or finish to 1");
	}

	public Ratio getRatio()
	{
		return ratio;
	}

	public float ratioFor(float percent)
	{
		return ratio.ratioFor(percent);
	}
}
