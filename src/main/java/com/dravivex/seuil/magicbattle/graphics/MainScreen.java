/*
 * Sets up the play screen: up to four player panels, the control bar and an overlay group for the
 * credits and quit hint. onCreationContext builds the objects, and onCreationNoContext places them
 * using what the first built. Actors are split between the inherited stage and stage2, which is
 * registered for input in onEachBegin and acted and drawn after the inherited render. act also
 * counts quick back/escape presses to quit.
 */
package com.dravivex.seuil.magicbattle.graphics;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.TextWidget;
import com.dravivex.seuil.gdx.base.ScreenPlus;
import com.dravivex.seuil.gdx.event.EventReceiver;
import com.dravivex.seuil.gdx.scheduler.Scheduler.Position;
import com.dravivex.seuil.magicbattle.MagicBattle;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;

public class MainScreen extends ScreenPlus implements EventReceiver {

	private GameControlActor control;
	private PlayerActor p1;
	private PlayerActor p2;
	private PlayerActor p3;
	private PlayerActor p4;
	/**
	 * Own 480 by 800 fit viewport, sharing SG's sprite batch; holds p1, p3, the control bar and
	 * the overlays.
	 */
	private Stage stage2;

	private TextWidget quitText;
	private int nExit = 0;
	private float nExitReset = 0;

	private TextWidget creditsText;

	private boolean mini = false;
	
	private WidgetGroup displayablesGroup = new WidgetGroup();
	
	public MainScreen() {
		super("MainScreen");
	}

	@Override
	public void onCreationContext() {
		// Default atlas, set before anything reads MagicBattle.pack; onEachBegin replaces it with
		// the configured pack.
		MagicBattle.pack = SG.getTextureAtlas("pack-m19");

		ScalingViewport v = new ScalingViewport(Scaling.fit,480,800);
		stage2 = new Stage(v,SG.getSB());
		
		p1 = new PlayerActor(1);
		p2 = new PlayerActor(2);
		p3 = new PlayerActor(3);
		p4 = new PlayerActor(4);
		
		creditsText = new TextWidget("kenyan",18,"Credits",Align.center,20);
		
		quitText = new TextWidget("kenyan",24,"",Align.center,20);

		if (Gdx.app.getType() == Application.ApplicationType.Desktop)
			quitText.setText("Tap rapidly [ESCAPE] to quit");
		else
			quitText.setText("Tap rapidly [BACK] to quit");

	}

	@Override
	public void onCreationNoContext() {

		// p1 and p3 go on stage2, p2 and p4 on the inherited stage; updateMini adds p3 and p4, 200
		// units up, only in four-player mode.
		p1.setPosition(0,0);
		stage2.addActor(p1);
		
		p3.setPosition(0,200);
		
		p2.setPosition(0,0);
		stage.addActor(p2);
		p4.setPosition(0,200);
		
		p1.resetGame();
		p2.resetGame();
		p3.resetGame();
		p4.resetGame();

		control = new GameControlActor(p1,p2,p3,p4);
		control.setPosition(0,350);

		stage2.addActor(control);
		
		
		displayablesGroup.setBounds(0,0,480,800);
		// With childrenOnly, the group itself takes no taps, but the credits overlay inside it
		// still receives them.
		displayablesGroup.setTouchable(Touchable.childrenOnly);
		stage2.addActor(displayablesGroup);
	
		creditsText.setTextWrap(true);
		creditsText.register(SG.getEventManager(),this);
		creditsText.setBack(new Color(0,0,0,0.7f));
		creditsText.setFillParent(true);
		
	
		quitText.setBounds(10,10f,480 - 20,36f);
		quitText.setTouchable(Touchable.disabled);
		quitText.setBack(new Color(0,0,0,0.6f));

		updateMini();
	}

	@Override
	public void onEachBegin() {
		// Without this, stage2's actors, including the control bar, would get no touches.
		SG.getIM().addProcessor(stage2);

		// Needs control and the players to exist, and writes the pack name back to the saved
		// config on every call.
		this.setTexturePack(MagicBattle.packName);
		
		
		p1.toGameState(Position.after);
		p2.toGameState(Position.afterSimultaneous);
		p3.toGameState(Position.afterSimultaneous);
		p4.toGameState(Position.afterSimultaneous);
	}


