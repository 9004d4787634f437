/*
 * Nine-slice button: eight border sprites from the atlas surround a 3x3 table's middle cell, which
 * stacks the centre sprite under the central actor. Touch and hover events on the table are
 * forwarded to the ClickListener with this button as the source. Visual scale and offset are
 * pushed down to every piece and to the central actor. Once a scale is set, each layout re-applies
 * it, because its offsets are computed from the pieces' current sizes.
 */
package com.dravivex.seuil.gdx.old.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.dravivex.seuil.gdx.base.ClickListener;
import com.dravivex.seuil.gdx.base.Clickable;
import com.dravivex.seuil.gdx.old.action.ratio.Ratio;
import com.dravivex.seuil.gdx.old.action.ratio.RatioCombo;
import com.dravivex.seuil.gdx.old.action.ratio.RatioSinus;
import com.dravivex.seuil.gdx.old.actionable.Actionable;
import com.dravivex.seuil.gdx.old.actionable.ActionableTable;
import com.dravivex.seuil.gdx.old.widget.ImgWidget;

/**
 * Bouton composé de neuf sprites (coins, bords et centre) autour d'un acteur
 * central.
 */
@Deprecated
public class OLDButtonActor<T extends Actor> extends ActionableTable implements Clickable {

	/**
	 * Pieces are named by compass point, and each is created from the atlas region of the same
	 * name.
	 */
	private ImgWidget C, N, NE, E, SE, S, SO, O, NO;
	private Actionable<T> centralActor;

	private boolean active = true;
	private boolean needOnlyOneClick;

	private float spriteScale = 1;
	private float voidSize = 0;

	private float visualScaleW = 1, visualScaleH = 1;
	/**
	 * Set by the two-argument setVisualScale and cleared by resetVisualScale; while true, layout
	 * re-applies the stored scale.
	 */
	private boolean visualScaleUpdate = false;
	private float visualOffsetX = 0, visualOffsetY = 0;

	private Ratio ratioSize;

