/*
 * Colours one die by its result while growing it back from rolling size to full size, then
 * releases the DiceCoordinator lock.
 */
package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.graphics.Color;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;
import com.dravivex.seuil.magicbattle.MagicScheduler;

public class PlayerActionRollDiceResult extends ScheduleAction<MagicScheduler.Type> {

	private int cDiceSize1 = 280;
	private int cDiceSize2 = 200;
	private AnimatedWidget dice;
	private Color color;
	private Color colorTemp;

	public PlayerActionRollDiceResult(ScheduleTask<MagicScheduler.Type> st, AnimatedWidget dice, StateDiceActor.DiceResult result, boolean mini) {
		super(st);
		this.dice = dice;

		// Choose the color of the result
		if (result == StateDiceActor.DiceResult.win)
			color = SG.getColorPalette().getColor("dice", "+");
		if (result == StateDiceActor.DiceResult.loose)
			color = SG.getColorPalette().getColor("dice", "-");
		if (result == StateDiceActor.DiceResult.tie)
			color = SG.getColorPalette().getColor("dice", "=");

		if (mini) {
			cDiceSize1 /= 2;
			cDiceSize2 /= 2;
		}
	}

	@Override
	public void start() {
		dice.setColor(Color.WHITE);
		// A copy, so the per-frame changes never touch the shared Color.WHITE constant.
		colorTemp = Color.WHITE.cpy();
	}

	/**
	 * * Change the dice color, from white, to the result color. * Grow the dice.
	 */
	@Override
	public void play() {
		// Each channel moves linearly from 1 to the target; for example, r 0.2 at progress 0.5
		// gives 1 - 0.8 * 0.5 = 0.6.
		colorTemp.r = 1 - (1 - color.r) * task.percentage;
		colorTemp.g = 1 - (1 - color.g) * task.percentage;
		colorTemp.b = 1 - (1 - color.b) * task.percentage;
		dice.setColor(colorTemp);
		// Grows from 200 to 280, or from 100 to 140 in mini mode, the reverse of the roll's
		// shrink.
		dice.setSize(cDiceSize2 + (cDiceSize1 - cDiceSize2) * task.percentage, cDiceSize2 + (cDiceSize1 - cDiceSize2) * task.percentage);
	}

	@Override
	public void finish() {
		dice.setColor(color);

		// Lets DiceCoordinator accept a new roll.
		DiceCoordinator.single.rollingEnd();
	}

}
