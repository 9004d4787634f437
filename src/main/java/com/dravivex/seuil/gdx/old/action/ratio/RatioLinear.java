package com.dravivex.seuil.gdx.old.action.ratio;

/**
 * <p>
 * Seuil<br>
 * Ratio linéaire (droite de pente 1).
 * </p>
 * 
 * @Deprecated
 */
@Deprecated
public class RatioLinear extends Ratio
{
	public RatioLinear()
	{
		super();
	}

	@Override
	public float ratioFor(float param)
	{
		// Identity: param is returned unchanged, including values outside 0 to 1.
		return param;
	}
}
