package com.dravivex.seuil.gdx.old.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.customs.Erreur;
import com.dravivex.seuil.gdx.old.actionable.Actionable;

import java.util.HashMap;

@Deprecated
public class OLDTextActor extends Actor implements Actionable<Actor> {

	/**
	 * The scale stays 0 until sizeChanged or setLetterHeight runs, so earlier measurements come
	 * out as zero width.
	 */
	private float scale;
	private Color cTemp = Color.WHITE;
	/**
	 * Sprites are cached per character. A missing region is cached as null as well.
	 */
	private HashMap<String, Sprite> lettres = new HashMap<String, Sprite>();
	private boolean scaleAuto = true;
	private boolean centered = false;

	private String text = "";
	private float textSizeW = 0;

	private float visualScaleW = 1, visualScaleH = 1;
	private float visualScaleOffsetX = 0, visualScaleOffsetY = 0;
	private boolean visualScaleUpdate = false;
	private float visualOffsetX = 0, visualOffsetY = 0;

	/**
	 * L'objet police, à utiliser pour les rendus.
	 */
	private TextureAtlas atlas;
	
	/**
	 * Hauteur des lettres et l'espace entre lettres dans la
	 * résolution où la police a été conçue.
	 */
	private float nativeHeight, nativeSpace;

	/**
	 * Permet d'écrire un texte particulier en déssin
	 */
	public OLDTextActor(TextureAtlas police) {
		atlas = police;

		// Every letter is assumed to share the height of the atlas's first region. An empty atlas
		// makes this throw.
		nativeHeight = atlas.getRegions().get(0).getRegionHeight();
		// The default gap is 2% of the native height. For example, a height of 50 gives 1.
		nativeSpace = nativeHeight * 0.02f;
	}

	/**
	 * Met le bloc de texte au milieu du container ou non. <br>
	 * A n'utiliser qu'avec un container.
	 */
	public void setCentered(boolean centered) {
		this.centered = centered;
	}

	public boolean getCentered() {
		return centered;
	}

	public String getText() {
		return text;
	}

	public float getTextWidth() {
		return textSizeW;
	}

	/**
	 * Défini le texte à afficher
	 * 
	 * @return Les mots qui dépassent
	 */
	public String setText(String t) {
		text = "";
		String res = "";

		// Words are fitted greedily: each is added while the total stays within the width, and the
		// first word that does not fit stops the loop. Empty tokens from repeated spaces are
		// skipped.
		String tSplit[] = t.split(" ");

		float resteW = getWidth();

		{
			int motPris = 0;
			for (String mot : tSplit) {
				if (mot.length() == 0)
					continue;
				float motSize = 0;

				// After the first word, the width of the "space" glyph is counted before each
				// word.
				if (motPris != 0) {
					motSize += this.getLettre("space").getWidth() * scale;
				}

				for (int i = 0; i < mot.length(); i++) {
					if (i != 0) {
						motSize += this.nativeSpace * scale;
					}

					if (getLettre(mot.substring(i, i + 1)) == null)
						Erreur.err("lettre non trouvée: " + mot.substring(i, i + 1));

					motSize += this.getLettre(mot.substring(i, i + 1)).getWidth() * scale;
				}

				// The comparison uses >= 0, so a word that exactly fills the remaining width still
				// fits.
				if (resteW - motSize >= 0) {
					text = text + (motPris == 0 ? "" : " ") + mot;
					motPris++;
					resteW -= motSize;
				} else
					break;
			}

			// Tokens from position motPris onward are joined back with single spaces and returned.
			for (int i = motPris; i < tSplit.length; i++) {
				if (i != motPris)
					res = res + " ";
				res = res + tSplit[i];
			}

		}

		// draw() uses this measured width for horizontal centring.
		this.textSizeW = getWidth() - resteW;

		return res;
	}

	private Sprite getLettre(String s) {
		if (lettres.containsKey(s))
			return lettres.get(s);
		else {
			lettres.put(s, atlas.createSprite(s));
			return lettres.get(s);
		}
	}

	/**
	 * Définit la hauteur de chaque lettre.<br>
	 * Désactive la taille auto.
	 */
	public void setLetterHeight(float h) {
		scaleAuto = false;
		// For example, h = 24 with a native height of 48 gives a scale of 0.5.
		scale = h / nativeHeight;
		// This refits the already-fitted text, so words dropped earlier do not come back.
		this.setText(this.getText());
	}

