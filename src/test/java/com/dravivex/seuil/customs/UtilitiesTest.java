/*
 * Checks the engine's small helpers without a libGDX application: a two-key map, file writing, a
 * pausable timer, a run-once thread and XML text lookup. Each test builds its own objects. The
 * thread test uses two latches to hold the task at a known point, and the file test writes into a
 * JUnit temporary folder.
 */
package com.dravivex.seuil.customs;

import com.badlogic.gdx.utils.XmlReader;
import com.dravivex.seuil.gdx.tool.XMLTool;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 20: the engine's small utilities that need no libGDX application. */
class UtilitiesTest {

    @Test
    void doubleHashMapKeysByPair() {
        DoubleHashMap<Integer, Integer, String> map = new DoubleHashMap<Integer, Integer, String>();
        map.put(1, 20, "one-twenty");
        map.put(2, 3, "two-three");
        // The keys (1, 20) and (2, 3) are checked to share a hash code, so the two lookups after
        // it show the map still tells them apart by equality.
        assertEquals(new DoubleHash<Integer, Integer>(1, 20).hashCode(), new DoubleHash<Integer, Integer>(2, 3).hashCode());
        assertEquals("one-twenty", map.get(1, 20));
        assertEquals("two-three", map.get(new DoubleHash<Integer, Integer>(2, 3)));
        // The reversed pair (20, 1) is a different key: order of the two parts matters.
        assertFalse(map.containsKey(20, 1));
        assertEquals("one-twenty", map.remove(1, 20));
        assertFalse(map.containsKey(1, 20));
        assertTrue(map.containsKey(2, 3));
    }

    @Test
    void doubleHashMapTakesANullSecondKeyApartFromANonNullOne() {
        DoubleHashMap<String, String, String> map = new DoubleHashMap<String, String, String>();
        // A null second key is stored as a key of its own beside ("owner", "name"); removing it
        // leaves the other entry in place.
        map.put("owner", null, "text");
        map.put("owner", "name", "attribute");
        assertEquals("text", map.get("owner", null));
        assertEquals("attribute", map.get("owner", "name"));
        assertTrue(map.containsKey(new DoubleHash<String, String>("owner", null)));
        assertFalse(new DoubleHash<String, String>("owner", null).equals(new DoubleHash<String, String>("owner", "name")));
        assertEquals("text", map.remove("owner", null));
        assertFalse(map.containsKey("owner", null));
        assertEquals("attribute", map.get("owner", "name"));
    }

    @Test
    void fichierWritesAndReadsBackText(@TempDir File dir) throws Exception {
        String path = new File(dir, "notes.txt").getPath();
        assertFalse(Fichier.fichierExiste(path));
        // Both path writes land in the same file, and the read gives "one\ntwo\n": the second
        // write follows the first, and the last line ends with a newline.
        Fichier.ecrire(path, "one\n");
        Fichier.ecrire(path, "two");
        assertEquals("one\ntwo\n", Fichier.lire(path));
        // new FileWriter(path) empties the file before writing, so only "three" is left and reads
        // back as "three\n".
        Fichier.ecrire(new FileWriter(path), "three");
        assertEquals("three\n", Fichier.lire(path));
    }

    @Test
    void timerCountsOnlyWhileRunning() throws Exception {
        Timer timer = new Timer();
        Thread.sleep(30);
        // Before start, update counts nothing despite the 30 ms sleep.
        timer.update();
        assertEquals(0, timer.timeAt());
        timer.start();
        Thread.sleep(30);
        timer.update();
        long counted = timer.timeAt();
        assertTrue(counted >= 30, "" + counted);
        timer.stop();
        Thread.sleep(30);
        // The 30 ms spent stopped must not be counted, so the time stays below the earlier reading
        // plus 30.
        timer.start();
        timer.update();
        assertTrue(timer.timeAt() < counted + 30, "" + timer.timeAt());
        timer.reinit();
        assertEquals(0, timer.timeAt());
        assertFalse(timer.isRunning());
    }

    @Test
    void oneTimeThreadReportsStartedAndFinished() throws Exception {
        CountDownLatch entered = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        OneTimeThread thread = new OneTimeThread();
        // The task signals once it is running, then blocks until released. This lets the test see
        // the thread started but not finished.
        thread.setRunnable(new OneTimeRunnable() {
            public void task() {
                entered.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // The interrupt flag is set again so the thread still reports it after the
                    // wait is broken.
                    Thread.currentThread().interrupt();
                }
            }
        });
        assertFalse(thread.hasStarted());
        thread.start();
        assertTrue(entered.await(5, TimeUnit.SECONDS));
        assertTrue(thread.hasStarted());
        assertFalse(thread.hasFinished());
        release.countDown();
        // Finishing is polled every 10 ms for up to 5 seconds rather than assumed right after
        // release.
        long end = System.currentTimeMillis() + 5000;
        while (!thread.hasFinished() && System.currentTimeMillis() < end)
            Thread.sleep(10);
        assertTrue(thread.hasFinished());
    }

    @Test
    void xmlToolReturnsTheFirstLabelWithTextAndSplits() {
        XmlReader.Element e = new XmlReader().parse("<r><empty/><a>x,y</a><b>z</b></r>");
        // Labels are tried in the given order: missing has no child, empty has no text, so a gives
        // "x,y" and b is never reached.
        assertEquals("x,y", XMLTool.getText(e, "missing", "empty", "a", "b"));
        assertNull(XMLTool.getText(e, "missing", "empty"));
        // The split keeps label order, b then a, and skips the empty label, giving z, x, y.
        assertEquals(Arrays.asList("z", "x", "y"), Arrays.asList(XMLTool.getTextSplit(e, ",", "b", "empty", "a").toArray(String.class)));
    }
}
