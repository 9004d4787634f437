/*
 * Builds a button as a three-by-three table: the four corners and four edges are stacks of layered
 * border sprites, and the middle cell overlays a layered centre stack with a caller-supplied
 * actor. Touch, enter and exit events go to the given ClickListener with this button as the
 * source. Visual scale and offset are stored here and pushed down to all nine stacks and the
 * central actor, and layout applies the scale again after the table lays itself out.
 */
package com.dravivex.seuil.gdx.old.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dravivex.seuil.gdx.base.ClickListener;
import com.dravivex.seuil.gdx.base.Clickable;
import com.dravivex.seuil.gdx.old.action.ratio.Ratio;
import com.dravivex.seuil.gdx.old.action.ratio.RatioCombo;
import com.dravivex.seuil.gdx.old.action.ratio.RatioSinus;
import com.dravivex.seuil.gdx.old.actionable.Actionable;
import com.dravivex.seuil.gdx.old.actionable.ActionableStack;
import com.dravivex.seuil.gdx.old.actionable.ActionableTable;
import com.dravivex.seuil.gdx.old.widget.ImgWidget;

/**
 * <p>
 * Boutton composé de sprites étagés.
 * 
 * N,NE,E,SE,S,SO,O,NO est le contour du bouton
 * 
 * C étagés est le centre du bouton
 */
@Deprecated
public class OLDButton2Actor<T extends Actor> extends ActionableTable implements Clickable {
	private boolean						needOnlyOneClick;
	private boolean						active			= true;
	private float						spriteScale		= 1f;
	private float						voidSize		= 0f;

	private float						visualScaleW	= 1;
	private float						visualScaleH	= 1;
	/**
	 * Set by setVisualScale and cleared by resetVisualScale; while it is true, every layout call
	 * applies the stored scale again.
	 */
	private boolean						visualScaleUpdate=false;
	private float						visualOffsetX	= 0f;
	private float						visualOffsetY	= 0f;

	private OLDButton2Configuration		config;

	// stack sprites background (borders)
	private ImgWidget[]					C;
	private ImgWidget[]					N;
	private ImgWidget[]					NE;
	private ImgWidget[]					E;
	private ImgWidget[]					SE;
	private ImgWidget[]					S;
	private ImgWidget[]					SO;
	private ImgWidget[]					O;
	private ImgWidget[]					NO;
	private ActionableStack				stackC;
	private ActionableStack				stackN;
	private ActionableStack				stackNE;
	private ActionableStack				stackE;
	private ActionableStack				stackSE;
	private ActionableStack				stackS;
	private ActionableStack				stackSO;
	private ActionableStack				stackO;
	private ActionableStack				stackNO;

	private Actionable<T>				centralActor;

	private Ratio	ratioSize	= new RatioCombo(new RatioSinus(1.0)).combo(0.4f, 0.6f,
										new RatioSinus(1.0));

	public OLDButton2Actor(ClickListener screen, OLDButton2Configuration config,
			Actionable<T> centralActor) {
		// Takes the button atlas from the configuration, so setTextureAtlasButton must have been
		// called on it first.
		this(screen, config.getTextureAtlasButton(), config, centralActor);
	}