	public OLDButtonActor(final ClickListener screen, TextureAtlas atlasBouton, Actionable<T> centralActor) {
		super();

		// Default animation ratio; this class only stores it for getRatioAnimation and
		// setRatioAnimation.
		this.ratioSize = new RatioCombo(new RatioSinus(1f)).combo(0.4f, 0.6f, new RatioSinus(1f));

		C = new ImgWidget(atlasBouton.createSprite("C"));
		N = new ImgWidget(atlasBouton.createSprite("N"));
		NE = new ImgWidget(atlasBouton.createSprite("NE"));
		E = new ImgWidget(atlasBouton.createSprite("E"));
		SE = new ImgWidget(atlasBouton.createSprite("SE"));
		S = new ImgWidget(atlasBouton.createSprite("S"));
		SO = new ImgWidget(atlasBouton.createSprite("SO"));
		O = new ImgWidget(atlasBouton.createSprite("O"));
		NO = new ImgWidget(atlasBouton.createSprite("NO"));

		this.centralActor = centralActor;

		// Every cell fills its space, so edges stretch along their axis and the middle cell in
		// both, while corner cells expand in neither direction.
		defaults().fill();

		add(NO);
		add(N).expandX();
		add(NE);
		row();
		add(O).expandY();
		Stack sta = new Stack();
		sta.addActor(C);
		sta.addActor(centralActor.getInstance());
		add(sta).expand();
		add(E).expandY();
		row();
		add(SO);
		add(S).expandX();
		add(SE);
		row();

		final OLDButtonActor actor = this;

		this.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				screen.eventTouchDown(actor, pointer, button);
				event.stop();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				screen.eventTouchUp(actor, pointer, button);
			}

			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				screen.eventEnter(actor, pointer);
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				screen.eventExit(actor, pointer);
			}

		});
	}

	public Widget getImgC() {
		return C;
	}

	public T getCentralActor() {
		return centralActor.getInstance();
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	public void setOneClick(boolean needOnlyOneClick) {
		this.needOnlyOneClick = needOnlyOneClick;
	}

	@Override
	public boolean getOneClick() {
		return needOnlyOneClick;
	}

	public Ratio getRatioAnimation() {
		return ratioSize;
	}

	public void setRatioAnimation(Ratio ratio) {
		this.ratioSize = ratio;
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
	public float getMinWidth() {
		// A zero minimum lets the parent shrink the button below the sprites' natural size;
		// setSpriteScale gives the border cells their own minimums instead.
		return 0;
	}

	@Override
	public float getMinHeight() {
		return 0;
	}

	/**
	 * Each border cell's minimum becomes its sprite's natural size times value, so a 16-pixel
	 * corner at 2 gets a 32-pixel cell. The centre sprite sits inside the Stack and is not changed
	 * here. invalidate makes the next layout use the new minimums.
	 */
	public void setSpriteScale(float value) {
		this.spriteScale = value;

		getCell(NO).minSize(NO.getMinWidth() * value, NO.getMinHeight() * value);
		getCell(N).minSize(N.getMinWidth() * value, N.getMinHeight() * value);
		getCell(NE).minSize(NE.getMinWidth() * value, NE.getMinHeight() * value);
		getCell(O).minSize(O.getMinWidth() * value, O.getMinHeight() * value);
		getCell(E).minSize(E.getMinWidth() * value, E.getMinHeight() * value);
		getCell(SO).minSize(SO.getMinWidth() * value, SO.getMinHeight() * value);
		getCell(S).minSize(S.getMinWidth() * value, S.getMinHeight() * value);
		getCell(SE).minSize(SE.getMinWidth() * value, SE.getMinHeight() * value);

		this.invalidate();
	}

	public float getSpriteScale() {
		return spriteScale;
	}

	public float getVoidSize() {
		return voidSize;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Table multiplies in this button's own alpha when it draws the children.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void layout() {
		// super.layout may have just changed the piece sizes, so the scale offsets are recomputed
		// after it.
		super.layout();

		if (visualScaleUpdate)
			setVisualScale(getVisualScaleW(), getVisualScaleH());

	}

	@Override
	public void setVisualScale(float valueW, float valueH) {
		visualScaleW = valueW;
		visualScaleH = valueH;

		// cW and cH are half of what the centre sprite loses on each axis, while sH and oW are the
		// whole loss of the bottom row's height and the left column's width. For example, with C
		// 100 wide, O 20 wide and valueW 0.5, cW = 25 and oW = 10, so the left pieces get x offset
		// -35 and NE and E get +25.
		float cW, cH;
		cW = C.getWidth() * (-valueW + 1) / 2;
		cH = C.getHeight() * (-valueH + 1) / 2;

		float sH, oW;
		sH = S.getHeight() * (-valueH + 1);
		oW = O.getWidth() * (-valueW + 1);

		C.setVisualScale(valueW, valueH);
		N.setVisualScale(valueW, valueH, -cW, cH);
		NE.setVisualScale(valueW, valueH, cW, cH);
		E.setVisualScale(valueW, valueH, cW, -cH);
		SE.setVisualScale(valueW, valueH, cW, -cH - sH);
		S.setVisualScale(valueW, valueH, -cW, -cH - sH);
		SO.setVisualScale(valueW, valueH, -cW - oW, -cH - sH);
		O.setVisualScale(valueW, valueH, -cW - oW, -cH);
		NO.setVisualScale(valueW, valueH, -cW - oW, cH);

		centralActor.setVisualScale(valueW, valueH);
		visualScaleUpdate = true;
	}

	@Override
	public void setVisualScale(float valueW, float valueH, float offsetX, float offsetY) {
		//TODO consistance interne de la classe
	}

	@Override
	public void resetVisualScale() {
		// Returns the pieces and central actor to scale 1 and stops layout from re-applying a
		// scale; visual offsets stay as they are.
		visualScaleW = 1;
		visualScaleH = 1;

		C.resetVisualScale();
		N.resetVisualScale();
		NE.resetVisualScale();
		E.resetVisualScale();
		SE.resetVisualScale();
		S.resetVisualScale();
		SO.resetVisualScale();
		O.resetVisualScale();
		NO.resetVisualScale();
		centralActor.resetVisualScale();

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
		// The button itself reports no scale offset, since each piece holds its own.
		return 0;
	}

	@Override
	public float getVisualScaleOffsetY() {
		return 0;
	}

	@Override
	public Table getInstance() {
		return this;
	}

	@Override
	public void setVisualOffset(float offsetX, float offsetY) {
		this.visualOffsetX = offsetX;
		this.visualOffsetY = offsetY;

		// The same offset goes unchanged to all nine pieces and the central actor, so the whole
		// button shifts as one.
		C.setVisualOffset(offsetX, offsetY);
		N.setVisualOffset(offsetX, offsetY);
		NE.setVisualOffset(offsetX, offsetY);
		E.setVisualOffset(offsetX, offsetY);
		SE.setVisualOffset(offsetX, offsetY);
		S.setVisualOffset(offsetX, offsetY);
		SO.setVisualOffset(offsetX, offsetY);
		O.setVisualOffset(offsetX, offsetY);
		NO.setVisualOffset(offsetX, offsetY);
		centralActor.setVisualOffset(offsetX, offsetY);
	}

	@Override
	public void resetVisualOffset() {
		// Puts every piece and the central actor back in place as well.
		setVisualOffset(0, 0);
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
	public String toString() {
		return "ButtonActor " + centralActor;
	}

}
