package com.dravivex.seuil.gdx.old.actionable;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;

/**
 * Version Actionable du Stack Scene2D. Applique les méthodes Actionable aux sous-éléments de la Stack.<br>
 * Retourne des valeurs concordantes uniquement si le premier élément de la Stack répond aux mêmes valeurs que les
 * autres (cela a pour but de déterminer approximativement les valeurs Actionable de la Stack afin d'être moins
 * sensible).
 * 
 * @Deprecated
 */
@Deprecated
public class ActionableStack extends Stack implements Actionable<Stack>
{
	/**
	 * This cast is unchecked. Every child must implement Actionable, or a ClassCastException is
	 * thrown at the first child that does not, after earlier children have already been changed.
	 */
	private Actionable<Actor> castActionable(Actor a)
	{
		return (Actionable<Actor>) a;
	}

	@Override
	public void setVisualScale(float valueW, float valueH)
	{
		// Applied to each child in order. The stack's own scale is not touched.
		for (Actor a : getChildren())
		{
			Actionable<Actor> act = castActionable(a);
			act.setVisualScale(valueW, valueH);
		}
	}

	@Override
	public void setVisualScale(float valueW, float valueH, float offsetX, float offsetY)
	{
		for (Actor a : getChildren())
		{
			Actionable<Actor> act = castActionable(a);
			act.setVisualScale(valueW, valueH, offsetX, offsetY);
		}
	}

	@Override
	public void resetVisualScale()
	{
		for (Actor a : getChildren())
		{
			Actionable<Actor> act = castActionable(a);
			act.resetVisualScale();
		}
	}

	@Override
	public float getVisualScaleW()
	{
		// Reads only the first child and takes its values as those of the whole stack. An empty
		// stack fails on get(0).
		return castActionable(getChildren().get(0)).getVisualScaleW();
	}

	@Override
	public float getVisualScaleH()
	{
		return castActionable(getChildren().get(0)).getVisualScaleH();
	}

	@Override
	public float getVisualScaleOffsetX()
	{
		// Same first-child rule as the scale getters.
		return castActionable(getChildren().get(0)).getVisualScaleOffsetX();
	}

	@Override
	public float getVisualScaleOffsetY()
	{
		return castActionable(getChildren().get(0)).getVisualScaleOffsetY();
	}

	@Override
	public void setVisualOffset(float offsetX, float offsetY)
	{
		// The offset goes to every child in turn, and the stack itself is not moved.
		for (Actor a : getChildren())
		{
			Actionable<Actor> act = castActionable(a);
			act.setVisualOffset(offsetX, offsetY);
		}
	}

	@Override
	public void resetVisualOffset()
	{
		for (Actor a : getChildren())
		{
			Actionable<Actor> act = castActionable(a);
			act.resetVisualOffset();
		}
	}

	@Override
	public float getVisualOffsetX()
	{
		return castActionable(getChildren().get(0)).getVisualOffsetX();
	}

	@Override
	public float getVisualOffsetY()
	{
		return castActionable(getChildren().get(0)).getVisualOffsetY();
	}

	@Override
	public Stack getInstance()
	{
		return this;
	}

	/**
	 * Appear and disappear do nothing and are not passed on to the children.
	 */
	@Override
	public void actionAppear(float duration)
	{

	}

	@Override
	public void actionDisappear(float duration)
	{

	}
}
