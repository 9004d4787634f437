package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.graphics.Color;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;
import com.dravivex.seuil.magicbattle.MagicScheduler;

public class PlayerActionHideMana extends ScheduleAction<MagicScheduler.Type> {
	private StateSettingsActor pa;

	public PlayerActionHideMana(ScheduleTask<MagicScheduler.Type> task, StateSettingsActor st) {
		super(task);
		pa = st;
	}

	@Override
	public void start() {
		// Resets every mana color to opaque white so the fade always starts from full alpha.
		pa.manaWhite.setColor(Color.WHITE);
		pa.manaBlue.setColor(Color.WHITE);
		pa.manaBlack.setColor(Color.WHITE);
		pa.manaRed.setColor(Color.WHITE);
		pa.manaGreen.setColor(Color.WHITE);
	}

	@Override
	public void play() {
		// Alpha goes from 1 to 0 as the task progresses.
		pa.manaWhite.getColor().a = 1 - task.percentage;
		pa.manaBlue.getColor().a = 1 - task.percentage;
		pa.manaBlack.getColor().a = 1 - task.percentage;
		pa.manaRed.getColor().a = 1 - task.percentage;
		pa.manaGreen.getColor().a = 1 - task.percentage;
	}

	@Override
	public void finish() {
		// The group leaves the actor here. PlayerActionShowMana.start adds it back.
		pa.manaGroup.remove();
	}
}
