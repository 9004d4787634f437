/*
 * Animates a flip by scaling one axis of an actionable along a sine curve while the other axis
 * stays at 1: update applies sin(π·percent/2) when appearing or its complement when disappearing,
 * to the height when vertical and to the width otherwise, and begin and end set fixed scales at
 * the edges of the run.
 */
package com.dravivex.seuil.gdx.old.actionable.action;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.old.actionable.Actionable;

/**
 * <p>
 * Fait basculer un actor : applique un sinus de x à x+Math.PI/2 sur la taille du x ou du y
 */
@Deprecated
public class ActionFlip<T extends Actor> extends ActionOnActionable<T> {
	private boolean			toAppear;
	private boolean			vertical;

	public ActionFlip(Actionable<T> actionable, float duration, boolean toAppear, boolean vertical) {
		super(actionable, duration);
		this.toAppear = toAppear;
		this.vertical = vertical;
	}

	protected void update(float percent) {
		// The quarter sine rises fast and then flattens: at percent 0.5, s is about 0.707, so an
		// appearing vertical flip sets (1, 0.707) and a disappearing one sets (1, 0.293).
		float s = (float) Math.sin(Math.PI * percent / 2);
		if (toAppear) {
			if (vertical) {
				actionable.setVisualScale(1F, s);
			} else {
				actionable.setVisualScale(s, 1F);
			}
		} else {
			if (vertical) {
				actionable.setVisualScale(1F, 1 - s);
			} else {
				actionable.setVisualScale(1 - s, 1F);
			}
		}
	}

	protected void begin() {
		if (toAppear) {
			if (vertical) {
				actionable.setVisualScale(1F, 0F);
			} else {
				actionable.setVisualScale(1f, 1F);
			}
		} else {
			actionable.setVisualScale(1f, 1F);
		}
	}

	protected void end() {
		if (toAppear) {
			actionable.setVisualScale(1F, 1F);
		} else {
			if (vertical) {
				actionable.setVisualScale(1f, 1F);
			} else {
				actionable.setVisualScale(1f, 1F);
			}
		}
	}

	@Override
	public String toString() {
		return "ActionMove " + actionActor;
	}

}
