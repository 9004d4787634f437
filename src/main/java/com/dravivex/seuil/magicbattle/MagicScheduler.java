/*
 * Adds game-specific task builders to the generic scheduler. Each builder fills a ScheduleTask
 * with the widget as source, a type, a duration and a start offset. It then wraps the task in the
 * matching player action, together with the data that action needs, and queues it at the given
 * position.
 */
package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.math.Vector2;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;
import com.dravivex.seuil.gdx.scheduler.Scheduler;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActionHideMana;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActionRollDice;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActionRollDiceResult;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActionShowMana;
import com.dravivex.seuil.magicbattle.graphics.player.StateDiceActor;
import com.dravivex.seuil.magicbattle.graphics.player.StateSettingsActor;

public class MagicScheduler extends Scheduler<MagicScheduler.Type>{


	/**
	 * Tags stored in ScheduleTask.type; the builders below use manaAppear, manaDisappear, rollDice
	 * and rollDiceResult.
	 */
	public enum Type 
	{
		animation,
		appear,
		disappear,
		manaAppear,
		manaDisappear,
		rollDice,
		rollDiceResult;
	}
	
	
	public void scheduleTaskManaShow(StateSettingsActor settings, float duration, Position position){
		ScheduleTask<Type> st = new ScheduleTask<Type>();
		st.source = settings;
		st.type = Type.manaAppear;
		st.duration = duration;
		// The only non-zero start offset in this class: showing mana starts 0.2 seconds in, while
		// hiding it starts at 0.
		st.startOffset = 0.2f;
		
		ScheduleAction<Type> sa = new PlayerActionShowMana(st,settings);
		scheduleTask(sa,position);
	}
	
	
	public void scheduleTaskManaHide(StateSettingsActor settings, float duration, Position position){
		ScheduleTask<Type> st = new ScheduleTask<Type>();
		st.source = settings;
		st.type = Type.manaDisappear;
		st.duration = duration;
		st.startOffset = 0f;
		
		ScheduleAction<Type> sa = new PlayerActionHideMana(st,settings);
		scheduleTask(sa,position);		
	}
	
	
	
	public void scheduleTaskRollDice(AnimatedWidget dice, Vector2 dir, float duration, int value, boolean mini, Position position) {
		ScheduleTask<Type> st = new ScheduleTask<Type>();
		st.source = dice;
		st.type = Type.rollDice;
		st.duration = duration;
		st.startOffset = 0f;
		
		// Direction, face value and mini flag go to the action rather than the task, which carries
		// only type and timing.
		ScheduleAction<Type> sa = new PlayerActionRollDice(st,dice,dir,value, mini);
		scheduleTask(sa,position);
	}
	
	
	public void scheduleTaskRollDiceResult(AnimatedWidget dice, StateDiceActor.DiceResult result, float duration, boolean mini, Position position) {
		ScheduleTask<Type> st = new ScheduleTask<Type>();
		st.source = dice;
		st.type = Type.rollDiceResult;
		st.duration = duration;
		st.startOffset = 0f;
		
		ScheduleAction<Type> sa = new PlayerActionRollDiceResult(st,dice,result,mini);
		scheduleTask(sa,position);
	}
	
	
	
	
}