	/**
	 * Définit la hauteur de chaque lettre selon la taille de l'acteur
	 */
	public void setLetterHeightAuto() {
		// scaleAuto is left as it is, so if setLetterHeight turned it off, resizing will not
		// recompute this scale.
		scale = this.getHeight() / nativeHeight;
		this.setText(this.getText());
	}

	/**
	 * Définit l'espace entre la lettre dans la band de remplissage.
	 */
	public void setLetterInterSpace(float s) {
		// s is given in native units and is multiplied by scale when measuring and drawing.
		this.nativeSpace = s;
		this.setText(this.getText());
	}

	/**
	 * Redéfinit l'espace entre les lettre dans la band de remplissage selon la
	 * taille du texte.
	 */
	public void setLetterInterSpaceAuto() {
		this.nativeSpace = this.nativeHeight * 0.02f;
		this.setText(this.getText());
	}

	@Override
	protected void sizeChanged() {
		if (scaleAuto)
			scale = this.getHeight() / nativeHeight;

		if (visualScaleUpdate)
			setVisualScale(getVisualScaleW(), getVisualScaleH());

		// After a resize the current text is refitted. Words that no longer fit are lost.
		this.setText(text);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		// The batch color is left with this tint after drawing.
		cTemp = getColor().cpy().mul(1, 1, 1, parentAlpha);//
															// Mise
															// à
															// jour
															// du
															// Color
															// pour
															// la
															// transparence,
															// la
															// gestion
															// de
															// la
															// couleur
															// du
															// parent
															// est
															// désactivée

		batch.setColor(cTemp);

		// Centrage du texte
		float departW, departH;
		if (centered)
			departW = (this.getWidth() - this.textSizeW) / 2;
		else
			departW = 0;
		if (centered) {
			// The text is centred vertically using the scaled native letter height.
			departH = (this.getHeight() - this.nativeHeight * scale) / 2;
		} else {
			departH = 0;
		}

		float offset = departW;

		for (int i = 0; i < text.length(); i++) {

			// Spaces are drawn with the atlas region named "space".
			Sprite s = this.getLettre(text.substring(i, i + 1).equals(" ") ? "space" : text.substring(i, i + 1));

			batch.draw(s, getX() + visualOffsetX + offset * visualScaleW + visualScaleOffsetX, getY() + departH + visualOffsetY + visualScaleOffsetY,
					s.getWidth() * this.scale * this.visualScaleW, s.getHeight() * this.scale * this.visualScaleH);

			// The advance is kept unscaled by the visual scale, which is applied when drawing.
			offset += s.getWidth() * this.scale + this.nativeSpace * scale;
		}
	}

	@Override
	public void setVisualScale(float valueW, float valueH) {
		visualScaleW = valueW;
		visualScaleH = valueH;

		// The two-argument form takes half of what the actor's size loses as its offset, so the
		// scaled text stays centred, and sets the flag, so sizeChanged recomputes the offset. The
		// four-argument form keeps the caller's offsets and clears the flag.
		this.visualScaleOffsetX = getWidth() * (1 - valueW) / 2;
		this.visualScaleOffsetY = getHeight() * (1 - valueH) / 2;

		visualScaleUpdate = true;
	}

	@Override
	public void setVisualScale(float valueW, float valueH, float offsetX, float offsetY) {
		this.visualScaleW = valueW;
		this.visualScaleH = valueH;

		this.visualScaleOffsetX = offsetX;
		this.visualScaleOffsetY = offsetY;

		visualScaleUpdate = false;
	}

	@Override
	public void resetVisualScale() {
		visualScaleW = 1;
		visualScaleH = 1;
		visualScaleOffsetX = 0;
		visualScaleOffsetY = 0;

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
	public Actor getInstance() {
		return this;
	}

	@Override
	public void setVisualOffset(float offsetX, float offsetY) {
		this.visualOffsetX = offsetX;
		this.visualOffsetY = offsetY;
	}

	@Override
	public void resetVisualOffset() {
		visualOffsetX = 0;
		visualOffsetY = 0;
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
	public void actionAppear(float duration) {

	}

	@Override
	public void actionDisappear(float duration) {

	}

	@Override
	public String toString() {
		return "TextActor " + text;
	}

}
