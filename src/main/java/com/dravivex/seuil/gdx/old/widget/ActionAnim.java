package com.dravivex.seuil.gdx.old.widget;

import com.dravivex.seuil.gdx.old.action.ActionRatio;
import com.dravivex.seuil.gdx.old.action.ratio.Ratio;

/**
 * Action animant des {@link AnimWidget}
 *
 */
@Deprecated
public class ActionAnim extends ActionRatio {

	/** récupération de l'acteur en tant qu'AnimWidget */
	private AnimWidget anim;

	/**
	 * créé une nouvelle action animant un {@link AnimWidget}
	 * @param anim l'image
	 * @param duration la durée
	 */
	public ActionAnim(AnimWidget anim, float duration) {
		// The widget is passed up as the animated actor and is also kept here with its own type,
		// so update can call setProgression without a cast.
		super(anim, duration);
		this.anim = anim;
	}

	/**
	 * créé une nouvelle action animant un {@link AnimWidget}
	 * @param anim l'image
	 * @param duration la durée
	 * @param ratio le {@link Ratio}
	 */
	public ActionAnim(AnimWidget anim, float duration, Ratio ratio) {
		super(anim, duration, ratio);
		this.anim = anim;
	}

	@Override
	protected void update(float percent) {
		// The adjusted value becomes the progression, and the shown frame is the largest numbered
		// region at or below value*100.
		anim.setProgression(ratioFor(percent));
	}

}