	public OLDButton2Actor(final ClickListener screen, final TextureAtlas atlasBouton,
			OLDButton2Configuration config, Actionable<T> centralActor) {
		this.config = config;
		// layered sprite stuff
		C = getCenterLayered(atlasBouton, config);
		N = getBorderLayered("N", atlasBouton, config);
		NE = getBorderLayered("NE", atlasBouton, config);
		E = getBorderLayered("E", atlasBouton, config);
		SE = getBorderLayered("SE", atlasBouton, config);
		S = getBorderLayered("S", atlasBouton, config);
		SO = getBorderLayered("SO", atlasBouton, config);
		O = getBorderLayered("O", atlasBouton, config);
		NO = getBorderLayered("NO", atlasBouton, config);
		stackC = getStack(C);
		stackN = getStack(N);
		stackNE = getStack(NE);
		stackE = getStack(E);
		stackSE = getStack(SE);
		stackS = getStack(S);
		stackSO = getStack(SO);
		stackO = getStack(O);
		stackNO = getStack(NO);

		this.centralActor = centralActor;

		// defaults() only affects cells added afterwards, so it must come before the first add;
		// fill makes each stack take the whole size of its cell.
		defaults().fill();

		// The first row holds NO, N and NE; only the edges expand, so corners keep their own size
		// while N and S stretch across and O and E stretch down.
		add(stackNO);
		add(stackN).expandX();
		add(stackNE);

		row();

		add(stackO).expandY();
		// Stack draws its children in order, so the central actor is painted over the layered
		// centre sprites.
		Stack sta = new Stack();
		sta.addActor(stackC);
		sta.addActor(centralActor.getInstance());

		add(sta).expand();
		add(stackE).expandY();

		row();

		add(stackSO);
		add(stackS).expandX();
		add(stackSE);

		row();

		// Inside the anonymous listener, this would mean the listener, so the button is captured
		// here to be passed as the event source.
		final OLDButton2Actor<T> actor = this;

		this.addListener(new InputListener() {

			// Returning true makes scene2d send the matching touchUp to this listener, and
			// stopping the event keeps parent actors from also handling the press.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				screen.eventTouchDown(actor, pointer, button);
				event.stop(); // on kill l'évènement ici !
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				screen.eventTouchUp(actor, pointer, button);
			}

			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				screen.eventEnter(actor, pointer);
			}

			public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				screen.eventExit(actor, pointer);
			}
		});
	}

	/**
	 * Each layer sprite is looked up by the side name followed by that layer's suffix, so "NE"
	 * with suffix "2" gives region "NE2", and it is tinted with the matching border colour;
	 * borderOrder and borderColor must hold at least borderNumber entries.
	 */
	private ImgWidget[] getBorderLayered(String direction, TextureAtlas atlas,
			OLDButton2Configuration conf) {
		ImgWidget[] res = new ImgWidget[conf.borderNumber];
		for (int i = 0; i < conf.borderNumber; i++) {
			res[i] = new ImgWidget(atlas.createSprite(direction + conf.borderOrder[i]));
			res[i].setColor(conf.borderColor[i]);
		}
		return res;
	}

	private ImgWidget[] getCenterLayered(TextureAtlas atlas, OLDButton2Configuration conf) {
		ImgWidget[] res = new ImgWidget[conf.centerNumber];
		for (int i = 0; i < conf.centerNumber; i++) {
			res[i] = new ImgWidget(atlas.createSprite("C" + conf.centerOrder[i]));
			res[i].setColor(conf.centerColor[i]);
		}
		return res;
	}

	/**
	 * Layers are added in array order, so index 0 is drawn first, at the bottom.
	 */
	private ActionableStack getStack(ImgWidget[] imgs) {
		ActionableStack as = new ActionableStack();
		for (ImgWidget iw : imgs)
			as.addActor(iw);
		return as;
	}

	public ActionableStack getImgC() {
		return stackC;
	}

	public T getCentralActor() {
		return centralActor.getInstance();
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	public void setOneClick(boolean needOnlyOneClick) {
		this.needOnlyOneClick = needOnlyOneClick;
	}

	public boolean getOneClick() {
		return needOnlyOneClick;
	}

	/**************************************************************************
	 * 
	 * ANIMATIONS *
	 * 
	 **************************************************************************/

	public Ratio getRatioAnimation() {
		return ratioSize;
	}

	public void setRatioAnimation(Ratio ratio) {
		ratioSize = ratio;
	}

	public void touched() {
	}

	private void borderToSelected(ImgWidget[] imgs) {
		for (int i = 0; i < imgs.length; i++) {
			Color color = config.borderColorSelected[i];
		}
	}

	private void borderToUnselected(ImgWidget[] imgs) {
		for (int i = 0; i < imgs.length; i++) {
		}
	}

	public void selected() {
		if (active) {
			borderToSelected(N);
			borderToSelected(NE);
			borderToSelected(E);
			borderToSelected(SE);
			borderToSelected(S);
			borderToSelected(SO);
			borderToSelected(O);
			borderToSelected(NO);
		}
	}

	public void unselected() {
		if (active) {
			borderToUnselected(N);
			borderToUnselected(NE);
			borderToUnselected(E);
			borderToUnselected(SE);
			borderToUnselected(S);
			borderToUnselected(SO);
			borderToUnselected(O);
			borderToUnselected(NO);
		}
	}

	public void clicked() {
	}

	/**
	 * Reporting a minimum of 0 lets a parent layout make the button smaller than its sprites.
	 */
	public float getMinWidth() {
		return 0;
	}

	public float getMinHeight() {
		return 0;
	}

	/**
	 * Only the eight border cells get a minimum size, which is the stack's own minimum times
	 * value, so a 16 by 16 corner becomes at least 32 by 32 at value 2; the centre cell is left to
	 * expand, and invalidate makes the table lay out again with the new sizes.
	 */
	public void setSpriteScale(float value) {
		spriteScale = value;
		getCell(stackNO).minSize(stackNO.getMinWidth() * value, stackNO.getMinHeight() * value);
		getCell(stackN).minSize(stackN.getMinWidth() * value, stackN.getMinHeight() * value);
		getCell(stackNE).minSize(stackNE.getMinWidth() * value, stackNE.getMinHeight() * value);
		getCell(stackO).minSize(stackO.getMinWidth() * value, stackO.getMinHeight() * value);
		getCell(stackE).minSize(stackE.getMinWidth() * value, stackE.getMinHeight() * value);
		getCell(stackSO).minSize(stackSO.getMinWidth() * value, stackSO.getMinHeight() * value);
		getCell(stackS).minSize(stackS.getMinWidth() * value, stackS.getMinHeight() * value);
		getCell(stackSE).minSize(stackSE.getMinWidth() * value, stackSE.getMinHeight() * value);
		invalidate();
	}

	public float getSpriteScale() {
		return spriteScale;
	}

	public float getVoidSize() {
		return voidSize;
	}

	public void draw(Batch batch, float parentAlpha) {
		// Table multiplies in this button's own alpha when it draws the children.
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public void layout() {
		super.layout();
		// the layout resets the stacks, so the visual scale is applied again
		if(visualScaleUpdate)
			setVisualScale(getVisualScaleW(), getVisualScaleH());
	}

	/**
	 * Border stacks get offsets built from how much the centre shrinks: with a centre 100 wide and
	 * valueW 0.5, cW is 100 × 0.5 / 2 = 25, so NE, E and SE get +25, N and S get −25, and the west
	 * column gets −25 − oW, where oW is the width its own column loses, for example 5 for a
	 * 10-wide O stack; heights use cH and sH the same way.
	 */
	public void setVisualScale(float valueW, float valueH) {
		visualScaleW = valueW;
		visualScaleH = valueH;
		
		float cW = stackC.getWidth()*(-valueW+1f)/2;
		float cH = stackC.getHeight() *(-valueH+1f)/2;

		float sH = stackS.getHeight() * (-valueH+1f);
		float oW = stackO.getWidth() * (-valueW+1f);
		
		stackC.setVisualScale(valueW,valueH);
		stackN.setVisualScale(valueW,valueH,-cW,cH);
		stackNE.setVisualScale(valueW,valueH,cW,cH);
		stackE.setVisualScale(valueW,valueH,cW, -cH);
		stackSE.setVisualScale(valueW,valueH,cW,-cH-sH);
		stackS.setVisualScale(valueW,valueH,-cW,-cH-sH);
		stackSO.setVisualScale(valueW,valueH,-cW-oW,-cH-sH);
		stackO.setVisualScale(valueW,valueH,-cW-oW,-cH);
		stackNO.setVisualScale(valueW,valueH,-cW-oW,cH);
		
		centralActor.setVisualScale(valueW, valueH);
		
		// Marks the scale so layout applies it again; the centre and edge sizes are read afresh on
		// each call.
		visualScaleUpdate=true;
	}

	public void setVisualScale(float valueW, float valueH, float offsetX, float offsetY) {
	}

	/**
	 * Clears the stored values and the flag, and puts every stack and the central actor back at
	 * full size.
	 */
	public void resetVisualScale() {
		visualScaleW = 1;
		visualScaleH = 1;
		stackC.resetVisualScale();
		stackN.resetVisualScale();
		stackNE.resetVisualScale();
		stackE.resetVisualScale();
		stackSE.resetVisualScale();
		stackS.resetVisualScale();
		stackSO.resetVisualScale();
		stackO.resetVisualScale();
		stackNO.resetVisualScale();
		centralActor.resetVisualScale();
		visualScaleUpdate=false;
	}

	public float getVisualScaleW() {
		return visualScaleW;
	}

	public float getVisualScaleH() {
		return visualScaleH;
	}

	public float getVisualScaleOffsetX() {
		return 0;
	}

	public float getVisualScaleOffsetY() {
		return 0;
	}

	public Table getInstance() {
		return this;
	}

	/**
	 * The same offset goes to all nine stacks and the central actor, so the whole button moves as
	 * one, and the values are kept for the getters.
	 */
	public void setVisualOffset(float offsetX, float offsetY) {
		visualOffsetX = offsetX;
		visualOffsetY = offsetY;
		
		stackC.setVisualOffset(offsetX, offsetY);
		stackN.setVisualOffset(offsetX, offsetY);
		stackNE.setVisualOffset(offsetX, offsetY);
		stackE.setVisualOffset(offsetX, offsetY);
		stackSE.setVisualOffset(offsetX, offsetY);
		stackS.setVisualOffset(offsetX, offsetY);
		stackSO.setVisualOffset(offsetX, offsetY);
		stackO.setVisualOffset(offsetX, offsetY);
		stackNO.setVisualOffset(offsetX, offsetY);

		centralActor.setVisualOffset(offsetX, offsetY);
	}

	/**
	 * Every stack and the central actor are put back in place as well.
	 */
	public void resetVisualOffset() {
		setVisualOffset(0, 0);
	}

	public float getVisualOffsetX() {
		return visualOffsetX;
	}

	public float getVisualOffsetY() {
		return visualOffsetY;
	}

	public String toString() {
		return "Button2Actor " + centralActor;
	}

}
