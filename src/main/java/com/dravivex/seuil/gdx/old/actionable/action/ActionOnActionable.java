package com.dravivex.seuil.gdx.old.actionable.action;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.old.action.ActionRatio;
import com.dravivex.seuil.gdx.old.action.ratio.Ratio;
import com.dravivex.seuil.gdx.old.actionable.Actionable;

/**
 * <p>
 * Action appliqué sur une propriété d'un actionable
 */
@Deprecated
public abstract class ActionOnActionable<T extends Actor> extends ActionRatio {

	/**
	 * Subclasses send their scale and offset calls here. The actor given to the parent action is
	 * taken from this same object.
	 */
	protected Actionable<T>	actionable;

	/**
	 * actionable must not be null, because getInstance() is called on it before the field is set.
	 */
	public ActionOnActionable(Actionable<T> actionable, float duration) {
		super(actionable.getInstance(), duration);
		this.actionable = actionable;
	}

	/**
	 * Cree une action sur un acteur avec un ratio pour date/progression.
	 */
	public ActionOnActionable(Actionable<T> actionable, float duration, Ratio ratio) {
		super(actionable.getInstance(), duration, ratio);
		this.actionable = actionable;
	}
}
