/*
 * Game settings, with defaults equal to the values the config migration writes.
 */
package com.dravivex.seuil.magicbattle.graphics;

public class GameForm {
	public int players = 2;
	public int startingLP = 20;
	public boolean startingLPX = false;
	public int lpX = 5;
}
