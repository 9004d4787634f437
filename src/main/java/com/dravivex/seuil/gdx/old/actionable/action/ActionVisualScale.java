/*
 * Scales an actionable from whatever visual scale it has when the action begins to one uniform
 * target: begin records the current width and height scales, update moves each toward toSize by
 * ratioFor(percent), and end sets both to toSize exactly.
 */
package com.dravivex.seuil.gdx.old.actionable.action;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.old.action.ratio.Ratio;
import com.dravivex.seuil.gdx.old.actionable.Actionable;

/**
 * <p>
 * Change la taille d'un actor (via son actionnable), depuis sa taille courante au début de
 * l'action.
 */
@Deprecated
public class ActionVisualScale<T extends Actor> extends ActionOnActionable<T> {

	/**
	 * These stay at -1 until begin reads the actionable's current scales.
	 */
	private float	fromSizeW	= -1;
	private float	fromSizeH	= -1;
	private float	toSize;

	public ActionVisualScale(Actionable<T> actionable, float duration, float toSize) {
		super(actionable, duration);
		this.toSize = toSize;
	}

	public ActionVisualScale(Actionable<T> actionable, float duration, Ratio ratio, float toSize) {
		super(actionable, duration, ratio);
		this.toSize = toSize;
	}

	protected void update(float percent) {
		// Both axes reach the same value even when they start apart: going from 1 and 0.5 toward 2
		// with a ratio of 0.5, the width becomes 1.5 and the height 1.25.
		actionable.setVisualScale(fromSizeW + (toSize - fromSizeW) * ratioFor(percent), fromSizeH
				+ (toSize - fromSizeH) * ratioFor(percent));
	}

	protected void begin() {
		fromSizeW = actionable.getVisualScaleW();
		fromSizeH = actionable.getVisualScaleH();
	}

	protected void end() {
		actionable.setVisualScale(toSize, toSize);
	}

	@Override
	public String toString() {
		return "ActionVisualScale " + actionActor;
	}

}
