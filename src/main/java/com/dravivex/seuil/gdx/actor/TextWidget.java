/*
 * Shows text over a solid-colour background that starts fully transparent. It is a Stack holding
 * an ImgWidget backed by the "white" texture and, on top, a WidgetGroup containing a Label. The
 * Label is inset by gap on every side, and each size setter keeps that inset when the widget is
 * resized. Text, text colour, wrapping and background colour can be changed after construction,
 * and an EventManager can be attached as the only listener.
 */
package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.event.EventManager;
import com.dravivex.seuil.gdx.event.EventReceiver;
import com.dravivex.seuil.gdx.event.Eventable;

public class TextWidget extends Stack implements Eventable {

    private WidgetGroup frontGroup;
    private ImgWidget back;
    private String text;
    private Label label;
    private Color textColor;
    private int gap = 0;


    public TextWidget(String font, int fontSize, String text, int align, int gap) {
        super();
        this.frontGroup = new WidgetGroup();
        // back is added to the Stack before frontGroup, so it is drawn underneath the text; its
        // CLEAR colour keeps it invisible until setBack is called.
        this.back = new ImgWidget(SG.getTexture("white"));
        this.back.setColor(Color.CLEAR);

        this.add(back);

        this.text = text;
        this.textColor = new Color(Color.WHITE);

        // This textColor object is the one setTextColor later changes in place.
        labelStyle = new Label.LabelStyle(SG.getFont(font, fontSize), textColor);
        this.label = new Label(text, labelStyle);
        this.label.setAlignment(alignment);
        // With touch disabled, hits are not taken by the label itself.
        this.label.setTouchable(Touchable.disabled);
        frontGroup.addActor(this.label);

        this.add(frontGroup);

        // only the horizontal part of the requested alignment is kept
        if (align == Align.bottomLeft || align == Align.left || align == Align.topLeft) {
            alignment = Align.left;
        } else if (align == Align.bottom || align == Align.center || align == Align.top) {
            alignment = Align.center;
        } else if (align == Align.bottomRight || align == Align.right || align == Align.topRight) {
            alignment = Align.right;
        } else {
            // Any other value, such as a flag combination not listed above, falls back to left.
            alignment = Align.left;
        }
        this.label.setAlignment(alignment);

        this.gap = gap;

        // With gap 2 the label sits at (2, 2) inside the group, and the size setters shrink it by
        // 2*gap, so a 100 wide widget gets a 96 wide label with 2 left on each side.
        this.label.setPosition(gap, gap);
    }

    public TextWidget(String font, int fontSize, String text) {
        this(font, fontSize, text, Align.left, 2);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        this.label.setText(text);
        this.label.getPrefWidth();
        this.label.setAlignment(alignment);
    }

    public void setTextColor(Color color) {
        // Changes the colour inside the Color object given to the label style rather than
        // replacing that object.
        this.textColor.set(color);
    }

    public void setTextWrap(boolean wrap) {
        this.label.setWrap(wrap);
    }

    private Label.LabelStyle labelStyle;

    private int alignment;

    public void setWidth(float width) {
        super.setWidth(width);
        // label is null until the constructor assigns it, so resize calls made before that only
        // affect the Stack.
        if(label != null) {
            label.setWidth(width - gap*2);
        }
    }

    public void setHeight(float height) {
        super.setHeight(height);
        if(label != null) {
            label.setHeight(height - gap*2);
        }
    }

    public void setSize(float width, float height) {
        super.setSize(width, height);
        if(label != null) {
            label.setWidth(width - gap*2);
            label.setHeight(height - gap*2);
        }
    }

    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
        if(label != null) {
            label.setWidth(width - gap*2);
            label.setHeight(height - gap*2);
        }
    }

    public void setBack(Color color) {
        back.setColor(color);
    }

    @Override
    public void register(EventManager listener) {
        // Clearing first leaves the given EventManager as the widget's only listener.
        this.clearListeners();
        this.addListener(listener);
    }

    @Override
    public void register(EventManager listener, EventReceiver receiver) {
        this.clearListeners();
        this.addListener(listener);
        // Also links this widget to receiver inside the EventManager.
        listener.setReceiver(this, receiver);
    }
}
