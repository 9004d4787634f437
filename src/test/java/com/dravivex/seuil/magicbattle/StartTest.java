/*
 * Checks the first start, when no local config exists. The test reads the starting gameform from
 * the bundled config resource and starts the game. Players p1 and p2 must hold and display that
 * life and be in the game state, and p3 must be off stage. The config the game then saves locally
 * must carry the same life and player count.
 */
package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.utils.XmlReader;
import com.dravivex.seuil.gdx.actor.TextWidget;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;
import org.junit.jupiter.api.Test;

import java.io.InputStream;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/** Job 1: the first start shows two players at the internal config's starting life and saves it. */
class StartTest {

    /**
     * Finds the first datum element anywhere under the root, then its direct gameform child.
     */
    static XmlReader.Element gameform(XmlReader.Element root) {
        return root.getChildByNameRecursive("datum").getChildByName("gameform");
    }

    /**
     * Returns the life text the game-state label displays, as opposed to the stored lp field.
     */
    static String shownLife(PlayerActor player) throws Exception {
        TextWidget label = field(field(player, "stateGame"), "pvActor");
        return label.getText();
    }

    @Test
    void firstStartShowsTwoPlayersAtTheStartingLifeAndSavesTheConfig() throws Exception {
        XmlReader.Element internal;
        try (InputStream in = StartTest.class.getResourceAsStream("/data/config.data")) {
            internal = gameform(new XmlReader().parse(in));
        }
        // Drops the two-character type prefix, so "i:30" becomes "30".
        String lp = internal.getAttribute("lp").substring(2);

        MainScreen screen = GameDriver.start();

        for (String name : new String[] {"p1", "p2"}) {
            PlayerActor player = field(screen, name);
            assertEquals(Integer.parseInt(lp), player.lp, name);
            assertEquals(lp, shownLife(player), name);
            assertEquals(PlayerActor.State.game, player.state, name);
        }
        PlayerActor p3 = field(screen, "p3");
        // A null stage means the third player was never added.
        assertNull(p3.getStage());

        XmlReader.Element local = gameform(new XmlReader().parse(GameDriver.read("local/data/config.data")));
        // Compares the raw attributes with their prefixes, so the type must be saved unchanged as
        // well as the value.
        assertEquals(internal.getAttribute("lp"), local.getAttribute("lp"));
        assertEquals(internal.getAttribute("players"), local.getAttribute("players"));
    }
}
