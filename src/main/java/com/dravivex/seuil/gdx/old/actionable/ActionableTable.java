/*
 * A scene2d Table that implements Actionable without any visual effect. The scale and offset
 * setters, the resets and the appear and disappear calls are empty. The scale getters return 1 and
 * the offset getters return 0, so callers always read a neutral state. getInstance returns the
 * table itself, so callers can reach the Table API.
 */
package com.dravivex.seuil.gdx.old.actionable;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Version Actionable du Table Scene2D. Peut être remplacé par un simple Table.
 * 
 * @Deprecated
 */
@Deprecated
public class ActionableTable extends Table implements Actionable<Table>
{
	@Override
	public void setVisualScale(float valueW, float valueH)
	{
	}

	@Override
	public void resetVisualScale()
	{

	}

	@Override
	public float getVisualScaleW()
	{
		return 1f;
	}

	@Override
	public float getVisualScaleH()
	{
		return 1f;
	}

	@Override
	public Table getInstance()
	{
		return this;
	}

	@Override
	public void setVisualScale(float valueW, float valueH, float oW, float oH)
	{

	}

	@Override
	public float getVisualScaleOffsetX()
	{
		// 0 means no offset, which matches setVisualOffset doing nothing.
		return 0f;
	}

	@Override
	public float getVisualScaleOffsetY()
	{
		return 0f;
	}

	@Override
	public void setVisualOffset(float offsetX, float offsetY)
	{

	}

	@Override
	public void resetVisualOffset()
	{

	}

	@Override
	public float getVisualOffsetX()
	{
		return 0f;
	}

	@Override
	public float getVisualOffsetY()
	{
		return 0f;
	}

	@Override
	public void actionAppear(float duration)
	{

	}

	@Override
	public void actionDisappear(float duration)
	{

	}

}
