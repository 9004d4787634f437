package com.dravivex.seuil.gdx.old.action.ratio;

/**
 * <p>
 * Seuil<br>
 * Ratio sinusoïdal paramétré. Peut servir à faire un effet de rebond en chaînant avec un ratio linéaire.
 * </p>
 * 
 * @Deprecated
 */
@Deprecated
public class RatioSinus extends Ratio
{
	private double puiss = 1d;

	public RatioSinus(double puissance)
	{
		super();
		this.puiss = puissance;
	}

	@Override
	public float ratioFor(float param)
	{
		// This is a sine curve symmetric about 0.5. The 1/puiss root is taken on a non-negative
		// value. Example: puiss 1 gives 0 at param 0, 0.5 at 0.5 and 1 at 1.
		return (float) (((param < 0.5) ? -1 : 1)
				* Math.pow(Math.sin(((param - 0.5) * Math.PI)) * ((param < 0.5) ? -1 : 1), 1.0 / puiss) / 2.0 + 0.5);
	}
}
