package com.dravivex.seuil.gdx.old.action.ratio;

import com.badlogic.gdx.Gdx;

/**
 * <p>
 * Seuil<br>
 * Crée un enchaînement de fonctions pour chaque plage de temps spécifiée, afin de créer une combinaison de ratios.<br>
 * Les plages doivent se succéder dans l'ordre croissant des valeurs paramètres.<br>
 * La valeur de sortie de chaque rappo doit être en accord avec la plage de temps paramètre. Par exemple, à mi-param,
 * la valeur de sortie du ratio doit être à 0.5.
 * </p>
 * 
 * @Deprecated
 */
@Deprecated
public class RatioCombo extends Ratio
{
	private Ratio base;

	private RatioCombo combo;
	private float paramFrom = 0f;
	private float paramTo = 1f;
	private float valueFrom = 0f;
	private float valueTo = 1f;

	public RatioCombo(float paramFrom, float valueFrom, Ratio ratio)
	{
		super();
		this.base = ratio;
		this.paramFrom = paramFrom;
		this.valueFrom = valueFrom;
	}

	public RatioCombo(Ratio ratio)
	{
		super();
		this.base = ratio;
	}

	@Override
	public float ratioFor(float param)
	{
		// Each segment maps its own param range onto 0 to 1 for base, then scales the result into
		// its value range. Example: param 0 to 0.5, values 0 to 0.8, linear base, param 0.25 gives
		// 0.4. Past paramTo, the next segment answers.
		return param <= paramTo ? valueFrom + base.ratioFor((param - paramFrom) / (paramTo - paramFrom)) * (valueTo - valueFrom) : combo
				.ratioFor(param);
	}

	public RatioCombo combo(float paramFrom, float valueFrom, Ratio ratio)
	{
		RatioCombo combo = this;
		// A breakpoint that is not after this segment's start is rejected, and null is returned.
		if (paramFrom <= this.paramFrom)
		{
			Gdx.app.log("WARNING", "combo crash");
			combo = null;
		}
		else
			if (this.combo == null)
			{
				// The current segment is closed at the new breakpoint, so segments stay
				// contiguous.
				this.paramTo = paramFrom;
				this.valueTo = valueFrom;
				this.combo = new RatioCombo(paramFrom, valueFrom, ratio);
			}
			else
				this.combo.combo(paramFrom, valueFrom, ratio);
		return combo;
	}

	@Override
	public String toString()
	{
		String res = "(" + this.paramFrom + " -> " + this.paramTo + ") " + this.valueFrom + " -> " + this.valueTo;
		if (combo != null) res += "; " + combo.toString();
		return res;
	}
}
