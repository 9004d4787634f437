/*
 * Schedule action whose start and play steps do nothing; when the scheduler calls finish, it
 * writes the stored state into the screen's public state field, where done lets ScreenPlus.render
 * swap to a loaded next screen.
 */
package com.dravivex.seuil.gdx.base;

import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;

/**
 * 
 * An action which when finishes, gives a state to a {@link ScreenPlus}.
 */
public class ActorActionScreenState<T> extends ScheduleAction<T>
{
	private ScreenPlus screen;
	private ScreenPlus.ScreenState state;

	public ActorActionScreenState(ScheduleTask<T> task,ScreenPlus screen,ScreenPlus.ScreenState state)
	{
		super(task);
		this.screen = screen;
		this.state = state;
	}
	
	@Override
	public void start()
	{
		
	}

	@Override
	public void play()
	{

	}

	@Override
	public void finish()
	{
		screen.state = state;
	}
	
}
