/*
 * Builds a text input drawn over a plain image that acts as its background. Stack draws children
 * in the order they are added, so the image sits behind a padded horizontal group that holds the
 * TextField. Background colour and preferred size are set through the image; the field's preferred
 * width stays fixed at fieldWidth.
 */
package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.old.widget.ImgWidget;

public class ENCOURSBGTextField extends Stack {

    private ImgWidget squareTexture = new ImgWidget(SG.getTexture("white"));
    private TextField textField;

    public ENCOURSBGTextField(BitmapFont font, String text, final int fieldWidth) {
        add(squareTexture);
        HorizontalGroup hg = new HorizontalGroup();
        // pad takes top, left, bottom and right, so the text sits 4 below the top and 15 from each
        // side; grow lets the group expand in both directions.
        hg.pad(4, 15, 10, 15).grow();
        add(hg);
        TextField.TextFieldStyle fieldStyle = new TextField.TextFieldStyle();
        fieldStyle.font = font;
        fieldStyle.fontColor = Color.WHITE;
        // An anonymous subclass fixes the preferred width at fieldWidth whatever the text length.
        textField = new TextField(text, fieldStyle) {
            @Override
            public float getPrefWidth() {
                return fieldWidth;
            }
        };
        hg.addActor(textField);
    }

    public void setText(String text) {
        textField.setText(text);
    }

    public String getText() {
        return  textField.getText();
    }

    public TextField getTextField() {
        return textField;
    }

    public void setBGColor(Color color) {
        squareTexture.setColor(color);
    }

    /**
     * Only the background image gets these sizes; Stack takes its preferred size from the largest
     * child, so they can widen the whole field.
     */
    public void setPrefSize(int w, int h) {
        squareTexture.setPrefWidth(w);
        squareTexture.setPrefHeight(h);
    }

    public void setPrefWidth(int w) {
        squareTexture.setPrefWidth(w);
    }
    public void setPrefHeight(int h) {
        squareTexture.setPrefHeight(h);
    }
}
