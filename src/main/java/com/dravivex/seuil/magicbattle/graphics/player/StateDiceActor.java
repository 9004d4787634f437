package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.actor.ImgWidget;
import com.dravivex.seuil.gdx.event.EventReceiver;
import com.dravivex.seuil.gdx.scheduler.Scheduler;
import com.dravivex.seuil.magicbattle.MagicBattle;

public class StateDiceActor extends WidgetGroup implements EventReceiver {
	protected int n;
	protected int diceValue;
	protected AnimatedWidget dice;
	protected Vector2 dir;

	/**
	 * Clear color, so it catches taps without being seen. It is only attached between modeShow and
	 * modeHide, so taps count only in dice state.
	 */
	protected ImgWidget cache;// Intercept click.

	private DiceCoordinator coordinator = DiceCoordinator.single;

	/**
	 * Starts at 1 so the first tap is never taken as the second of a double tap.
	 */
	private float timeSinceTap = 1;// To determine if the user is trying to reroll manually (double tap)

	public StateDiceActor(int n) {
		this.n = n;

		dice = new AnimatedWidget(SG.getTextureAtlas("hud"), 280, 280);
		dice.setImg("dice", 0);
		dice.setPosition(140, 60);
		dice.setVisible(false);
		addActor(dice);
		// x is at least 0.2 before normalizing, so the dice first moves rightward and never
		// straight vertically. For example, (0.2, 0) becomes (1, 0).
		dir = new Vector2(SG.getRandom().nextFloat() + 0.2f, SG.getRandom().nextFloat());
		dir.nor();

		cache = new ImgWidget(SG.getTexture("white"));
		cache.setColor(Color.CLEAR);
		cache.setBounds(40, 40, 400, 320);
		cache.register(SG.getEventManager(), this);

		coordinator.setDice(this, n);
	}

	/**
	 * Adds the click catcher and schedules a task which shows the dice. It takes 0.2 second and starts after 0.2 second.
	 * 
	 * @param position
	 *            position of the task in the scheduler
	 */
	public void modeShow(Scheduler.Position position) {
		addActor(cache);
		MagicBattle.scheduler.scheduleTaskShow(dice, this, 0.2f, 0.2f, position);
	}

	/**
	 * Removes the click catcher and schedules a task which hides the dice. It takes 0.2 second and starts without delay.
	 * 
	 * @param position
	 *            position of the task in the scheduler
	 */
	public void modeHide(Scheduler.Position position) {
		cache.remove();

		MagicBattle.scheduler.scheduleTaskHide(dice, this, 0.2f, 0f, position);
	}

	public void rollDice() {
		coordinator.rollDices();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		timeSinceTap += delta;
	}

	// Reroll the dices when user double-taps
	private void tapReroll() {
		// Two taps 0.3 s apart reroll. timeSinceTap is then set to 1, so a third quick tap starts
		// a new pair instead of rerolling again. The coordinator still ignores the reroll while a
		// roll is running.
		if (timeSinceTap < 0.5f) {
			coordinator.rollDices();
			timeSinceTap = 1;
		} else
			timeSinceTap = 0;
	}

	@Override
	public void touchDown(Actor source) {
		tapReroll();
	}

	@Override
	public void touchUp(Actor source) {
	}

	@Override
	public void entered(Actor source) {
	}

	@Override
	public void exited(Actor source) {
	}

	@Override
	public void dragged(Actor source, float x, float y) {
	}

	public void setMini(boolean b) {
		// The coordinator's mini flag is shared, so the last call sets it for all players.
		coordinator.setMini(b);

		if (b) {
			cache.setBounds(20, 20, 440, 160);
			dice.setSize(140, 140);
			dice.setPosition(140, 60);
		} else {
			cache.setBounds(40, 40, 400, 320);
			dice.setSize(280, 280);
			dice.setPosition(140, 60);
		}
	}

	/**
	 * Result of a dice compared to the other dices.
	 */
	public enum DiceResult {
		win, loose, tie
	}
}
