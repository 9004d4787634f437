package com.dravivex.seuil.customs;

/**
 * Petite erreur standardisée
 */
public class Erreur
{
	public static void err(String nomErreur) {
		// Prints the stack trace, then ends the JVM with status 1; never returns.
		Error e = new Error(nomErreur);
		e.printStackTrace();
		System.exit(1); // accompagné d’une erreur
	}
}
