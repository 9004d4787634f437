/*
 * Animates one die tumbling inside a box. It shrinks during the first tenth of the task, then
 * spins and moves every frame. It bounces off the box edges with a new random face, speed and
 * spin. When the task ends it shows the value drawn by DiceCoordinator.
 */
package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;
import com.dravivex.seuil.magicbattle.MagicScheduler;

public class PlayerActionRollDice extends ScheduleAction<MagicScheduler.Type> {
	private int finalValue;
	private AnimatedWidget dice;
	private Vector2 dir;
	private float rot;
	private float speed;
	/**
	 * Lets the snap to the small size happen only once after the shrink phase.
	 */
	private boolean reducing = true;

	/**
	 * Start size, rolling size and the box that holds the die's position. Mini mode halves the
	 * sizes and widens and flattens the box.
	 */
	private int cDiceSize1 = 280;
	private int cDiceSize2 = 200;
	private int cDiceXMin = 50;
	private int cDiceXMax = 180;
	private int cDiceYMin = 20;
	private int cDiceYMax = 120;

	public PlayerActionRollDice(ScheduleTask<MagicScheduler.Type> st, AnimatedWidget dice, Vector2 dir, int value, boolean mini) {
		super(st);
		this.dice = dice;
		this.dir = dir;
		finalValue = value;
		// Pixels per frame, between 4 and 10; movement is not scaled by frame time.
		speed = SG.getRandom().nextFloat() * 6 + 4;

		if (mini) {
			cDiceSize1 /= 2;
			cDiceSize2 /= 2;
			cDiceXMin = 50;
			cDiceXMax = 320;
			cDiceYMin = 10;
			cDiceYMax = 50;
		}
	}

	@Override
	public void start() {
		dice.setSize(cDiceSize1, cDiceSize1);
		dice.setImg("dice", SG.getRandom().nextInt(6));
		dice.setColor(Color.WHITE);
		// Spin is 10 to 15 degrees per frame, in either direction at random.
		rot = SG.getRandom().nextFloat() * 5 + 10;
		if (SG.getRandom().nextBoolean())
			rot *= -1;
	}

	/**
	 * * Move the dice a few... * Launch changeRot function when the dice touch a side...
	 */
	@Override
	public void play() {
		// Linear shrink; for example, at 0.05 progress the size is 280 - 80 * 0.5 = 240.
		if (task.percentage < 0.1f)
			dice.setSize(cDiceSize1 - (cDiceSize1 - cDiceSize2) * task.percentage * 10, cDiceSize1 - (cDiceSize1 - cDiceSize2) * task.percentage * 10);
		else if (reducing) {
			dice.setSize(cDiceSize2, cDiceSize2);
			reducing = false;
		}

		dice.rotateBy(rot);
		dice.moveBy(speed * dir.x, speed * dir.y);

		if (dice.getX() < cDiceXMin) {
			dice.setX(cDiceXMin);
			// Reverses the axis that was hit and damps it by a factor from 0.6 to 1. Renormalising
			// then gives the other axis more weight, so each bounce changes the angle. dir is
			// changed in place.
			dir.x = -dir.x * (SG.getRandom().nextFloat() * 0.4f + 0.6f);
			dir.nor();
			changeRot();
		}

		if (dice.getX() > cDiceXMax) {
			dice.setX(cDiceXMax);
			dir.x = -dir.x * (SG.getRandom().nextFloat() * 0.4f + 0.6f);
			dir.nor();
			changeRot();
		}
		if (dice.getY() < cDiceYMin) {
			dice.setY(cDiceYMin);
			dir.y = -dir.y * (SG.getRandom().nextFloat() * 0.4f + 0.6f);
			dir.nor();
			changeRot();
		}
		if (dice.getY() > cDiceYMax) {
			dice.setY(cDiceYMax);
			dir.y = -dir.y * (SG.getRandom().nextFloat() * 0.4f + 0.6f);
			dir.nor();
			changeRot();
		}
	}

	private void changeRot() {
		dice.setImg("dice", SG.getRandom().nextInt(6));
		speed = SG.getRandom().nextFloat() * 6 + 4;
		rot = SG.getRandom().nextFloat() * 5 + 10;
		if (SG.getRandom().nextBoolean())
			rot *= -1;
	}

	@Override
	public void finish() {
		// Only now does the shown face match the value drawn by DiceCoordinator.
		dice.setImg("dice", finalValue);
	}
}
