/*
 * Checks ScreenPlus transitions inside the started game. A Probe screen records which thread
 * loaded it and how many times it began. The first transition must load the next screen off the
 * render thread and wait until the current one reaches done before swapping. transitionToNow swaps
 * as soon as the new screen is created. Swaps are observed through SG.getScreenPlus with
 * waitUntil.
 */
package com.dravivex.seuil.gdx.base;

import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.magicbattle.GameDriver;
import com.dravivex.seuil.magicbattle.MagicBattle;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import com.dravivex.seuil.gdx.scheduler.Scheduler.Position;
import org.junit.jupiter.api.Test;

import static com.dravivex.seuil.magicbattle.GameDriver.onRender;
import static com.dravivex.seuil.magicbattle.GameDriver.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 14: screens load on a thread of their own and swap in when the current one is done. */
class ScreensTest {

    /** A screen that records the thread it was loaded on and how often it began. */
    static class Probe extends ScreenPlus {
        /**
         * volatile because the loading thread writes it and the test thread reads it.
         */
        volatile Thread loadedOn;
        int begun;

        Probe(String name) {
            super(name);
        }

        @Override
        public void onCreationNoContext() {
            loadedOn = Thread.currentThread();
        }

        @Override
        public void onEachBegin() {
            begun++;
        }
    }

    @Test
    void transitionsSwapOnceTheNextScreenIsLoadedAndTheCurrentOneIsDone() throws Exception {
        MainScreen main = GameDriver.start();
        Probe next = onRender(() -> new Probe("next"));
        Thread render = onRender(Thread::currentThread);

        onRender(() -> {
            main.transitionTo(next);
            return null;
        });
        // Even with the next screen created and main ready, main stays current after 300 ms, since
        // main has not reached done.
        waitUntil(() -> next.state == ScreenPlus.ScreenState.created && main.isTransitionReady());
        Thread.sleep(300);
        assertSame(main, SG.getScreenPlus());
        // Loading ran on a thread other than the one onRender uses.
        assertNotSame(render, next.loadedOn);

        onRender(() -> {
            // Scheduling main to reach done 0.1 later is what lets the waiting swap happen.
            MagicBattle.scheduler.scheduleTaskScreenState(main, ScreenPlus.ScreenState.done, 0.1f, Position.after);
            return null;
        });
        waitUntil(() -> SG.getScreenPlus() == next);
        // The new screen began exactly once and left input processors registered with SG's
        // multiplexer.
        assertEquals(1, next.begun);
        assertTrue(SG.getIM().getProcessors().size > 0);

        Probe last = onRender(() -> new Probe("last"));
        onRender(() -> {
            // transitionToNow swaps without waiting for next to reach done; the new screen is
            // created and begun once.
            next.transitionToNow(last);
            return null;
        });
        waitUntil(() -> SG.getScreenPlus() == last);
        assertEquals(ScreenPlus.ScreenState.created, last.state);
        assertEquals(1, last.begun);
    }
}
