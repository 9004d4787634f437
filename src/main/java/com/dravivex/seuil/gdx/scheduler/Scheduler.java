package com.dravivex.seuil.gdx.scheduler;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Array;
import com.dravivex.seuil.gdx.actor.ActorActionChangeBounds;
import com.dravivex.seuil.gdx.actor.ActorActionChangeColor;
import com.dravivex.seuil.gdx.actor.ActorActionHide;
import com.dravivex.seuil.gdx.actor.ActorActionMove;
import com.dravivex.seuil.gdx.actor.ActorActionShow;
import com.dravivex.seuil.gdx.actor.AnimatedActionAnimation;
import com.dravivex.seuil.gdx.actor.AnimatedActionChangeImg;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.base.ActorActionScreenState;
import com.dravivex.seuil.gdx.base.ScreenPlus;

/**
 * Scheduler facilitates the performance of a sequence of actions.
 * 
 * Act() updates the current actions. It will start to update the next ones when the criteria is met. The following criteria are allowed:
 * - playing: the scheduled action will be placed first in the schedule.
 * - sooner: the scheduled action will be performed before the other scheduled actions.
 * - after: the scheduled action will be performed after every current action.
 * - simultaneous: the scheduled action will be done simultaneously with the next scheduled action.
 * - afterSimultaneous: same as simultaneous, but appended at the end of the schedule.
 * - background: the scheduled action will be played without preventing other actions to be scheduled.
 * - afterBackground: same as background, but appended at the end of the schedule.
 *
 * Scheduling, acting and clearing are synchronized: a screen's onCreationNoContext schedules tasks
 * from its loading thread while the render thread acts.
 */
public class Scheduler<T> {
	public enum Position {
		playing, sooner, after, simultaneous, afterSimultaneous, background, afterBackground
	}

	/**
	 * Queued actions in order. Entries are grouped by position: an 'after' head plus the
	 * simultaneous/background entries right behind it.
	 */
	private Array<ScheduleAction<T>> schedule = new Array<ScheduleAction<T>>();
	/**
	 * Actions being updated each frame. Entries are removed once their task reports finished.
	 */
	private Array<ScheduleAction<T>> currentActions = new Array<ScheduleAction<T>>();
	private Array<ScheduleAction<T>> cleanUpArray = new Array<ScheduleAction<T>>();
 

	public synchronized void act(float delta) { 
		// 1.Update: queued background actions join the current ones, which step 2 updates once per frame.
		// ... They won't prevent other actions to be scheduled.
		// ... Using cleanUpArray as a way to soft remove elements (it prevents Array.index concurrency problems).
		if (isPlaying(true)) {
			for (ScheduleAction<T> sa : schedule) {
				if (sa.task.position == Position.background) {
					currentActions.add(sa);
					cleanUpArray.add(sa);
				}
			}
			for (ScheduleAction<T> sa : cleanUpArray) {
				schedule.removeValue(sa, false);
			}
			cleanUpArray.clear();
		
			// 2.Update: scheduler will be activated when the current actions have finished to be played.
			// ... Otherwise actions will be added to the current actions. Using cleanUpArray as a way 
			// ... to soft remove elements (it prevents Array.index concurrency problems).
			for (ScheduleAction<T> sa : currentActions) {
				updateTask(sa.task, delta);
				sa.update(); 
				if (sa.task.finished) cleanUpArray.add(sa);
			}
			for (ScheduleAction<T> sa : cleanUpArray) {
				currentActions.removeValue(sa, false);
			}
			cleanUpArray.clear();
		}
		// Once no 'playing' action remains, the next group starts. That group is the 'after' head
		// plus the consecutive simultaneous/background entries behind it. The scan stops at the
		// next 'after' entry, which waits for a later frame. Actions started here get their first
		// update on the next act() call.
		if (!isPlaying() && schedule.size > 0) {
			if (schedule.get(0).task.position == Position.after) {
				schedule.get(0).task.position = Position.playing;
				currentActions.add(schedule.get(0));
				cleanUpArray.add(schedule.get(0));
			
				for (ScheduleAction<T> sa : schedule) {
					if (sa != schedule.get(0)) { 
						if (sa.task.position == Position.simultaneous) {
							sa.task.position = Position.playing;
							currentActions.add(sa);
							cleanUpArray.add(sa);
						} else if (sa.task.position == Position.background) {
							currentActions.add(sa);
							cleanUpArray.add(sa);
						} else break;
					}
				}
			} else {
				for (ScheduleAction<T> sa : schedule) {
					if (sa.task.position == Position.simultaneous) {
						sa.task.position = Position.playing;
						currentActions.add(sa);
						cleanUpArray.add(sa);
					} else if (sa.task.position == Position.background) {
						currentActions.add(sa);
						cleanUpArray.add(sa);
					} else break;
				}
			}
			for (ScheduleAction<T> sa : cleanUpArray) {
				schedule.removeValue(sa, false);
			}
			cleanUpArray.clear();
		}
	}
    
