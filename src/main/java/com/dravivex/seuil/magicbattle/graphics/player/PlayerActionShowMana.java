/*
 * Attaches the mana icon group of a StateSettingsActor and fades the five icons in over one
 * scheduled task; PlayerActionHideMana undoes it.
 */
package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.graphics.Color;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;
import com.dravivex.seuil.magicbattle.MagicScheduler;

public class PlayerActionShowMana extends ScheduleAction<MagicScheduler.Type> {
	private StateSettingsActor settings;

	public PlayerActionShowMana(ScheduleTask<MagicScheduler.Type> task, StateSettingsActor settings) {
		super(task);
		this.settings = settings;
	}

	@Override
	public void start() {
		// Re-adds the group that PlayerActionHideMana removed, so the fade is visible.
		settings.addActor(settings.manaGroup);
	}

	@Override
	public void play() {
		// Alpha equals progress, rising from 0 to 1.
		settings.manaWhite.getColor().a = task.percentage;
		settings.manaBlue.getColor().a = task.percentage;
		settings.manaBlack.getColor().a = task.percentage;
		settings.manaRed.getColor().a = task.percentage;
		settings.manaGreen.getColor().a = task.percentage;
	}

	@Override
	public void finish() {
		// Sets alpha to exactly 1 even if the last play ran below full progress.
		settings.manaWhite.setColor(Color.WHITE);
		settings.manaBlue.setColor(Color.WHITE);
		settings.manaBlack.setColor(Color.WHITE);
		settings.manaRed.setColor(Color.WHITE);
		settings.manaGreen.setColor(Color.WHITE);
	}
}
