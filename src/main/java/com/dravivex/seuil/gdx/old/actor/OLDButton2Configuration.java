/*
 * Holds what a layered button needs to build its sprites: the button and text atlases, the text
 * sizes, and for both the border and the centre a layer count, a name suffix per layer, a colour
 * per layer and a selected colour per layer. The constructor sizes the colour arrays from the
 * counts and fills them, and after that the setters replace single entries by index.
 */
package com.dravivex.seuil.gdx.old.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * <p></p>
 * Configuration du boutton
 */
@Deprecated
public class OLDButton2Configuration {
	private TextureAtlas atlasBouton;
	private TextureAtlas atlasText;

	/**
	 * These stay at -1 until setTextSizes is called.
	 */
	private float textHeight = -1;
	private float textSpacePt = -1;

	public final int borderNumber;
	public final String[] borderOrder;
	public Color[] borderColor;
	public Color[] borderColorSelected;

	public final int centerNumber;
	public final String[] centerOrder;
	public Color[] centerColor;
	public Color[] centerColorSelected;

	public OLDButton2Configuration(int centerNumber, String[] centerOrder, int borderNumber, String[] borderOrder) {
		this.borderNumber = borderNumber;
		this.borderOrder = borderOrder;
	
		this.borderColor = new Color[borderNumber];
		this.borderColorSelected = new Color[borderNumber];
		for (int i = 0; i < borderNumber; i++) {
			// Every default entry refers to the shared Color.WHITE constant, and selected colours
			// start as null.
			this.borderColor[i] = Color.WHITE;
			this.borderColorSelected[i] = null;
		}
		
		this.centerNumber = centerNumber;
		this.centerOrder = centerOrder;
		
		this.centerColor = new Color[centerNumber];
		this.centerColorSelected = new Color[centerNumber];
		for (int i = 0; i < centerNumber; i++) {
			this.centerColor[i] = Color.WHITE;
			this.centerColorSelected[i] = null;
		}
	}

	/**
	 * n must be below borderNumber, since the arrays are sized from it; a larger index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setBorderColor(int n, Color c) {
		borderColor[n] = c;
	}

	public void setBorderColorSelected(int n, Color c) {
		borderColorSelected[n] = c;
	}

	public void setCenterColor(int n, Color c) {
		centerColor[n] = c;
	}

	public void setCenterColorSelected(int n, Color c) {
		centerColorSelected[n] = c;
	}

	public void setTextureAtlasButton(TextureAtlas atlas) {
		atlasBouton = atlas;
	}

	public TextureAtlas getTextureAtlasButton() {
		return atlasBouton;
	}

	public void setTextureAtlasText(TextureAtlas atlas) {
		atlasText = atlas;
	}

	public TextureAtlas getTextureAtlasText() {
		return atlasText;
	}

	public void setTextSizes(float height, float spacePt) {
		textHeight = height;
		textSpacePt = spacePt;
	}

	public float getTextHeight() {
		return textHeight;
	}

	public float getTextSpacePt() {
		return textSpacePt;
	}

}
