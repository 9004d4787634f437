package com.dravivex.seuil.gdx.old.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.dravivex.seuil.gdx.old.actionable.Actionable;

/**
 * Un widget vide, juste pour prendre un peu de slot dans un tableau.
 * 
 */
@Deprecated
public class VoidWidget extends Widget implements Actionable<ImgWidget> {

	/** largeur */
	private float w;

	/** hauteur */
	private float h;

	/**
	 * instancie un {@link VoidWidget}
	 * 
	 * @param w
	 *            la largeur
	 * @param h
	 *            la hauteur
	 */
	public VoidWidget(float w, float h) {
		this.w = w;
		this.h = h;
	}

	@Override
	public float getMinWidth() {
		// Minimum, preferred and maximum sizes are all equal, so a layout cell gives this widget
		// exactly w by h.
		return w;
	}

	@Override
	public float getPrefWidth() {
		return w;
	}

	@Override
	public float getMaxWidth() {
		return w;
	}

	@Override
	public float getMinHeight() {
		return h;
	}

	@Override
	public float getPrefHeight() {
		return h;
	}

	@Override
	public float getMaxHeight() {
		return h;
	}

	/**
	 * change la taille minimale/préférée/maximale
	 * 
	 * @param w
	 *            la nouvelle largeur
	 * @param h
	 *            la nouvelle hauteur
	 */
	public void setVoidSize(float w, float h) {
		// All three sizes change together.
		this.w = w;
		this.h = h;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) { }

	@Override
	public void setVisualScale(float valueW, float valueH) { }

	@Override
	public void setVisualScale(float valueW, float valueH, float offsetX,
		float offsetY) { }

	@Override
	public void resetVisualScale() { }

	@Override
	public float getVisualScaleW() {
		// Visual scale and offset calls are ignored, and every getter reports 0.
		return 0f;
	}

	@Override
	public float getVisualScaleH() {
		return 0f;
	}

	@Override
	public float getVisualScaleOffsetX() {
		return 0f;
	}

	@Override
	public float getVisualScaleOffsetY() {
		return 0f;
	}

	@Override
	public void setVisualOffset(float offsetX, float offsetY) { }

	@Override
	public void resetVisualOffset() { }

	@Override
	public float getVisualOffsetX() {
		return 0f;
	}

	@Override
	public float getVisualOffsetY() {
		return 0f;
	}

	@Override
	public ImgWidget getInstance() {
		// Returns null because this widget is not an ImgWidget, so callers must not use the
		// result.
		return null;
	}

	@Override
	public void actionAppear(float duration) { }

	@Override
	public void actionDisappear(float duration) { }

}
