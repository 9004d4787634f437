/*
 * Opens the new-game form through the control bar, switches between four and two players, and
 * picks the starting life through the X choice and its plus button. It then closes the bar and
 * checks the players' life and state, plus the choices saved in local/data/config.data.
 */
package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.utils.XmlReader;
import com.dravivex.seuil.gdx.actor.ChoiceWidget;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;
import org.junit.jupiter.api.Test;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.tapAndWait;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

/** Job 4: the new-game form chooses 2 or 4 players and the starting life, and saves each choice. */
class NewGameTest {

    /**
     * The four player fields on the screen, checked in turn after four players are chosen.
     */
    static final String[] PLAYERS = {"p1", "p2", "p3", "p4"};

    @Test
    void formChoosesPlayersAndLifeAndSavesThem() throws Exception {
        MainScreen screen = GameDriver.start();
        Object control = field(screen, "control");
        PlayerActor p1 = field(screen, "p1");
        PlayerActor p3 = field(screen, "p3");
        PlayerActor p4 = field(screen, "p4");
        Object form = field(p1, "stateNewGame");
        ChoiceWidget players = field(form, "playersChoice");
        ChoiceWidget life = field(form, "lpChoice");

        tapAndWait(field(control, "back"));
        // The form opens on p1 while p2 is expected to be hidden.
        tapAndWait(field(control, "newGame"));
        assertEquals(PlayerActor.State.newGame, p1.state);
        assertEquals(PlayerActor.State.hided, ((PlayerActor) field(screen, "p2")).state);

        // Four players must put p3 and p4 on the stage, with every player sized 480 by 200.
        tapAndWait(players.getChoiceImg("4"));
        assertNotNull(p3.getStage());
        assertNotNull(p4.getStage());
        for (String name : PLAYERS) {
            PlayerActor player = field(screen, name);
            assertEquals(480, player.getWidth(), name);
            assertEquals(200, player.getHeight(), name);
        }
        // Returning to two takes p3 and p4 off the stage and makes p1 400 tall.
        tapAndWait(players.getChoiceImg("2"));
        assertNull(p3.getStage());
        assertNull(p4.getStage());
        assertEquals(400, p1.getHeight());

        // 25 is picked first and then X, so the final value comes from X. After two taps on plus,
        // the test expects lpX to be 7.
        tapAndWait(life.getChoiceImg("25"));
        tapAndWait(life.getChoiceImg("X"));
        tapAndWait(field(form, "plus"));
        tapAndWait(field(form, "plus"));
        assertEquals(7, MagicBattle.gameForm.lpX);

        // Closing the bar applies the form, so both players start at 7 and are back in the game
        // state.
        tapAndWait(field(control, "back"));
        for (String name : new String[] {"p1", "p2"}) {
            PlayerActor player = field(screen, name);
            assertEquals(7, player.lp, name);
            assertEquals(PlayerActor.State.game, player.state, name);
        }
        // The saved form must hold 2 players, lp and lpX both at 7, and lpIsX set to true.
        XmlReader.Element saved = StartTest.gameform(new XmlReader().parse(GameDriver.read("local/data/config.data")));
        assertEquals("i:2", saved.getAttribute("players"));
        assertEquals("i:7", saved.getAttribute("lp"));
        assertEquals("i:7", saved.getAttribute("lpX"));
        assertEquals("b:true", saved.getAttribute("lpIsX"));
    }
}
