/*
 * Shows either one atlas region or a frame animation built from atlas regions; isTexture and
 * isAnimation select the mode. setImg and setAnimation switch modes, act advances the animation
 * clock, and draw renders the current region tinted by the actor's color times the parent alpha.
 * Each region is a private TextureRegion copy, so the flip state in flipH and flipV is applied
 * again every time the region changes. Animations are built on first use and cached by name.
 */
package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.dravivex.seuil.gdx.event.EventManager;
import com.dravivex.seuil.gdx.event.EventReceiver;
import com.dravivex.seuil.gdx.event.Eventable;

import java.util.HashMap;

/**
 * Widget crée à partir d'une texture, peut aussi gérer des annimations
 */
public class AnimatedWidget extends Widget implements Eventable {

    private TextureAtlas atlas;
    private TextureRegion texture;
    private Animation<TextureRegion> animation;
    /**
     * Cache of animations built by getAnimation, keyed by the region name passed in.
     */
    private HashMap<String, Animation<TextureRegion>> animations;
    private Color cTemp = Color.WHITE;

    /**
     * animationTime is in animation seconds; act adds delta times animationSpeed to it, so a speed
     * of 2 runs twice as fast.
     */
    private float animationSpeed, animationTime;
    private boolean isTexture, isAnimation, fillParent; // limite à une texture affichée à la fois
    private String imgName;
    private int imgIndex;
    private boolean flipH = false, flipV = false;

    private float prefWidth=100, prefHeight=100;
    /**
     * Minimum size reported by getMinWidth and getMinHeight; setSize in the constructor also uses
     * it as the first actual size.
     */
    private int w, h;

    public AnimatedWidget(TextureAtlas atlas, final int w, final int h) {
        this.animations = new HashMap<String, Animation<TextureRegion>>();
        animationTime = 0;
        animationSpeed = 1;
        isTexture = isAnimation = false;
        this.atlas = atlas;
        this.w = w;
        this.h = h;
        setSize(w,h);
    }

    /**
     * A static image is fetched again from the new atlas; an animation keeps its cached frames.
     */
    public void setTexureAtlas(TextureAtlas a) {
        this.atlas = a;
        if (isTexture) setImg(imgName, imgIndex);
    }

    /**
     * Removing all listeners first means repeated calls leave only this one event manager
     * listening.
     */
    public void register(EventManager em) {
        clearListeners();
        addListener(em);
    }

    public void register(EventManager em, EventReceiver er) {
        clearListeners();
        addListener(em);
        em.setReceiver(this, er);
    }

    /**
     * Fills the whole stage and makes the stage size the minimum size as well.
     */
    public void setToStage(Stage s) {
        this.setBounds(0, 0, s.getWidth(), s.getHeight());
        this.w = (int)s.getWidth();
        this.h = (int)s.getHeight();
    }

    public void setMinSize(int w, int h) {
        this.w = w;
        this.h = h;
    }

    public void setPrefWidth(int w) {
        this.prefWidth = w;
    }

    public void setPrefHeight(int h) {
        this.prefHeight = h;
    }
    public void setPrefSize(int w, int h) {
        this.prefWidth = w;
        this.prefHeight = h;
    }

    @Override public float getPrefWidth() { return prefWidth; }
    @Override public float getPrefHeight() { return prefHeight; }

    public void setNothing() {
        isAnimation = false;
        isTexture = false;
    }

    public void setImg(String group) {
        setImg(group, -1);
    }

    /**
     * The name and index are stored before the lookup, so getImgName reports the request even when
     * the region is missing.
     */
    public void setImg(String group, int index) {
        this.imgName = group;
        this.imgIndex = index;
        isAnimation = false;
        isTexture = true;

        texture = atlas.findRegion(group,index);
        // A missing region leaves texture null, so draw returns early and nothing is shown.
        if (texture == null) isTexture = false;
        else {
            // A copy, so the flip stays on this widget and never toggles the atlas's region.
            texture = new TextureRegion(texture);
            texture.flip(flipH, flipV);
        }
    }

    public String getImgName() {
        return imgName;
    }

    public int getImgIndex() {
        return imgIndex;
    }

    /**
     * Builds an animation on first request from every atlas region with that name, at 0.1 s per
     * frame, in LOOP mode, and caches it for later calls.
     */
    private Animation<TextureRegion> getAnimation(String animation) {
        Animation<TextureRegion> a;
        if (animations.containsKey(animation)) a = animations.get(animation);
        else {
            animations.put(animation, new Animation<TextureRegion>(0.100f, atlas.findRegions(animation), Animation.PlayMode.LOOP));
            a = animations.get(animation);
        }
        return a;
    }

