/*
 * Cycles the actor's color between white and a random dark color, each channel below 0.3 with
 * alpha 1, using a single ActionColor that is reused. start adds it. act reconfigures it and
 * queues it again whenever the actor has no actions left, starting from the current color. stop
 * sets a flag that ends this cycle and strips every action.
 */
package com.dravivex.seuil.gdx.old.background;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Array;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.old.action.ActionColor;
import com.dravivex.seuil.gdx.old.action.ratio.RatioSinus;
import com.dravivex.seuil.gdx.old.widget.ImgWidget;

@Deprecated
public class OLDBackGroundActor extends ImgWidget {
	private boolean stoped = false;
	/**
	 * The first dark color is drawn once when the actor is built; later ones are drawn again in
	 * act.
	 */
	private ActionColor action = new ActionColor(this, 3, new RatioSinus(1), Color.WHITE, new Color(SG.getRandom().nextFloat()*0.3f, SG.getRandom().nextFloat()*0.3f, SG.getRandom().nextFloat()*0.3f, 1));

	public OLDBackGroundActor() {
		super(SG.getTexture("white"));
	}

	public void start() {
		addAction(action);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(!stoped) {
			// An empty action list means the color action ended or was never added, so this also
			// starts the cycle even if start is never called.
			if(getActions().size == 0) {
				action.setColors(getColor(), Color.WHITE, new Color(SG.getRandom().nextFloat()*0.3f, SG.getRandom().nextFloat()*0.3f, SG.getRandom().nextFloat()*0.3f, 1));
				action.restart();
				addAction(action);
			}
		}
	}
	
	public void stop() {
		stoped = true;
		// A copy is walked, since removing shifts the actor's own array.
		for(Action action : new Array<Action>(getActions())) {
			removeAction(action);
		}
	}

	@Override
	public String toString() {
		return "BackGroundActor";
	}


}
