package com.dravivex.seuil.gdx.old.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.dravivex.seuil.gdx.base.ClickListener;
import com.dravivex.seuil.gdx.base.Clickable;
import com.dravivex.seuil.gdx.old.action.ratio.Ratio;
import com.dravivex.seuil.gdx.old.action.ratio.RatioCombo;
import com.dravivex.seuil.gdx.old.action.ratio.RatioSinus;
import com.dravivex.seuil.gdx.old.actionable.Actionable;

/**
 * Une Image avec des besoins spécifiques.
 *
 */
@Deprecated
public class ImgWidget extends Widget implements Actionable<ImgWidget>, Clickable {

	/** l'image */
	private TextureRegion texture;

	/**
	 * Tint colour built in draw from the actor colour, with alpha multiplied by the parent alpha.
	 */
	private Color cTemp = Color.WHITE;

	private boolean active = true;

	private boolean needOnlyOneClick = true;

	private boolean flipH = false;

	private boolean flipV = false;

	private float visualScaleW = 1f;
	private float visualScaleH = 1f;

	private float visualScaleOffsetX = 0f;
	private float visualScaleOffsetY = 0f;

	/**
	 * True only after the two-argument setVisualScale. sizeChanged then re-centres the scaled
	 * image when the size changes.
	 */
	private boolean visualScaleUpdate = false;

	private float visualOffsetX = 0f;
	private float visualOffsetY = 0f;

	private Ratio ratioSize;
	{
		// Default ratio for animation actions; setRatioAnimation replaces it.
		RatioCombo combo = new RatioCombo(new RatioSinus(1.0));
		Ratio tmp = new RatioSinus(1.0);
		ratioSize = combo.combo(.4f, .6f, tmp);
	}

	/**
	 * Preferred size stays 100 x 100 whatever the image, until a setPref call changes it.
	 */
	private float prefWidth = 100;
	private float prefHeight = 100;

	/**
	 * Minimum size reported to layouts, in whole pixels.
	 */
	private int w, h;

	/**
	 * créé une nouvelle image simple
	 */
	public ImgWidget() {
		w = 0;
		h = 0;
		setWidth(w);
		setHeight(h);
	}

	/**
	 * créé une nouvelle image simple
	 * @param texture la texture
	 */
	public ImgWidget(Texture texture) {
		this.texture = new TextureRegion(texture);
		// Unlike the other constructors, only the minimum size follows the texture; the actor's
		// width and height are not set.
		w = this.texture.getRegionWidth();
		h = this.texture.getRegionHeight();
	}

	/**
	 * créé une nouvelle image simple
	 * @param texture la texture
	 * @param w la largeur minimale
	 * @param h la hauteur minimale
	 */
	public ImgWidget(Texture texture, int w, int h) {
		this.texture = new TextureRegion(texture);
		this.w = w;
		this.h = h;
		setWidth(w);
		setHeight(h);
	}

	/**
	 * créé une nouvelle image simple
	 * @param texture la texture
	 */
	public ImgWidget(TextureRegion texture) {
		this.texture = texture;
		w = texture.getRegionWidth();
		h = texture.getRegionHeight();
		setWidth(w);
		setHeight(h);
	}

	/**
	 * créé une nouvelle image simple
	 * @param texture la texture
	 * @param w la largeur minimale
	 * @param h la hauteur minimale
	 */
	public ImgWidget(TextureRegion texture, int w, int h) {
		this.texture = texture;
		this.w = w;
		this.h = h;
		setWidth(w);
		setHeight(h);
	}

	public void registerToClickListener(final ClickListener listener) {
		// Removes every listener on this actor, so only the latest ClickListener receives events.
		clearListeners();
		final Clickable widget = this;
		addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				listener.eventTouchDown(widget, pointer, button);
				// Stopping the event keeps parent actors from handling the same touch. Returning
				// true makes scene2d deliver the matching touchUp.
				event.stop();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				listener.eventTouchUp(widget, pointer, button);
			}

