/*
 * Rolls the dice of every player as one batch and decides who won. Each StateDiceActor registers
 * itself by slot through setDice. rollDices then draws every value at once and queues one roll
 * animation per active die on the shared scheduler. It finds the highest value and queues a win,
 * tie or loose result animation per active die. The rolling flag blocks further rolls until a
 * PlayerActionRollDiceResult finishes and calls rollingEnd. Only slots 1 and 2 take part unless
 * mini mode is on, in which case all four do.
 */
package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.utils.Array;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.scheduler.Scheduler;
import com.dravivex.seuil.magicbattle.MagicBattle;

/**
 * Coordinates the dices of all players : rolls them together, schedules the roll and result actions, and compares the results.
 * 
 * While a roll is running, new roll requests are ignored.
 */
public class DiceCoordinator {
	/**
	 * Slots 1 to 4. All four must be set before rollDices, which reads dice3 and dice4 even when
	 * they sit out.
	 */
	private StateDiceActor dice1;
	private StateDiceActor dice2;
	private StateDiceActor dice3;
	private StateDiceActor dice4;

	private int bestResult;
	private Array<StateDiceActor> dices = new Array<StateDiceActor>();
	private Array<StateDiceActor> bests = new Array<StateDiceActor>();
	private boolean rolling = false;
	private boolean mini = false;

	/**
	 * Shared instance used by every StateDiceActor and released from PlayerActionRollDiceResult.
	 */
	protected static final DiceCoordinator single = new DiceCoordinator();

	private DiceCoordinator() {
		// Singleton : private to avoid instantiation from outside.
	}

	/**
	 * Values of n outside 1 to 4 are ignored, and a later call for the same slot replaces the
	 * earlier die.
	 */
	protected void setDice(StateDiceActor dice, int n) {
		if (n == 1)
			dice1 = dice;
		if (n == 2)
			dice2 = dice;
		if (n == 3)
			dice3 = dice;
		if (n == 4)
			dice4 = dice;
	}

	/**
	 * Values are 0 to 5 and are fixed here, before any animation runs; the roll action only shows
	 * them at its end.
	 */
	protected void rollDices() {
		if (!rolling) {
			rolling = true;

			// Roll dices value
			dice1.diceValue = SG.getRandom().nextInt(6);
			// Dice 1 opens the batch with Position.after and the following dice use
			// afterSimultaneous, the same pattern the result tasks use below.
			MagicBattle.scheduler.scheduleTaskRollDice(dice1.dice, dice1.dir, 1f, dice1.diceValue, mini, Scheduler.Position.after);

			dice2.diceValue = SG.getRandom().nextInt(6);
			MagicBattle.scheduler.scheduleTaskRollDice(dice2.dice, dice2.dir, 1f, dice2.diceValue, mini, Scheduler.Position.afterSimultaneous);

			if (mini) {
				dice3.diceValue = SG.getRandom().nextInt(6);
				MagicBattle.scheduler.scheduleTaskRollDice(dice3.dice, dice3.dir, 1f, dice3.diceValue, mini, Scheduler.Position.afterSimultaneous);
				dice4.diceValue = SG.getRandom().nextInt(6);
				MagicBattle.scheduler.scheduleTaskRollDice(dice4.dice, dice4.dir, 1f, dice4.diceValue, mini, Scheduler.Position.afterSimultaneous);
			} else {
				// A value of -1 keeps idle dice out of the best set: the first active die always
				// lifts bestResult to at least 0, which -1 can never equal or pass.
				dice3.diceValue = -1;
				dice4.diceValue = -1;
			}

			/*
			 * 
			 * Find the best results.
			 */
			bestResult = -1;
			dices.clear();
			bests.clear();
			dices.add(dice1);
			dices.add(dice2);
			dices.add(dice3);
			dices.add(dice4);
			// Keeps every die tied at the highest value. Example in mini mode with values 3, 5, 5,
			// 1: dice1 sets best 3, dice2 clears the set and sets 5, dice3 equals 5 and is added,
			// and dice4 is ignored, giving bests {dice2, dice3} with bestResult 5.
			for (StateDiceActor sda : dices) {
				if (sda.diceValue == bestResult)
					bests.add(sda);
				if (sda.diceValue > bestResult) {
					bests.clear();
					bests.add(sda);
					bestResult = sda.diceValue;
				}
			}

			// Say results
			for (StateDiceActor sda : dices) {
				// Idle slots get no result task. A lone best gets win, several bests each get tie,
				// and the rest get loose; contains compares by identity.
				if (mini || sda.n <= 2) {
					if (bests.contains(sda, true))
						if (bests.size > 1)
							MagicBattle.scheduler.scheduleTaskRollDiceResult(sda.dice, StateDiceActor.DiceResult.tie, 0.1f, mini, sda.n == 1 ? Scheduler.Position.after : Scheduler.Position.afterSimultaneous);
						else
							MagicBattle.scheduler.scheduleTaskRollDiceResult(sda.dice, StateDiceActor.DiceResult.win, 0.1f, mini, sda.n == 1 ? Scheduler.Position.after : Scheduler.Position.afterSimultaneous);
					else
						MagicBattle.scheduler.scheduleTaskRollDiceResult(sda.dice, StateDiceActor.DiceResult.loose, 0.1f, mini, sda.n == 1 ? Scheduler.Position.after : Scheduler.Position.afterSimultaneous);
				}
			}
		}
	}

	protected boolean isRolling() {
		return rolling;
	}

	/**
	 * Called from the result action's finish, so the lock lifts as soon as the first result
	 * animation ends.
	 */
	protected void rollingEnd() {
		rolling = false;
	}

	/**
	 * Read at the next rollDices call, which picks two or four dice and passes the flag to every
	 * queued task.
	 */
	public void setMini(boolean b) {
		mini = b;
	}
}
