package com.dravivex.seuil.gdx;

/**
 * Les paramètres spécialisés en fonction de la plate-forme
 *
 */
public abstract class PlatformSpecifics {

	/**
	 * Quitte l’application
	 */
	public abstract void exit();

}