			@Override
			public void enter(InputEvent event, float x, float y, int pointer,
					Actor fromActor) {
				listener.eventEnter(widget, pointer);
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer,
					Actor fromActor) {
				listener.eventExit(widget, pointer);
			}

		});
	}

	/**
	 * étend l'image à toute la scène
	 * @param stage la scène
	 */
	public void setToStage(Stage stage) {
		setBounds(0, 0, stage.getWidth(), stage.getHeight());
		// The stage size is truncated to int for the minimum size.
		w = (int) stage.getWidth();
		h = (int) stage.getHeight();
	}

	/**
	 * change la taille minimale
	 * @param w la nouvelle largeur
	 * @param h la nouvelle hauteur
	 */
	public void setMinSize(int w, int h) {
		this.w = w;
		this.h = h;
	}

	/** préférence en terme de taille en largeur */
	public void setPrefWidth(int w) {
		prefWidth = w;
	}

	/** préférence en terme de taille en hauteur */
	public void setPrefHeight(int h) {
		prefHeight = h;
	}

	/** préférence en terme de taille */
	public void setPrefSize(int w, int h) {
		prefWidth = w;
		prefHeight = h;
	}

	@Override
	public float getPrefWidth() {
		return prefWidth;
	}

	@Override
	public float getPrefHeight() {
		return prefHeight;
	}

	/**
	 * enlève l'image
	 */
	public void setImg() {
		texture = null;
	}

	/**
	 * change l'image
	 * @param texture la nouvelle image
	 */
	public void setImg(TextureRegion texture) {
		this.texture = texture;
		// The given region itself is flipped to the current flags, so a region shared elsewhere
		// changes too.
		if (texture != null)
			this.texture.flip(flipH, flipV);
	}

	/**
	 * change l'image
	 * @param texture la nouvelle image
	 */
	public void setImg(Texture texture) {
		this.texture = new TextureRegion(texture);
		if (texture != null)
			this.texture.flip(flipH, flipV);
	}

	/**
	 * change le flipH
	 * @param flipH le nouveau flipH
	 */
	public void setFlipH(boolean flipH) {
		if (texture != null) {
			// TextureRegion.flip toggles, so the region is flipped only when the new flag differs
			// from the stored one. With no image set, the flag stays unchanged.
			texture.flip(this.flipH ? !flipH : flipH, false);
			this.flipH = flipH;
		}
	}

	/**
	 * change le flipV
	 * @param flipV le nouveau flipV
	 */
	public void setFlipV(boolean flipV) {
		if (texture != null) {
			texture.flip(false, this.flipV ? !flipV : flipV);
			this.flipV = flipV;
		}
	}

	/**
	 * @return le flipH
	 */
	public boolean getFlipH() {
		return flipH;
	}

	/**
	 * @return le flipV
	 */
	public boolean getFlipV() {
		return flipV;
	}

	/**
	 * déplace la texture
	 * @param w le déplacement de largeur
	 * @param h le déplacement de hauteur
	 */
	public void scroll(float w, float h) {
		// The amounts are in texture coordinates, not pixels.
		if (texture != null)
			texture.scroll(w, h);
	}

	@Override
	public float getMinWidth() {
		return w;
	}

	@Override
	public float getMinHeight() {
		return h;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (texture != null) {
			// The result is drawn at the scaled size, shifted by the visual offset and the scale
			// offset.
			cTemp = getColor().cpy().mul(1f, 1f, 1f, parentAlpha);
			batch.setColor(cTemp );
			batch.draw(texture,
				  getX() + visualOffsetX -
				  visualScaleOffsetX,
				  getY() + visualOffsetY -
				  visualScaleOffsetY,
				  getWidth() * visualScaleW, getHeight() * visualScaleH);
		}
	}

	@Override
	protected void sizeChanged() {
		if (visualScaleUpdate) {
			setVisualScale(getVisualScaleW() , getVisualScaleH() );
		}
	}

	@Override
	public void setVisualScale(float valueW, float valueH) {
		visualScaleW = valueW;
		visualScaleH = valueH;
		// This keeps the scaled image centred. Example: width 100 and scale 1.2 give an offset of
		// 10, so the 120-wide image is drawn from x - 10.
		visualScaleOffsetX = -getWidth() * (-valueW + 1f) / 2f;
		visualScaleOffsetY = -getHeight() * (-valueH + 1f) / 2f;
		visualScaleUpdate = true;
	}

	@Override
	public void setVisualScale(float valueW, float valueH, float offsetX,
		  float offsetY) {
		visualScaleW = valueW;
		visualScaleH = valueH;
		visualScaleOffsetX = offsetX;
		visualScaleOffsetY = offsetY;
		// Explicit offsets are kept as given; size changes no longer recompute them.
		visualScaleUpdate = false;

	}

	@Override
	public void resetVisualScale() {
		visualScaleW = 1f;
		visualScaleH = 1f;
		visualScaleOffsetX = 0f;
		visualScaleOffsetY = 0f;
		visualScaleUpdate = false;
	}

	@Override
	public float getVisualScaleW() {
		return visualScaleW;
	}

	@Override
	public float getVisualScaleH() {
		return visualScaleH;
	}

	@Override
	public float getVisualScaleOffsetX() {
		return visualScaleOffsetX;
	}

	@Override
	public float getVisualScaleOffsetY() {
		return visualScaleOffsetY;
	}

	@Override
	public ImgWidget getInstance() {
		return this;
	}

	@Override
	public void setVisualOffset(float offsetX, float offsetY) {
		visualOffsetX = offsetX;
		visualOffsetY = offsetY;
	}

	@Override
	public void resetVisualOffset() {
		visualOffsetX = 0f;
		visualOffsetY = 0f;
	}

	@Override
	public float getVisualOffsetX() {
		return visualOffsetX;
	}

	@Override
	public float getVisualOffsetY() {
		return visualOffsetY;
	}

	@Override
	public void touched() {
	}

	@Override
	public void selected() {
	}

	@Override
	public void unselected() {
	}

	@Override
	public void clicked() {
	}

	@Override
	public void actionAppear(float duration) {
	}

	@Override
	public void actionDisappear(float duration) {
	}

	/**
	 * réécrit toute ou une partie de l'image.
	 * @param u l'abscisse sur la textureRegion où commencer à modifier
	 * @param v l'ordonnée sur la textureRegion où commencer à modifier
	 * @param u2 l'abscisse sur la textureRegion où finir de modifier
	 * @param v2 l'ordonnée sur la textureRegion où finir à modifier
	 */
	public void setRegion(float u, float v, float u2, float v2) {
		// An image must be set; unlike scroll, there is no null check.
		texture.setRegion(u, v, u2, v2);
	}

	/**
	 * change l'état d'activation de l'image
	 * @param active le nouvel état
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	/**
	 * change le mode d'un clic unique
	 * @param needOnlyOneClick il n'en faut qu'un
	 */
	public void setOneClick(boolean needOnlyOneClick) {
		this.needOnlyOneClick = needOnlyOneClick;
	}

	@Override
	public boolean getOneClick() {
		return needOnlyOneClick;
	}

	@Override
	public String toString() {
		// Shows "null" for the stage when the actor is not on one.
		return "ImgWidget ("+getStage()+") " + texture;
	}

	/**
	 * @return le {@link Ratio} défini pour les actions d'animation
	 */
	public Ratio getRatioAnimation() {
		return ratioSize;
	}

	/**
	 * modifie le {@link Ratio} utilisé pour les animations
	 * @param ratio le nouveau {@link Ratio}
	 */
	public void setRatioAnimation(Ratio ratio) {
		this.ratioSize = ratio;
	}

}
