/*
 * Moves an actionable's visual offset in a straight line from a start point to an end point: begin
 * places it at the start, update interpolates by ratioFor(percent), and end places it exactly on
 * the end point whatever the last percent was. setMove changes both points for the calls that
 * follow.
 */
package com.dravivex.seuil.gdx.old.actionable.action;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.old.action.ratio.Ratio;
import com.dravivex.seuil.gdx.old.actionable.Actionable;

/**
 * <p>
 * Déplace un actor (déplace l'actionable qui possède l'actor)
 */
@Deprecated
public class ActionVisualOffset<T extends Actor> extends ActionOnActionable<T> {

	private float	xOrig;
	private float	yOrig;
	private float	xEnd;
	private float	yEnd;

	public ActionVisualOffset(Actionable<T> actionable, float duration, float fromX, float fromY,
			float toX, float toY) {
		super(actionable, duration);
		xOrig = fromX;
		yOrig = fromY;
		xEnd = toX;
		yEnd = toY;
	}

	public ActionVisualOffset(Actionable<T> actionable, float duration, Ratio ratio, float fromX,
			float fromY, float toX, float toY) {
		super(actionable, duration, ratio);
		xOrig = fromX;
		yOrig = fromY;
		xEnd = toX;
		yEnd = toY;
	}

	public void setMove(float fromX, float fromY, float toX, float toY) {
		xOrig = fromX;
		yOrig = fromY;
		xEnd = toX;
		yEnd = toY;
	}

	protected void update(float percent) {
		// Each axis is start + (end − start) × ratio, so going from (0, 0) to (10, 20) with a
		// ratio of 0.5 gives (5, 10).
		actionable.setVisualOffset(xOrig + (xEnd - xOrig) * ratioFor(percent), yOrig
				+ (yEnd - yOrig) * ratioFor(percent));
	}

	protected void begin() {
		actionable.setVisualOffset(xOrig, yOrig);
	}

	protected void end() {
		actionable.setVisualOffset(xEnd, yEnd);
	}

	@Override
	public String toString() {
		return "ActionVisualOffset " + actionActor;
	}

}