	public boolean isPlaying() { return isPlaying(false); }
	
	/**
	 * True as soon as any current action is marked 'playing'. Background-marked actions count only
	 * when includeBackground is set.
	 */
	public boolean isPlaying(boolean includeBackground) {
		for (ScheduleAction<T> sa : currentActions) {
    		if (sa.task.position == Position.playing) return true;
    		if (includeBackground && sa.task.position == Position.background) return true;
    	}
		return false;
    }
	
	/**
	 * Time is counted only while the action is being updated, so startOffset is measured from when
	 * it became current. Example: duration 2, startOffset 0.5, time 1.5 gives percentage 0.5.
	 * percentage is a 0..1 fraction capped at 1, and reaching exactly 1 marks the task finished.
	 */
	private void updateTask(ScheduleTask<T> st, float delta) {
		st.time += delta;
		st.timeDelta = delta;
		if (st.time >= st.startOffset) {
			st.started = true;
			st.percentage = Math.min((st.time - st.startOffset) / st.duration, 1);
			st.percentageDelta = delta / st.duration;
		} else {
			st.started = false;
			st.percentage = 0;
			st.percentageDelta = 0; 
		}
		if (st.percentage == 1f) st.finished = true;
	}
	
	/**
	 * Each branch tests the original argument, so exactly one branch applies. 'playing' and
	 * 'sooner' both become an 'after' head at index 0. 'simultaneous' and 'background' are
	 * inserted at index 1 behind an 'after' head so they start together with it. Otherwise they go
	 * at index 0.
	 */
	public synchronized void scheduleTask(ScheduleAction<T> sa, Position position) {
    	ScheduleTask<T> st = sa.task;
        st.position = position;
        if (position == Position.playing) { 
            st.position = Position.after;
            schedule.insert(0, sa);
        } if (position == Position.sooner) {
            st.position = Position.after;
            schedule.insert(0, sa);
        } if (position == Position.after) {
        	st.position = Position.after;
            schedule.add(sa);
        } if (position == Position.simultaneous) {
            st.position = Position.simultaneous;
            if (schedule.size > 0) {
                if (schedule.get(0).task.position == Position.after) schedule.insert(1, sa);
                else schedule.insert(0, sa);
            } else schedule.insert(0, sa);
        } if (position == Position.afterSimultaneous) {
        	st.position = Position.simultaneous;
            schedule.add(sa);
        } if (position == Position.background) { 
            st.position = Position.background;
            if (schedule.size > 0) {
                if (schedule.get(0).task.position == Position.after) schedule.insert(1, sa);
                else schedule.insert(0, sa);
            } else schedule.insert(0, sa);
        } if (position == Position.afterBackground) {
        	st.position = Position.background;
            schedule.add(sa);
        } 
    }
	
	/**
	 * Matching is by reference on task.source. Only current actions are affected. Their finish()
	 * is called directly, even if the task has not finished, and entries still queued in schedule
	 * stay there.
	 */
	public synchronized void clearCurrentTasksOn(Object source) {
		for (ScheduleAction<T> sa : cleanUpArray) {
			schedule.removeValue(sa, false);
		}
		cleanUpArray.clear();
		
		for (ScheduleAction<T> sa : currentActions) {  
			if (sa.task.source == source) {
				sa.finish();
				cleanUpArray.add(sa);
			}
		}
		for (ScheduleAction<T> sa : cleanUpArray) {
			currentActions.removeValue(sa, false);
		}
		cleanUpArray.clear();
	}

	/**
	 * 	Will change the image projected by the actor on position 'index'.
	 */
	public void scheduleTaskChangeImg(AnimatedWidget source, String img, int index, float duration, float offsetStart, Position position) {
		ScheduleTask<T> st = new ScheduleTask<T>(); 
		st.source = source;
		st.duration = duration;
		st.startOffset = offsetStart;  
		ScheduleAction<T> sa = new AnimatedActionChangeImg<T>(st, source, img, index); 
		scheduleTask(sa, position);
	}
	
