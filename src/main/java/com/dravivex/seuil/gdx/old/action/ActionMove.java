/*
 * Moves an actor in a straight line from a start point to an end point over the action's duration,
 * shaped by the inherited ratio curve. begin places the actor at the start, update interpolates
 * each axis, and end places it exactly at the target. For example, going from (0,0) to (100,50)
 * with a linear ratio at percent 0.4 puts the actor at (40,20).
 */
package com.dravivex.seuil.gdx.old.action;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.old.action.ratio.Ratio;

/**
 * <p>
 * Seuil<br>
 * Action permettant de gérer le mouvement d'un objet Scene2D.
 * </p>
 * 
 * @Deprecated
 */
@Deprecated
public class ActionMove extends ActionRatio
{
	private float xOrig;
	private float yOrig;

	private float xEnd;
	private float yEnd;

	public ActionMove(Actor actor, float duration, float fromX, float fromY, float toX, float toY)
	{
		super(actor, duration);
		xOrig = fromX;
		yOrig = fromY;

		xEnd = toX;
		yEnd = toY;
	}

	public ActionMove(Actor actor, float duration, Ratio ratio, float fromX, float fromY, float toX, float toY)
	{
		super(actor, duration, ratio);
		xOrig = fromX;
		yOrig = fromY;

		xEnd = toX;
		yEnd = toY;
	}

	/**
	 * Replaces both endpoints; the next begin or update call uses the new values.
	 */
	public void setMove(float fromX, float fromY, float toX, float toY)
	{
		xOrig = fromX;
		yOrig = fromY;

		xEnd = toX;
		yEnd = toY;
	}

	@Override
	protected void update(float percent)
	{
		// Each axis calls ratioFor itself, so both axes follow the same curve value.
		actionActor.setX(xOrig + (xEnd - xOrig) * ratioFor(percent));
		actionActor.setY(yOrig + (yEnd - yOrig) * ratioFor(percent));
	}

	@Override
	protected void begin()
	{
		actionActor.setX(xOrig);
		actionActor.setY(yOrig);
	}

	@Override
	protected void end()
	{
		// Writing the target directly means the actor ends on it even when the ratio does not
		// reach 1 at the end.
		actionActor.setX(xEnd);
		actionActor.setY(yEnd);
	}

	@Override
	public String toString()
	{
		return "ActionMove " + actionActor;
	}
}
