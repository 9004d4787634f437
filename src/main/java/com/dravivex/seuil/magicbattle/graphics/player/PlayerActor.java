/*
 * Builds one player's panel: a background, a dark overlay and five state actors, all added up
 * front. It also holds the player's life points. The to...State methods form a small state
 * machine. Each one hides only the actor of the current state at the caller's scheduler position,
 * shows the target actor, and records the new state. setMini passes the compact mode to some of
 * the state actors and animates the panel between 480x400 and 480x200.
 */
package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.actor.ImgWidget;
import com.dravivex.seuil.gdx.scheduler.Scheduler;
import com.dravivex.seuil.magicbattle.MagicBattle;

/**
 * States : - newGame before the game. - game during the game - dice when the player asks to roll dice - settings and settingsMore - hided.
 * Only one state can be displayed at the same time. You can change state by calling the state functions :
 * 
 * @link #toNewGameState(Scheduler.Position)
 * @link #toGameState(Scheduler.Position)
 * @link #toDiceState(Scheduler.Position)
 * @link #toSettingsState(Scheduler.Position)
 * @link #toSettingsMoreState(Scheduler.Position)
 * @link #toHideState(Scheduler.Position)
 * 
 */
public class PlayerActor extends WidgetGroup {
	/**
	 * Life points, reset from gameForm.startingLP by resetGame.
	 */
	public int lp;
	/**
	 * Starts hidden. Every transition updates it, and it decides what the next transition must
	 * hide.
	 */
	public State state = State.hided;
	/**
	 * Player number. It becomes the dice slot, and when it is 1 it turns on the settings flag and
	 * the settingsMore texture reload.
	 */
	private int n = -1;

	private AnimatedWidget back;
	private ImgWidget cache;

	private StateNewGameActor stateNewGame;
	private StateGameActor stateGame;
	private StateDiceActor stateDice;
	private StateSettingsActor stateSettings;
	private StateSettingsMoreActor stateSettingsMore;

	public PlayerActor(int n) {
		this.n = n;

		// Children draw in the order added: the background first, a 30% black overlay over it,
		// then the state actors on top.
		back = new AnimatedWidget(MagicBattle.pack, 180, 180);
		back.setFillParent(true);
		addActor(back);
		cache = new ImgWidget(SG.getTexture("white"));
		cache.setFillParent(true);
		cache.setColor(new Color(0, 0, 0, 0.3f));
		addActor(cache);

		// Creation
		stateNewGame = new StateNewGameActor();
		addActor(stateNewGame);
		stateGame = new StateGameActor(this);
		addActor(stateGame);
		stateDice = new StateDiceActor(n);
		addActor(stateDice);
		stateSettings = new StateSettingsActor(this, back, n == 1);
		addActor(stateSettings);
		stateSettingsMore = new StateSettingsMoreActor();
		addActor(stateSettingsMore);

		// Base size
		setSize(480, 400);
	}

	/**
	 * Swaps the atlas, then fades the background in again over 0.2 s with no delay, in the
	 * scheduler's background position.
	 */
	public void reloadTexturePack() {
		back.setTexureAtlas(MagicBattle.pack);
		MagicBattle.scheduler.scheduleTaskShow(back, this, 0.2f, 0, Scheduler.Position.background);

		if (n == 1)
			stateSettingsMore.reloadTexturePack(MagicBattle.pack);
	}

	/*
	 * 
	 * 
	 * NEW GAME STATE
	 */
	public void toNewGameState(Scheduler.Position position) {
		// The show always uses afterSimultaneous, so it joins the hide placed at the caller's
		// position. From hided nothing is hidden, and staying in the same state schedules nothing.
		if (state == State.game)
			stateGame.modeHide(position);
		if (state == State.dice)
			stateDice.modeHide(position);
		if (state == State.settings)
			stateSettings.modeHide(position);
		if (state == State.settingsMore)
			stateSettingsMore.modeHide(position);
		if (state != State.newGame)
			stateNewGame.modeShow(Scheduler.Position.afterSimultaneous);
		state = State.newGame;
	}

