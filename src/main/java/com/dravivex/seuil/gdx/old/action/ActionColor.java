package com.dravivex.seuil.gdx.old.action;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.old.action.ratio.Ratio;

/**
 * <p>
 * Seuil<br>
 * Action permettant de gérer la couleur d'un objet Scene2D.
 * </p>
 * 
 * @Deprecated
 */
@Deprecated
public class ActionColor extends ActionRatio
{
	// Couleur initiale de l'objet au début de l'action
	private Color fromColor;

	// Couleur finale de l'objet à la fin de l'action
	private Color toColor;

	/**
	 * Both colours are held by reference, so a caller's later change to them shows on the next
	 * update.
	 */
	public ActionColor(Actor actor, float duration, Color fromColor, Color toColor)
	{
		super(actor, duration);
		this.fromColor = fromColor;
		this.toColor = toColor;
	}

	public ActionColor(Actor actor, float duration, Ratio ratio, Color fromColor, Color toColor)
	{
		super(actor, duration, ratio);
		this.fromColor = fromColor;
		this.toColor = toColor;
	}

	@Override
	protected void update(float percent)
	{
		// fromColor is copied first because Color.lerp changes the instance it is called on.
		// Without cpy() the start colour would move a little every frame.
		actionActor.setColor(fromColor.cpy().lerp(toColor, ratioFor(percent)));
	}

	@Override
	protected void begin()
	{
		actionActor.setColor(fromColor);
	}

	@Override
	protected void end()
	{
		actionActor.setColor(toColor);
	}

	public void setColors(Color fromColor, Color white, Color toColor)
	{
		this.fromColor = fromColor;
		this.toColor = toColor;
	}

	@Override
	public String toString()
	{
		return "ActionColor " + actionActor;
	}
}
