/*
 * Timing and state of one scheduled action, written by the scheduler each frame and read by its
 * action.
 */
package com.dravivex.seuil.gdx.scheduler;

public class ScheduleTask<T> {
	public T type;
	public Object source;
	protected Scheduler.Position position;
	public float duration;
	public float startOffset = 0f;
	public float time;
	public float percentage;
	public float timeDelta;
	public float percentageDelta;
	public boolean started = false;
	public boolean finished = false;
}