	/*
	 * 
	 * 
	 * GAME STATE
	 */
	public void toGameState(Scheduler.Position position) {
		if (state == State.newGame)
			stateNewGame.modeHide(position);
		if (state == State.dice)
			stateDice.modeHide(position);
		if (state == State.settings)
			stateSettings.modeHide(position);
		if (state == State.settingsMore)
			stateSettingsMore.modeHide(position);
		if (state != State.game)
			stateGame.modeShow(Scheduler.Position.afterSimultaneous);
		state = State.game;

		// Refreshes the life display on every call, even when already in game.
		stateGame.updateLP();
	}

	public void resetGame() {
		lp = MagicBattle.gameForm.startingLP;
		stateGame.updateLP();
	}

	/*
	 * 
	 * 
	 * DICE STATE
	 */
	public void toDiceState(Scheduler.Position position) {
		if (state == State.newGame)
			stateNewGame.modeHide(position);
		if (state == State.game)
			stateGame.modeHide(position);
		if (state == State.settings)
			stateSettings.modeHide(position);
		if (state == State.settingsMore)
			stateSettingsMore.modeHide(position);
		if (state != State.dice)
			stateDice.modeShow(Scheduler.Position.afterSimultaneous);
		state = State.dice;
	}

	/**
	 * Delegates to the shared DiceCoordinator, which ignores the request while a roll runs; the
	 * current state is not checked.
	 */
	public void rollDice() {
		stateDice.rollDice();
	}

	/*
	 * 
	 * 
	 * SETTINGS STATE
	 */
	public void toSettingsState(Scheduler.Position position) {
		if (state == State.newGame)
			stateNewGame.modeHide(position);
		if (state == State.game)
			stateGame.modeHide(position);
		if (state == State.dice)
			stateDice.modeHide(position);
		if (state == State.settingsMore)
			stateSettingsMore.modeHide(position);
		if (state != State.settings)
			stateSettings.modeShow(Scheduler.Position.afterSimultaneous);
		state = State.settings;
	}

	/*
	 * 
	 * 
	 * SETTINGS MORE STATE
	 */
	public void toSettingsMoreState(Scheduler.Position position) {
		if (state == State.newGame)
			stateNewGame.modeHide(position);
		if (state == State.game)
			stateGame.modeHide(position);
		if (state == State.dice)
			stateDice.modeHide(position);
		if (state == State.settings)
			stateSettings.modeHide(position);
		// Unlike the other transitions, this one shows even when already in settingsMore.
		stateSettingsMore.modeShow(Scheduler.Position.afterSimultaneous);
		state = State.settingsMore;
	}

	/**
	 * Leaves nothing shown, since hided has no actor of its own.
	 */
	public void toHideState(Scheduler.Position position) {
		if (state == State.newGame)
			stateNewGame.modeHide(position);
		if (state == State.game)
			stateGame.modeHide(position);
		if (state == State.dice)
			stateDice.modeHide(position);
		if (state == State.settings)
			stateSettings.modeHide(position);
		if (state == State.settingsMore)
			stateSettingsMore.modeHide(position);
		state = State.hided;
	}

	public void setMini(boolean b, Scheduler.Position position) {
		// newGame and settingsMore are not told. The dice state also sets the coordinator's mini
		// flag, which all players share.
		stateGame.setMini(b);
		stateDice.setMini(b);
		stateSettings.setMini(b);
		// Keeps x and y and animates only the height, to 200 when mini and 400 otherwise, over 0.2
		// s.
		if (b)
			MagicBattle.scheduler.scheduleTaskChangeBounds(this, getX(), getY(), 480, 200, 0.2f, 0f, position);
		else
			MagicBattle.scheduler.scheduleTaskChangeBounds(this, getX(), getY(), 480, 400, 0.2f, 0f, position);
	}

	public enum State {
		hided, newGame, game, dice, settings, settingsMore;
	}
}
