/*
 * Fades the five mana icons of a StateSettingsActor out over one scheduled task and then detaches
 * their group; PlayerActionShowMana does the reverse.
 */
package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.graphics.Color;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;
import com.dravivex.seuil.magicbattle.MagicScheduler;

public class PlayerActionHideMana extends ScheduleAction<MagicScheduler.Type> {
	private StateSettingsActor settings;

	public PlayerActionHideMana(ScheduleTask<MagicScheduler.Type> task, StateSettingsActor settings) {
		super(task);
		this.settings = settings;
	}

	@Override
	public void start() {
		// Starts from opaque white so the fade always runs from full alpha, whatever tint the
		// icons had.
		settings.manaWhite.setColor(Color.WHITE);
		settings.manaBlue.setColor(Color.WHITE);
		settings.manaBlack.setColor(Color.WHITE);
		settings.manaRed.setColor(Color.WHITE);
		settings.manaGreen.setColor(Color.WHITE);
	}

	@Override
	public void play() {
		// Alpha falls linearly with progress; for example, 0.25 gives 0.75.
		settings.manaWhite.getColor().a = 1 - task.percentage;
		settings.manaBlue.getColor().a = 1 - task.percentage;
		settings.manaBlack.getColor().a = 1 - task.percentage;
		settings.manaRed.getColor().a = 1 - task.percentage;
		settings.manaGreen.getColor().a = 1 - task.percentage;
	}

	@Override
	public void finish() {
		// Takes the icons out of the tree. PlayerActionShowMana's start adds the group back.
		settings.manaGroup.remove();
	}
}
