/*
 * Base for scheduled actions: each update, driven by the scheduler after it advances the shared
 * task's timing, calls start once when the task starts, then play on each later call, or finish
 * once the task is finished.
 */
package com.dravivex.seuil.gdx.scheduler;

/**
 * Base class for the actions run by the Scheduler class.
 */
public abstract class ScheduleAction<T> { 
	/**
	 * Keeps start from running twice.
	 */
	private boolean actionStarted = false;
	
	public ScheduleTask<T> task; 

	public ScheduleAction(ScheduleTask<T> task) {
		this.task = task;
	}

	public void update() {
		if (task.started && !actionStarted) {
			start(); 
			actionStarted = true;
		} 
		if (actionStarted) {
			if (task.finished) finish();
			else {
				play();  
			}
		}
	}
	
	public abstract void start();
	
	public abstract void play();
	
	public abstract void finish();
	
	@Override
	public String toString()
	{ 
		String res = "";  
		res += task.position + " task";
		res += " - " + getClass().getSimpleName() + ", duration " + task.duration + "s";
		res += ", offset " + task.startOffset + "s";
		res += " - " + (task.finished ? "finished" : (task.started ? "playing " + task.percentage : "waiting"));  
		return res;
	}
}
