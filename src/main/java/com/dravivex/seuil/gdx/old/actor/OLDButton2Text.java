/*
 * Text button on OLDButton2Actor whose central actor is a centred OLDTextActor drawing letters
 * from an atlas. The string is kept here and handed to the label only in layout, after
 * super.layout has sized it, so the label fits the words to its current width and leaves out those
 * that overflow. setText invalidates to force that pass, and setVisualScale keeps the scaled label
 * centred.
 */
package com.dravivex.seuil.gdx.old.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.base.ClickListener;

@Deprecated
public class OLDButton2Text extends OLDButton2Actor<Actor> {
	
	private OLDTextActor label;
	private String text;


	public OLDButton2Text(ClickListener screen, OLDButton2Configuration config, String text) {
		this(screen, config.getTextureAtlasButton(), config, config.getTextureAtlasText(), text);
	}

	public OLDButton2Text(ClickListener screen, TextureAtlas atlasBouton, OLDButton2Configuration config, TextureAtlas atlasText, String text) {
		super(screen, atlasBouton, config, new OLDTextActor(atlasText));

		label = (OLDTextActor) getCentralActor();
		label.setCentered(true);

		this.text = text;

		// A height of -1 skips setLetterHeight, so the label keeps its automatic letter size,
		// which follows its own height.
		if (config.getTextHeight() != -1)
			this.setTextSizes(config.getTextHeight(), config.getTextSpacePt());

	}

	public void setTextSizes(float height, float spacePt) {
		label.setLetterHeight(height);
		label.setLetterInterSpace(spacePt);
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
		// Half of what the label loses on each axis becomes its offset: a 100-wide label at 0.8
		// gets cW = 100 * 0.2 / 2 = 10.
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