	@Override
	public void act(float delta) {	
		super.act(delta);

		// three quick presses of back/escape quit the app
		if (Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.ESCAPE)) {

			// Each press adds one and restarts a 0.7 second window. Presses at 0, 0.5 and 0.9
			// seconds reach three and exit, while a gap longer than 0.7 seconds drops the count to
			// zero and hides the hint.
			nExit += 1;
			nExitReset = 0.7f;
			MagicBattle.scheduler.scheduleTaskShow(quitText, displayablesGroup, 0.1f, 0, Position.background);
		}

		if (nExit >= 3)
			SG.getSpecifics().exit();
		
		if (nExit > 0) {
			nExitReset -= delta;
			
			if (nExitReset <= 0 ) {
				nExit = 0;
				MagicBattle.scheduler.scheduleTaskHide(quitText, displayablesGroup, 0.1f, 0, Position.background);
			}
		}
		
	}
	
	
	@Override
	public void render(float delta) {
		super.render(delta);
		
		// Done after the inherited render, so stage2 is painted on top; it advances by the frame's
		// raw delta time, not the argument.
		stage2.act(Gdx.graphics.getDeltaTime());		
		stage2.draw();

	}


	public void setTexturePack(String packName) {
		
		MagicBattle.packName = packName;
		// "m19" gives "pack-m19", the atlas loaded by default.
		MagicBattle.pack = SG.getTextureAtlas("pack-"+packName);
		
		control.reloadTexturePack();
		
		p1.reloadTexturePack();
		p2.reloadTexturePack();
		p3.reloadTexturePack();
		p4.reloadTexturePack();

		
		SG.getAppConfig().datumS.put("texture", "pack", packName);
		SG.getAppConfig().saveConfig();
	}

	
	@Override
	public void pause() {
		
	}
	

	@Override
	public void resume() {
		
	}
	
	public void showCredits() {
		
		XmlReader.Element e;
		String s = "";
		
		e = SG.getFileManager().readInteralData("credits/global");
		// Global credits come first, then the current pack's after a blank line; the second
		// setText replaces the first with the combined text.
		s += e.get("credits");
		
		creditsText.setText(s);

		e = SG.getFileManager().readInteralData("credits/pack-"+MagicBattle.packName);
		s += "\n\n" + e.get("credits");
		
		creditsText.setText(s);
				
		MagicBattle.scheduler.scheduleTaskShow(creditsText, displayablesGroup, 0.2f, 0, Position.after);
		

	}

	@Override
	public void touchDown(Actor source) {
		if (source == creditsText) {
			MagicBattle.scheduler.scheduleTaskHide(creditsText, displayablesGroup, 0.2f, 0, Position.after);
		}
	}

	@Override
	public void touchUp(Actor source) {
	
		
	}

	@Override
	public void dragged(Actor source, float deltaX, float deltaY) {
		
		
	}

	@Override
	public void entered(Actor source) {
	
		
	}

	@Override
	public void exited(Actor source) {
	
		
	}
	
	public void updateMini() {
		// Four-player mode only when players is exactly 4; any other count uses two panels.
		mini = MagicBattle.gameForm.players == 4;
		
		p1.setMini(mini,Position.after);
		p2.setMini(mini,Position.afterSimultaneous);
		p3.setMini(mini,Position.afterSimultaneous);		
		p4.setMini(mini,Position.afterSimultaneous);
		
		control.setMini(mini);
		
		if (mini) {
			stage2.addActor(p3);
			// z index 0 puts p3 beneath the other stage2 actors, so the control bar and overlays
			// stay above it.
			p3.setZIndex(0);
			stage.addActor(p4);
		} else {
			// remove has no effect on an actor with no parent, so this branch also works when p3
			// and p4 were never added.
			p3.remove();
			p4.remove();
		}
		
	}

}
