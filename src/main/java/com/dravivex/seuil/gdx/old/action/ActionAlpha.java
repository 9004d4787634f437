package com.dravivex.seuil.gdx.old.action;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.old.action.ratio.Ratio;

/**
 * <p>
 * Seuil<br>
 * Action permettant de gérer la transparence d'un objet Scene2D.
 * </p>
 * 
 * @Deprecated
 */
@Deprecated
public class ActionAlpha extends ActionRatio
{
	// Valeur entre 0 et 1 indiquant la transparence de l'objet au début de l'action
	private float beginAlpha;

	// Transparence de l'objet à la fin de l'action
	private float endAlpha;

	// Visibilité de l'objet au début de l'action
	private boolean beginVisible;

	// Visibilité de l'objet à la fin de l'action
	private boolean endVisible;

	// Autodestruction de l'objet
	private boolean andDestroy = false;

	/**
	 * Both ends copy the actor's visibility at construction time, not at start, so a setVisible
	 * made before the action begins is overwritten by begin().
	 */
	public ActionAlpha(Actor actor, float duration, float beginAlpha, float endAlpha)
	{
		super(actor, duration);
		this.beginAlpha = beginAlpha;
		this.endAlpha = endAlpha;
		this.beginVisible = actionActor.isVisible();
		this.endVisible = actionActor.isVisible();
	}

	public ActionAlpha(Actor actor, float duration, float beginAlpha, float endAlpha, boolean beginVisible, boolean endVisible)
	{
		super(actor, duration);
		this.beginAlpha = beginAlpha;
		this.endAlpha = endAlpha;
		this.beginVisible = beginVisible;
		this.endVisible = endVisible;
	}

	/**
	 * Only this constructor sets andDestroy. With it, end() removes the actor from its parent
	 * after the final alpha and visibility are applied.
	 */
	public ActionAlpha(Actor actor, float duration, float beginAlpha, float endAlpha, boolean beginVisible, boolean endVisible, boolean andDestroy)
	{
		super(actor, duration);
		this.beginAlpha = beginAlpha;
		this.endAlpha = endAlpha;
		this.beginVisible = beginVisible;
		this.endVisible = endVisible;
		this.andDestroy = andDestroy;
	}

	public ActionAlpha(Actor actor, float duration, Ratio ratio, float beginAlpha, float endAlpha)
	{
		super(actor, duration, ratio);
		this.beginAlpha = beginAlpha;
		this.endAlpha = endAlpha;
		this.beginVisible = actionActor.isVisible();
		this.endVisible = actionActor.isVisible();
	}

	public ActionAlpha(Actor actor, float duration, Ratio ratio, float beginAlpha, float endAlpha, boolean beginVisible, boolean endVisible)
	{
		super(actor, duration, ratio);
		this.beginAlpha = beginAlpha;
		this.endAlpha = endAlpha;
		this.beginVisible = beginVisible;
		this.endVisible = endVisible;
	}

	/**
	 * Met à jour la valeur d'opacité de l'objet au cours de l'action.
	 * 
	 * @see ActionAlpha#ratioFor(float)
	 */
	@Override
	protected void update(float percent)
	{
		// Only alpha changes, and r, g, b are written back as they are. Example: begin 0, end 1
		// and a linear ratio at percent 0.25 give alpha 0.25.
		actionActor.getColor().set(actionActor.getColor().r, actionActor.getColor().g, actionActor.getColor().b,
				this.beginAlpha + (this.endAlpha - this.beginAlpha) * ratioFor(percent));
	}

	/**
	 * Règle l'opacité de l'objet par défaut au début de l'action.
	 */
	@Override
	protected void begin()
	{
		actionActor.getColor().set(actionActor.getColor().r, actionActor.getColor().g, actionActor.getColor().b, this.beginAlpha);
		// Visibility is forced at start, so with beginVisible true a fade-in can start on a hidden
		// actor.
		actionActor.setVisible(this.beginVisible);
	}

	/**
	 * Règle l'opacité de l'objet finale à la fin de l'action.
	 */
	@Override
	protected void end()
	{
		actionActor.getColor().set(actionActor.getColor().r, actionActor.getColor().g, actionActor.getColor().b, this.endAlpha);
		actionActor.setVisible(this.endVisible);
		// Removal comes last, so the actor already has its final alpha and visibility when it
		// leaves its parent.
		if (this.andDestroy) actionActor.remove();
	}

	@Override
	public String toString()
	{
		return "ActionAlpha " + actionActor;
	}
}
