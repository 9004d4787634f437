/*
 * Builds the 480 by 100 control bar and turns taps on its buttons into state changes for every
 * player. A full-size background widget toggles the bar. When the bar is closed, a tap opens it
 * and queues the four buttons to appear; when it is open, a tap returns the players to game state
 * and closes it. The first player's state stands for everyone's, and the mini flag decides whether
 * the third and fourth players are included.
 */
package com.dravivex.seuil.magicbattle.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.event.EventReceiver;
import com.dravivex.seuil.gdx.scheduler.Scheduler.Position;
import com.dravivex.seuil.magicbattle.MagicBattle;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor.State;

public class GameControlActor extends WidgetGroup implements EventReceiver {

	private PlayerActor p1,p2,p3,p4;
	
	private AnimatedWidget back, settings, roll, newGame, reset, extension;
	/**
	 * True while the bar is closed; starts true to match the initial "base-off" image, and only
	 * openBase and closeBase change it.
	 */
	private boolean hided = true;
	private boolean mini;
	
	public GameControlActor(PlayerActor p1,PlayerActor p2,PlayerActor p3,PlayerActor p4)
	{
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.p4 = p4;
		
		back = new AnimatedWidget(SG.getTextureAtlas("hud"),480,100);
		back.setImg("base-off");
		back.setFillParent(true);
		back.register(SG.getEventManager(), this);
		this.addActor(back);
		
		
		// Comes from the current texture pack, not the hud atlas, and sits in the gap between
		// reset (ending at x 185) and roll (starting at x 295). It ignores touches, so taps on it
		// reach the background.
		extension = new AnimatedWidget(MagicBattle.pack,100,100);
		extension.setImg("extension");
		extension.setPosition(190,0);
		extension.setTouchable(Touchable.disabled);
		this.addActor(extension);
		
		
		// The buttons are registered for events but not added to this group here; openBase passes
		// them to scheduleTaskShow along with this group.
		newGame = new AnimatedWidget(SG.getTextureAtlas("hud"),90,90);
		newGame.setImg("newGame");
		newGame.setPosition(0f, 5f);
		newGame.register(SG.getEventManager(), this);		
		
		reset = new AnimatedWidget(SG.getTextureAtlas("hud"),90,90);
		reset.setImg("reset");
		reset.setPosition(95f, 5f);
		reset.register(SG.getEventManager(),this);
		
				
		roll = new AnimatedWidget(SG.getTextureAtlas("hud"),90,90);
		roll.setImg("roll");
		roll.setPosition(295f, 5f);
		roll.register(SG.getEventManager(),this);
		
		
		settings = new AnimatedWidget(SG.getTextureAtlas("hud"),90,90);
		settings.setImg("settings");
		settings.setPosition(390f, 5f);		
		settings.register(SG.getEventManager(), this);
		
		
		setSize(480,100);
		
	}
	
	public void reloadTexturePack() {
		SG.print("Changing texture pack to : " + MagicBattle.packName);
		extension.setTexureAtlas(MagicBattle.pack);
		MagicBattle.scheduler.scheduleTaskShow(extension, this, 0.2f, 0f, Position.background);
	}
	
	@Override
	public void touchDown(Actor source) {

		if (source == back ) {

			if (hided)  {

				openBase();
				
			} else {

				// A tap on the open bar while in the new game screen resets scores before
				// returning to game state; only p1's state is checked.
				if (p1.state == State.newGame) {
					p1.resetGame();
					p2.resetGame();
					if (mini) { p3.resetGame(); p4.resetGame(); }
				}
				
				
				if (p1.state != State.game) {
					p1.toGameState(Position.after);
					p2.toGameState(Position.afterSimultaneous);
					if (mini) {
						p3.toGameState(Position.afterSimultaneous);
						p4.toGameState(Position.afterSimultaneous);
					}
					
				}
				closeBase();
				
				
			}
			
		} 
		
		
		if (source == newGame) {

			// The other three players are hidden whatever the mini flag is, unlike the other
			// buttons, which touch p3 and p4 only in four-player mode.
			p1.toNewGameState(Position.after);
			p2.toHideState(Position.afterSimultaneous);
			p3.toHideState(Position.afterSimultaneous);
			p4.toHideState(Position.afterSimultaneous);
		}
		
		

		if (source == reset) {

			p1.toGameState(Position.after);
			p1.resetGame();
			
			p2.toGameState(Position.afterSimultaneous);
			p2.resetGame();
			
			if (mini) {
				p3.toGameState(Position.afterSimultaneous);
				p3.resetGame();
				p4.toGameState(Position.afterSimultaneous);
				p4.resetGame();
				
				
			}
		
			closeBase();
		}
		
		if (source == roll) {

			p1.toDiceState(Position.after);
			p2.toDiceState(Position.afterSimultaneous);
			if (mini) {
				p3.toDiceState(Position.afterSimultaneous);
				p4.toDiceState(Position.afterSimultaneous);				
			}
			// After all players are queued into dice state, only p1 is asked to roll.
			p1.rollDice();
		}
		
		if (source == settings) {
			
			// Acts as a toggle on p1's state: leaving settings also closes the bar, while entering
			// settings leaves it open.
			if (p1.state == State.settings) {
				p1.toGameState(Position.after);
				p2.toGameState(Position.afterSimultaneous);
				if (mini) {
					p3.toGameState(Position.afterSimultaneous);
					p4.toGameState(Position.afterSimultaneous);				
				}
				closeBase();
			} else {
				p1.toSettingsState(Position.after);
				p2.toSettingsState(Position.afterSimultaneous);
				if (mini) {
					p3.toSettingsState(Position.afterSimultaneous);
					p4.toSettingsState(Position.afterSimultaneous);				
				}
			}
		} 
		
	}
	
	public void openBase() { 
		MagicBattle.scheduler.scheduleTaskAnimation(back, "base-open", 0.13f, Position.after);
		MagicBattle.scheduler.scheduleTaskShow(newGame, this, 0.2f, 0f, Position.after);
		MagicBattle.scheduler.scheduleTaskShow(reset, this, 0.2f, 0f, Position.afterSimultaneous);
		MagicBattle.scheduler.scheduleTaskShow(roll, this, 0.2f, 0f, Position.afterSimultaneous);
		MagicBattle.scheduler.scheduleTaskShow(settings, this, 0.2f, 0f, Position.afterSimultaneous);
		hided = false;
	}
	
	public void closeBase() {
		MagicBattle.scheduler.scheduleTaskHide(newGame, this, 0.20f, 0f, Position.after);
		MagicBattle.scheduler.scheduleTaskHide(reset, this, 0.20f, 0f, Position.afterSimultaneous);
		MagicBattle.scheduler.scheduleTaskHide(roll, this, 0.20f, 0f, Position.afterSimultaneous);
		MagicBattle.scheduler.scheduleTaskHide(settings, this, 0.20f, 0f, Position.afterSimultaneous);
		// Queued last with Position.after, the reverse of openBase, where the open animation comes
		// before the buttons.
		MagicBattle.scheduler.scheduleTaskAnimation(back, "base-close", 0.2f, Position.after);
		
		hided = true;
		
	}

	@Override
	public void touchUp(Actor source) {
		
	}

	@Override
	public void dragged(Actor source, float x, float y) {
	}

	@Override
	public void entered(Actor source) {
	
	}

	@Override
	public void exited(Actor source) {
	
		
	}

	/**
	 * MainScreen.updateMini sets this together with each player's own mini setting, so the two
	 * stay in step.
	 */
	public void setMini(boolean mini) {
		this.mini = mini;
	}


	
	
}
