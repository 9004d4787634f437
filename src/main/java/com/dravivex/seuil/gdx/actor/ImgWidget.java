package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.dravivex.seuil.gdx.event.EventManager;
import com.dravivex.seuil.gdx.event.EventReceiver;
import com.dravivex.seuil.gdx.event.Eventable;

/**
 * Widget displaying just an image or a TextureRegion
 */
public class ImgWidget extends Widget implements Eventable {

    /**
     * A null texture means nothing is drawn; flip, scroll and setRegion all depend on it being
     * set.
     */
    private TextureRegion texture; // texture that represents the actor
    private boolean fillParent; // fill parent actor ?
    private int w, h; // minimum dimensions
    private float prefWidth, prefHeight; // preferred dimensions
    private Color cTemp = Color.WHITE; // temp color combining the actor color with the parent alpha to fade
    /**
     * The flip state applied to the current region, so that setImg can apply it again to a new
     * region.
     */
    private boolean flipH = false, flipV = false;

    /**
     * create a new ImgWidget with no texture
     */
    public ImgWidget() {
        // With no texture the minimum size and the actor size are both 0x0. The preferred size
        // defaults to 100x100, as in every constructor.
        this.w = 0;
        this.h = 0;
        this.prefWidth = 100;
        this.prefHeight = 100;
        this.setWidth(w);
        this.setHeight(h);
    }

    /**
     * create a new ImgWidget with this Texture
     * the Texture is stored in a TextureRegion
     *
     * @param img texture to store in the TextureRegion
     */
    public ImgWidget(Texture img) {
        // The minimum size comes from the region's pixel size. Unlike the other constructors, this
        // one leaves the actor's own width and height unchanged.
        this.texture = new TextureRegion(img);
        this.w = texture.getRegionWidth();
        this.h = texture.getRegionHeight();
        this.prefWidth = 100;
        this.prefHeight = 100;
    }

    /**
     * create a new ImgWidget with this Texture
     * the Texture is stored in a TextureRegion
     *
     * @param img     texture to store in the TextureRegion
     * @param minW minimum width
     * @param minH minimum height
     */
    public ImgWidget(Texture img, int minW, int minH) {
        this.texture = new TextureRegion(img);
        this.w = minW;
        this.h = minH;
        this.prefWidth = 100;
        this.prefHeight = 100;
        this.setWidth(w);
        this.setHeight(h);
    }


    /**
     * create a new ImgWidget with this TextureRegion
     *
     * @param texture TextureRegion to store
     */
    public ImgWidget(TextureRegion texture) {
        this.texture = texture;
        this.w = texture.getRegionWidth();
        this.h = texture.getRegionHeight();
        this.prefWidth = 100;
        this.prefHeight = 100;
        this.setWidth(w);
        this.setHeight(h);
    }

    /**
     * create a new ImgWidget with this TextureRegion
     *
     * @param texture TextureRegion to store
     * @param minW minimum width
     * @param minH minimum height
     */
    public ImgWidget(TextureRegion texture, int minW, int minH) {
        this.texture = texture;
        this.w = minW;
        this.h = minH;
        this.prefWidth = 100;
        this.prefHeight = 100;
        this.setWidth(w);
        this.setHeight(h);
    }

    @Override
    public void register(EventManager listener) {
        // Clearing first leaves this manager as the only listener, so calling register again
        // replaces the previous one.
        this.clearListeners();
        this.addListener(listener);
    }

    @Override
    public void register(EventManager listener, EventReceiver receiver) {
        this.clearListeners();
        this.addListener(listener);
        listener.setReceiver(this, receiver);
    }

    /**
     * set the position and the size of the widget to the size of stage
     *
     * @param stage stage
     */
    public void setToStage(Stage stage) {
        // The minimum size follows the stage size, cut to int; a stage 800.6 wide gives a minimum
        // width of 800.
        this.setBounds(0, 0, stage.getWidth(), stage.getHeight());
        this.w = (int) stage.getWidth();
        this.h = (int) stage.getHeight();
    }

    /**
     * Only changes what getMinWidth and getMinHeight report; the current width and height are not
     * touched.
     */
    public void setMinSize(int minW, int minH) {
        this.w = minW;
        this.h = minH;
    }


