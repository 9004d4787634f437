/*
 * Checks AppConfig and FileManager inside the started game. AppConfig reads XML attributes whose
 * prefix b:, i:, f: or s: selects the typed map a value goes into. It can save to the local config
 * file, load it again and fall back to the internal copy. Several tests write the local config
 * file first and read it back afterwards. FileManager lists packaged folders and reads packaged
 * and local files.
 */
package com.dravivex.seuil.gdx.file;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.magicbattle.GameDriver;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 16: AppConfig's typed values, save, load and reset, and FileManager's listings and reads. */
class ConfigAndFilesTest {

    @BeforeAll
    static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    void eachPrefixLandsInItsMapAndAnUnprefixedValueInNone() {
        AppConfig config = new AppConfig();
        Element e = new Element("e", null);
        e.setAttribute("flag", "b:true");
        e.setAttribute("count", "i:42");
        e.setAttribute("ratio", "f:0.25f");
        e.setAttribute("name", "s:text");
        e.setAttribute("plain", "42");
        // reloadDatums rebuilds the typed maps from the raw datum elements.
        config.datum.put("e", e);
        config.reloadDatums();
        assertTrue(config.datumB.get("e", "flag"));
        assertEquals(42, config.datumI.get("e", "count"));
        // "f:0.25f" still parses to 0.25, as Java's float parsing accepts a trailing f.
        assertEquals(0.25f, config.datumF.get("e", "ratio"));
        assertEquals("text", config.datumS.get("e", "name"));
        // Four values were prefixed; the unprefixed "42" lands in no map, so the sizes add to 4.
        assertEquals(4, config.datumB.size() + config.datumI.size() + config.datumF.size() + config.datumS.size());
    }

    @Test
    void savedConfigReadsBackAndResetRestoresTheInternalOne() throws Exception {
        AppConfig game = SG.getAppConfig();
        GameDriver.onRender(() -> {
            game.datumF.put("audio", "master", 0.35f);
            game.datumI.put("gameform", "lp", 33);
            game.datumB.put("gameform", "lpIsX", true);
            // Saving runs inside onRender; the new AppConfig below then loads that file outside
            // it.
            game.saveConfig();
            return null;
        });
        AppConfig read = new AppConfig();
        read.loadConfig();
        assertEquals(0.35f, read.datumF.get("audio", "master"));
        assertEquals(33, read.datumI.get("gameform", "lp"));
        assertTrue(read.datumB.get("gameform", "lpIsX"));
        // Entries not changed, such as the texture pack and version 303, read back too.
        assertEquals("m19", read.datumS.get("texture", "pack"));
        assertEquals(303, read.confVersion);

        // Reset gives the internal values again, 0.6 and 20, and also rewrites the local file,
        // which now holds lp as i:20.
        read.resetToInternalConfig();
        assertEquals(0.6f, read.datumF.get("audio", "master"));
        assertEquals(20, read.datumI.get("gameform", "lp"));
        assertTrue(GameDriver.read("local/data/config.data").contains("lp=\"i:20\""));
    }

    @Test
    void anElementsOwnTextLoadsUnderANullAttributeAndIsSavedBackAsText() throws Exception {
        // The internal config is copied to the local file with an owner element whose own text,
        // not an attribute, holds the value.
        GameDriver.write("local/data/config.data", Gdx.files.classpath("data/config.data").readString("UTF-8")
                .replace("<datum>", "<datum><owner>s:Table one</owner>"));
        AppConfig config = new AppConfig();
        GameDriver.onRender(() -> {
            config.loadConfig();
            return null;
        });
        // Element text is stored under a null attribute key.
        assertEquals("Table one", config.datumS.get("owner", null));
        assertEquals("m19", config.datumS.get("texture", "pack"));
        config.datumS.put("owner", null, "Table two");
        GameDriver.onRender(() -> {
            config.saveConfig();
            return null;
        });
        // Saving writes the null-keyed value back as element text, and a fresh load reads it
        // again.
        assertTrue(GameDriver.read("local/data/config.data").contains("<owner>s:Table two</owner>"));
        AppConfig read = new AppConfig();
        read.loadConfig();
        assertEquals("Table two", read.datumS.get("owner", null));
    }

    @Test
    void anUnreadableLocalConfigIsReplacedByTheInternalOne() throws Exception {
        // The XML is cut off, so reading it fails.
        GameDriver.write("local/data/config.data", "<seuil><config>");
        AppConfig config = new AppConfig();
        GameDriver.onRender(() -> {
            config.loadConfig();
            return null;
        });
        // The failed read leaves the internal values in effect and writes them over the broken
        // local file.
        assertEquals(20, config.datumI.get("gameform", "lp"));
        assertTrue(GameDriver.read("local/data/config.data").contains("lp=\"i:20\""));
    }

    @Test
    void fileManagerListsClasspathFoldersAndReadsListedFiles() {
        FileManager files = SG.getFileManager();
        // The second argument false makes libGDX's Array.contains compare by equals, not identity.
        assertTrue(files.internalListFilesAndDirectoriesDirect("img/atlas").contains("hud.atlas", false));
        // A trailing slash on the folder is accepted, while a missing folder gives an empty list
        // rather than null.
        assertTrue(files.internalListFilesAndDirectories("credits/").contains("pack-m19.data", false));
        assertEquals(0, files.internalListFilesAndDirectories("missing").size);
        // A missing file gives null instead of lines.
        assertNull(files.readInternalFile("credits", "missing.data"));
        String[] lines = files.readInternalFile("credits", "global.data");
        assertEquals("<seuil>", lines[0]);
        assertNull(files.readInteralData("missing"));
        assertTrue(files.isLocalConfigHere());
        // The local folder holds only config.data, written by earlier steps.
        assertEquals(Arrays.asList("config.data"), Arrays.asList(files.localListFilesAndDirectories("").toArray(String.class)));
        // readLocalData takes the name without its .data extension.
        assertFalse(files.readLocalData("config").getChildByNameRecursive("datum") == null);
    }
}