    public float getAnimationDuration(String animation) {
        return getAnimation(animation).getAnimationDuration();
    }

    public void setAnimation(String anim) {
        setAnimation(anim, Animation.PlayMode.LOOP, 1);
    }

    public void setAnimation(String anim, Animation.PlayMode playMode) {
        setAnimation(anim, playMode, 1);
    }

    public void setAnimation(String anim, float speed) {
        setAnimation(anim, Animation.PlayMode.LOOP, speed);
    }

    public void setAnimationD(String anim, float duration) {
        setAnimationD(anim, Animation.PlayMode.LOOP, duration);
    }

    public void setAnimationD(String anim, Animation.PlayMode playMode, float duration) {
        setAnimation(anim, playMode, 1);
        // Speed is the natural length divided by the wanted length: 10 frames at 0.1 s last 1 s,
        // so a duration of 0.5 gives speed 2.
        animationSpeed = animation.getAnimationDuration() / duration;
    }


    public void setAnimation(String anim, Animation.PlayMode playMode, float speed) {
        // Clearing imgName and imgIndex stops setTexureAtlas from reloading a static image while
        // an animation is playing.
        imgName = null; imgIndex = -1;
        isAnimation = true;
        isTexture = false;
        animationSpeed = speed;

        animation = getAnimation(anim);

        if (animation == null) isAnimation = false;
        else {
            // The clock restarts at zero, and the play mode is written onto the cached animation,
            // so it replaces the mode from any earlier call.
            animationTime = 0;
            animation.setPlayMode(playMode);
            texture = new TextureRegion(animation.getKeyFrame(0));
            texture.flip(flipH, flipV);
        }
    }

    public void setFlipH(boolean set) {
        if (texture!=null) {
            // TextureRegion.flip toggles the region, so it flips only when the requested state
            // differs from flipH; asking for the current state changes nothing. With no texture,
            // the request is dropped and flipH is left unchanged.
            texture.flip(flipH? !set : set, false);
            this.flipH = set;
        }
    }
    public void setFlipV(boolean set) {
        if (texture!=null) {
            texture.flip(false,flipV? !set : set);
            this.flipV = set;
        }
    }

    public boolean getFlipH() {
        return flipH;
    }
    public boolean getFlipV() {
        return flipV;
    }

    public void scroll(float u, float v) {
        // Shifts the UVs of the widget's own copy of the current region.
        if (texture!=null)
            texture.scroll(u,v);
    }

    @Override
    public float getMinWidth() { return w; }

    @Override
    public float getMinHeight() { return h; }

    @Override
    public void setFillParent (boolean fillParent) {
        super.setFillParent(fillParent);
        this.fillParent = fillParent;
    }

    @Override
    public void act (float delta) {
        super.act(delta);

        if (isAnimation) {
            // The clock is never reset here; the animation's play mode decides whether a growing
            // time loops or stays on the last frame.
            animationTime += animationSpeed * delta;
            // The widget's own copy takes each frame and its flip, as setAnimation does for the
            // first one.
            texture.setRegion(animation.getKeyFrame(animationTime));
            // setRegion copies the frame's coordinates unflipped, so the widget's flip has to be
            // applied again on every frame.
            texture.flip(flipH, flipV);
        }
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        // Nothing is drawn when there is no region or when the parent is fully transparent.
        if (texture==null || parentAlpha==0) return;

        if (isTexture || isAnimation) {
            if (fillParent) {
                // Works on a copy so the actor's own color is not changed; only alpha is scaled by
                // parentAlpha.
                cTemp = this.getColor().cpy().mul(1, 1, 1, parentAlpha);
                batch.setColor(cTemp);
                // In fill-parent mode the region covers the parent from its local origin, ignoring
                // this widget's own position and size, so a parent is required.
                batch.draw(texture,0, 0, getParent().getWidth(), getParent().getHeight());
            } else {
                cTemp = this.getColor().cpy().mul(1, 1, 1, parentAlpha);
                batch.setColor(cTemp);
                if (getRotation() == 0)
                    batch.draw(texture, getX(), getY(), getWidth(), getHeight());
                else
                    batch.draw(texture, getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1, 1, getRotation() + 90, true);
            }
        }
    }

    /**
     * An empty body replaces Widget's own response to a size change, which is to invalidate its
     * layout.
     */
    @Override
    protected void sizeChanged() {}

    /**
     * Needs a current region, and while an animation plays the next act replaces these
     * coordinates.
     */
    public void setRegion(float u, float v, float u2, float v2) {
        texture.setRegion(u, v, u2, v2);
    }

    @Override
    public String toString() {
        return "ImgWidget ("+getStage()+") "+texture;
    }
}