    public void setPrefWidth(int width) {
        this.prefWidth = width;
    }

    public void setPrefHeight(int height) {
        this.prefHeight = height;
    }

    public void setPrefSize(int prefW, int prefH) {
        this.prefWidth = prefW;
        this.prefHeight = prefH;
    }

    public float getPrefWidth() {
        return prefWidth;
    }

    public float getPrefHeight() {
        return prefHeight;
    }

    /**
     * remove the current texture
     */
    public void setImg() {
        this.texture = null;
    }

    /**
     * set a new TextureRegion to the actor, to disable the actor's texture, call ImgWidget.setImg()
     *
     * @param texture TextureRegion to store
     */
    public void setImg(TextureRegion texture) {
        // TextureRegion.flip toggles the region, so a region that is already flipped is turned
        // back. The region passed in is itself changed.
        this.texture = texture;
        if (this.texture != null) {
            this.texture.flip(flipH, flipV);
        }
    }

    /**
     * set a new Texture to the actor
     * the Texture is stored in a TextureRegion
     * to disable the actor's texture, call ImgWidget.setImg()
     *
     * @param img texture to store in the TextureRegion
     */
    public void setImg(Texture img) {
        this.texture = new TextureRegion(img);
        if (img != null) {
            this.texture.flip(flipH, flipV);
        }
    }

    public void setFlipH(boolean flip) {
        if (texture != null) {
            // Because flip toggles, it gets true only when the requested state differs from the
            // current one: current true with request false gives true, and current true with
            // request true gives false. Without a texture the request is dropped and the flag
            // keeps its old value.
            this.texture.flip(this.flipH ? !flip : flip, false);
            this.flipH = flip;
        }
    }

    public void setFlipV(boolean flip) {
        if (texture != null) {
            this.texture.flip(false, this.flipV ? !flip : flip);
            this.flipV = flip;
        }
    }

    public boolean getFlipH() {
        return flipH;
    }

    public boolean getFlipV() {
        return flipV;
    }

    public void scroll(float x, float y) {
        if (texture != null) {
            // Shifts the region's texture coordinates. This has no effect when there is no
            // texture.
            this.texture.scroll(x, y);
        }
    }

    public float getMinWidth() {
        return w;
    }

    public float getMinHeight() {
        return h;
    }

    /**
     * set if the image fill the parent container or not.
     *
     * @param fit setFillParent for ImageWidget
     */
    @Override
    public void setFillParent(boolean fit) {
        super.setFillParent(fit);
        // Kept locally because draw chooses between the parent's bounds and its own bounds.
        this.fillParent = fit;
    }

    /**
     * draw the actor (if it has a texture)
     *
     * @param batch       the batch to draw to
     * @param parentAlpha the alpha of the parent container
     */
    public void draw(Batch batch, float parentAlpha) {
        if (texture != null) {
            if (fillParent) {
                // A copy is multiplied so the actor's own color is kept; color alpha 0.8 with
                // parentAlpha 0.5 draws at 0.4. In fill mode the image covers the parent from its
                // origin and ignores this actor's position and size.
                cTemp = getColor().cpy().mul(1, 1, 1, parentAlpha);
                batch.setColor(cTemp);
                batch.draw(texture, 0, 0, getParent().getWidth(), getParent().getHeight());
            } else {
                cTemp = getColor().cpy().mul(1, 1, 1, parentAlpha);
                batch.setColor(cTemp);
                batch.draw(texture, getX(), getY(), getWidth(), getHeight());
            }
        }
    }

    /**
     * Empty override: a size change triggers no extra work here.
     */
    protected void sizeChanged() {
    }

    public void setRegion(float u, float v, float u2, float v2) {
        // Needs a texture. u, v, u2 and v2 are texture coordinates.
        this.texture.setRegion(u, v, u2, v2);
    }

    /**
     * the String representation of the ImgWidget
     * @return the String representing the ImgWidget
     */
    @Override
    public String toString() {
        return "ImgWidget (" + this.getStage() + ") " + texture;
    }
}
