package com.dravivex.seuil.gdx.old.actionable;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * <p>
 * Seuil<br>
 * Définit les méthodes nécessaires à l'existence d'un objet Acionable.<br>
 * Cet objet permet d'appliquer un moteur d'Ation sur un objet Scene2D quelconque, notamment Group et Stack.
 * </p>
 * 
 * @Deprecated
 */
@Deprecated
public interface Actionable<T extends Actor>
{
	/**
	 * @return l'instance physique de l'objet Actionable (nécessaire à l'utilisation de la classe pour les fonctions de
	 *         calçage)
	 */
	public T getInstance();

	/**
	 * Applique une échelle visuelle à l'objet.
	 * 
	 * @param valueW
	 *            valeur de largeur
	 * @param valueH
	 *            valeur de hauteur
	 */
	public void setVisualScale(float valueW, float valueH);

	/**
	 * Applique une échelle visuelle à l'objet et prend en compte le décalage visuel à effectuer afin pour que l'objet
	 * ne bouge pas au moment où l'échelle visuelle est appliquée. Cela nécessite que l'échelle visuelle soit
	 * non-linéaire et que l'anchor du groupe soit à 0,0.
	 * 
	 * @param valueW
	 *            valeur de largeur
	 * @param valueH
	 *            valeur de hauteur
	 * @param oW
	 *            position X du centre de l'échelle visuelle
	 * @param oH
	 *            position Y du centre de l'échelle visuelle
	 */
	public void setVisualScale(float valueW, float valueH, float oW, float oH);

	/**
	 * Rétablit l'échelle initiale de l'objet.
	 */
	public void resetVisualScale();

	/**
	 * Getters report the current visual state. The group and table versions always return scale 1.
	 */
	public float getVisualScaleW();

	public float getVisualScaleH();

	/**
	 * The group and table versions always return offset 0 for the scale offset.
	 */
	public float getVisualScaleOffsetX();

	public float getVisualScaleOffsetY();

	/**
	 * The visual offset is set and reset apart from the scale, through its own pair of methods.
	 */
	public void setVisualOffset(float offsetX, float offsetY);

	public void resetVisualOffset();

	public float getVisualOffsetX();

	public float getVisualOffsetY();

	// Actions spécifiques
	public void actionAppear(float duration);

	/**
	 * Appear and disappear take a duration. The group, stack and table versions all do nothing
	 * with it.
	 */
	public void actionDisappear(float duration);
}
