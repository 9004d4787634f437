/*
 * Checks that the game migrates an old saved config and replaces a newer one. The first start
 * reads a version 100 file that still uses a "vibrator" element. The test checks that its values
 * reach the audio manager, that defaults fill in what the file lacks and that the saved file is
 * rewritten at version 303. It then writes a version 999 file and reloads the config. The saved
 * result must hold the defaults and not the values just written.
 */
package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.utils.XmlReader;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;
import org.junit.jupiter.api.Test;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.onRender;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

/** Job 11: an older local config is migrated to version 303; a newer one is replaced. */
class SavedConfigTest {

    /**
     * The datum text is inserted as it stands, so callers must pass well-formed XML elements.
     */
    static String config(int version, String datum) {
        return "<seuil><config><appName>MagicBattle</appName><confVersion>" + version + "</confVersion><datum>"
                + datum + "</datum></config></seuil>";
    }

    /**
     * Re-reads what the game last wrote to the local path and returns its config element.
     */
    static XmlReader.Element saved() throws Exception {
        return new XmlReader().parse(GameDriver.read("local/data/config.data")).getChildByName("config");
    }

    @Test
    void oldConfigIsMigratedAndNewerOneReplaced() throws Exception {
        // Attribute values carry a type prefix before the colon, as the game's config format
        // expects.
        MainScreen screen = GameDriver.start("local/data/config.data", config(100,
                "<vibrator muted=\"b:false\" intensity=\"f:0.8f\"/><audio muted=\"b:true\" master=\"f:0.4f\"/>"));

        // Values from the old element reach the audio manager, so migration happens before the
        // settings are applied.
        assertFalse(SG.getAudioManager().getMuteVibration());
        assertEquals(0.8f, SG.getAudioManager().getMasterVibrationIntensity(), 1e-6);
        // The datum has no texture or gameform, so pack, player count and life come from defaults.
        assertEquals("m19", MagicBattle.packName);
        assertEquals(2, MagicBattle.gameForm.players);
        assertEquals(20, ((PlayerActor) field(screen, "p1")).lp);
        XmlReader.Element migrated = saved();
        assertEquals(303, migrated.getInt("confVersion"));
        XmlReader.Element datum = migrated.getChildByName("datum");
        // After migration the old element name is gone and its values sit under "vibration".
        assertNull(datum.getChildByName("vibrator"));
        assertEquals("b:false", datum.getChildByName("vibration").getAttribute("muted"));
        assertEquals("b:false", datum.getChildByName("gameform").getAttribute("lpIsX"));

        GameDriver.write("local/data/config.data", config(999, "<gameform players=\"i:4\" lp=\"i:40\"/>"));
        // loadConfig runs inside a render callback, as the game's other calls in these tests do.
        onRender(() -> {
            SG.getAppConfig().loadConfig();
            return null;
        });
        XmlReader.Element replaced = saved();
        assertEquals(303, replaced.getInt("confVersion"));
        // Two players rather than the written four shows the newer file was replaced, not merged.
        assertEquals("i:2", replaced.getChildByName("datum").getChildByName("gameform").getAttribute("players"));
        assertEquals("s:m19", replaced.getChildByName("datum").getChildByName("texture").getAttribute("pack"));
    }
}