	/**
	 * 	Will change the animation of the actor from 'source'.
	 */
	public void scheduleTaskAnimation(AnimatedWidget source, String animation, float duration, float offsetStart, Position position) {
		ScheduleTask<T> st = new ScheduleTask<T>(); 
		st.source = source;
		st.duration = duration;
		st.startOffset = offsetStart;  
		ScheduleAction<T> sa = new AnimatedActionAnimation<T>(st, source, animation); 
		scheduleTask(sa, position);
	}
	
	public void scheduleTaskAnimation(AnimatedWidget source, String animation, float duration, Position position) {
		scheduleTaskAnimation(source, animation, duration, 0f, position);
	}
	
	/**
	 * 	Will change color of the actor from 'source', toward 'color'.
	 */
	public void scheduleTaskChangeColor(Actor source, Color color, float duration, Position position) {
		ScheduleTask<T> st = new ScheduleTask<T>(); 
		st.source = source;
		st.duration = duration;
		st.startOffset = 0f;  
		ScheduleAction<T> sa = new ActorActionChangeColor<T>(st, source, color); 
		scheduleTask(sa, position);
	}
	
	/**
	 * 	Will move the actor from 'source', from 'fromX', 'fromY' toward 'toX', 'toY'.
	 * 	Offset during 'duration' seconds.
	 */
	public void scheduleTaskMove(Actor source, float fromX, float fromY, float toX, float toY, float duration, float offsetStart, Position position) {
		ScheduleTask<T> st = new ScheduleTask<T>(); 
		st.source = source;
		st.duration = duration;
		st.startOffset = offsetStart;
		
		ScheduleAction<T> sa = new ActorActionMove<T>(st, source, fromX, fromY, toX, toY); 
		
		scheduleTask(sa, position);
	}
	
	/**
	 * 	Change bounds of actor from 'source', toward 'x', 'y', 'w', 'h'.
	 * 	Offset during 'duration' seconds.
	 */
	public void scheduleTaskChangeBounds(Actor source, float x, float y, float w, float h, float duration, float offsetStart, Position position) {
		ScheduleTask<T> st = new ScheduleTask<T>(); 
		st.source = source;
		st.duration = duration;
		st.startOffset = offsetStart;   
		ScheduleAction<T> sa = new ActorActionChangeBounds<T>(st, source, x, y, w, h); 
		scheduleTask(sa, position);
	}
	
	/**
	 * 	Set visible the actor from the source.
	 */
	public void scheduleTaskShow(Actor source, WidgetGroup group, float duration, float offsetStart, Position position) {
		ScheduleTask<T> st = new ScheduleTask<T>(); 
		st.source = source;
		st.duration = duration;
		st.startOffset = offsetStart;  
		ScheduleAction<T> sa = new ActorActionShow<T>(st, group, source); 
		scheduleTask(sa, position);
	}
	
	/**
	 * 	Set hidden the actor from the source.
	 */
	public void scheduleTaskHide(Actor source, WidgetGroup group, float duration, float offsetStart, Position position) {
		ScheduleTask<T> st = new ScheduleTask<T>();  
		st.source = source;
		st.duration = duration;
		st.startOffset = offsetStart;   
		ScheduleAction<T> sa = new ActorActionHide<T>(st, group, source); 
		scheduleTask(sa, position);
	}
	
	/**
	 * 	Set the screen to a given screen state.
	 */ 
	public void scheduleTaskScreenState(ScreenPlus screen, ScreenPlus.ScreenState state, float duration, Position position) {
		// source stays null here, so clearCurrentTasksOn(null) also finishes these actions.
		ScheduleTask<T> st = new ScheduleTask<T>(); 
		st.duration = duration; 
		ScheduleAction<T> sa = new ActorActionScreenState<T>(st, screen, state); 
		scheduleTask(sa, position);
	}
	
	@Override
	public String toString()
	{
		String res = "SEUIL - Scheduler";
		for (ScheduleAction<T> s : currentActions) {
			res += "\n" + "\t" + s;
		}
		for (ScheduleAction<T> s : schedule) {
			res += "\n" + "\t" + s;
		}
		return res;
	}
}
