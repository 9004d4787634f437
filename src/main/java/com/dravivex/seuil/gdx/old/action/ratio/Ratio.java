package com.dravivex.seuil.gdx.old.action.ratio;

/**
 * <p>
 * Seuil<br>
 * Un ratio permet de faire la correspondance entre un ratio au cours du temps et une valeur entre 0 et 1.<br>
 * Par exemple, une fonction cosinus paramétré permettrait d'avoir un ratio oscillant au cours du temps.<br>
 * Cela permet également de construire des ratios combinés mélangeant différentes fonctions de ratios.
 * </p>
 * 
 * @Deprecated
 */
@Deprecated
public abstract class Ratio
{
	public boolean isValid()
	{
		// This uses exact float equality. A ratio that gives 0.9999 at param 1 counts as invalid.
		return ratioFor(0f) == 0f && ratioFor(1f) == 1f;
	}

	public abstract float ratioFor(float param);
}
