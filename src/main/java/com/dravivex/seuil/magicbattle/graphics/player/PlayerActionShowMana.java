package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.graphics.Color;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;
import com.dravivex.seuil.magicbattle.MagicScheduler;

public class PlayerActionShowMana extends ScheduleAction<MagicScheduler.Type> {
	private StateSettingsActor pa;

	public PlayerActionShowMana(ScheduleTask<MagicScheduler.Type> task, StateSettingsActor st) {
		super(task);
		pa = st;
	}

	@Override
	public void start() {
		// Puts back the group that PlayerActionHideMana.finish removed.
		pa.addActor(pa.manaGroup);
	}

	@Override
	public void play() {
		// Alpha goes from 0 to 1 as the task progresses.
		pa.manaWhite.getColor().a = task.percentage;
		pa.manaBlue.getColor().a = task.percentage;
		pa.manaBlack.getColor().a = task.percentage;
		pa.manaRed.getColor().a = task.percentage;
		pa.manaGreen.getColor().a = task.percentage;
	}

	@Override
	public void finish() {
		// Leaves the mana fully opaque white at the end.
		pa.manaWhite.setColor(Color.WHITE);
		pa.manaBlue.setColor(Color.WHITE);
		pa.manaBlack.setColor(Color.WHITE);
		pa.manaRed.setColor(Color.WHITE);
		pa.manaGreen.setColor(Color.WHITE);
	}
}
