/*
 * Text button on the nine-sprite OLDButtonActor with a centred OLDTextActor as its central actor.
 * The string is stored here and given to the label only in layout, after super.layout has sized
 * it, so the label fits the words to its new width.
 */
package com.dravivex.seuil.gdx.old.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.base.ClickListener;

@Deprecated
public class OLDButtonText extends OLDButtonActor<Actor> {

	private OLDTextActor label;
	private String text;

	public OLDButtonText(ClickListener screen, TextureAtlas atlasBouton, TextureAtlas atlasText, String text) {
		super(screen, atlasBouton, new OLDTextActor(atlasText));

		label = (OLDTextActor) getCentralActor();
		label.setCentered(true);

		this.text = text;
	}

	public void setText(String text) {
		this.text = text;

		invalidate();
	}

	public String getText() {
		return text;
	}

	@Override
	public void setVisualScale(float valueW, float valueH) {
		super.setVisualScale(valueW, valueH);

		float cW, cH;
		// Recentres the label: half of its lost size becomes its offset, so a 40-high label at 0.5
		// gets cH = 10.
		cW = label.getWidth() * (-valueW + 1) / 2;
		cH = label.getHeight() * (-valueH + 1) / 2;

		label.setVisualScale(valueW, valueH, cW, cH);
	}

	@Override
	public void layout() {
		super.layout();
		label.setText(text);
	}

	@Override
	public String toString() {
		return "ButtonText " + text;
	}

}
