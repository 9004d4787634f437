/*
 * Drives a string Scheduler in fixed 0.1-second frames and records each action's start and finish
 * in a shared log, so each test compares the logged order, or the actors' final properties, with
 * what its schedule should give. The task helper wraps a ScheduleTask that carries a duration, a
 * start offset and a source in a logging ScheduleAction. The schedule helper queues such an action
 * at a Position, and run advances the frames. JUnit Jupiter makes a new instance for each test
 * method, so every test starts with an empty scheduler and an empty log.
 */
package com.dravivex.seuil.gdx.scheduler;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.dravivex.seuil.gdx.scheduler.Scheduler.Position;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 13: the scheduler's positions, offsets and clearing, and the actor actions' end states. */
class SchedulerTest {

    /**
     * Shared by the helpers and the tests. It is new for each test method, so nothing queued by
     * one test reaches another.
     */
    private final Scheduler<String> scheduler = new Scheduler<String>();
    /**
     * Entries appear in the order the scheduler calls start and finish. That order is what the
     * ordering assertions check.
     */
    private final List<String> log = new ArrayList<String>();

    /** An action that logs when it starts and finishes. */
    private ScheduleAction<String> task(String name, float duration, float offset, Object source) {
        // The test reads timing and source back from this task through the action, for example
        // quick.task.time.
        ScheduleTask<String> task = new ScheduleTask<String>();
        task.duration = duration;
        task.startOffset = offset;
        task.source = source;
        // play is left empty, so only start and finish write to the log.
        return new ScheduleAction<String>(task) {
            public void start() { log.add("start " + name); }
            public void play() { }
            public void finish() { log.add("finish " + name); }
        };
    }

    /**
     * The task has no start offset and a null source, so it is not tied to any object.
     */
    private void schedule(String name, float duration, Position position) {
        scheduler.scheduleTask(task(name, duration, 0, null), position);
    }

    /**
     * Each call advances the scheduler by 0.1 seconds. For example, run(30) gives three seconds of
     * scheduler time.
     */
    private void run(int frames) {
        for (int i = 0; i < frames; i++)
            scheduler.act(0.1f);
    }

    @Test
    void positionsOrderTheGroups() {
        // The expected log puts now first and then first. Next, s starts alongside a, and c starts
        // alongside b, so b and c follow the a group rather than running each on its own.
        schedule("a", 0.2f, Position.after);
        schedule("b", 0.2f, Position.after);
        schedule("c", 0.2f, Position.afterSimultaneous);
        schedule("s", 0.2f, Position.simultaneous);
        schedule("first", 0.1f, Position.sooner);
        schedule("now", 0.1f, Position.playing);
        // The tasks total 0.6 seconds end to end, so 30 frames leave ample room for every finish.
        run(30);
        assertEquals(Arrays.asList("start now", "finish now", "start first", "finish first",
                "start a", "start s", "finish a", "finish s", "start b", "start c", "finish b", "finish c"), log);
    }

    @Test
    void backgroundDoesNotBlockTheNextGroup() {
        // a is given two frames before b and slow are queued, so those two are added while the
        // scheduler is already running.
        schedule("a", 0.2f, Position.after);
        run(2);
        schedule("b", 0.2f, Position.after);
        // A 5-second background task must not hold back b. After 10 more frames, b has finished
        // and slow has not.
        schedule("slow", 5f, Position.background);
        run(10);
        assertTrue(log.contains("finish b"), log.toString());
        assertFalse(log.contains("finish slow"));
        // The asserts expect isPlaying(true) to count the background task still running and
        // isPlaying() to ignore it.
        assertTrue(scheduler.isPlaying(true));
        assertFalse(scheduler.isPlaying());
    }

    @Test
    void aBackgroundTaskPulledInWhileAnotherPlaysIsUpdatedOnceAFrame() {
        // a lasts a full second, so it is still playing when quick is added after one frame.
        schedule("a", 1f, Position.after);
        run(1);
        ScheduleAction<String> quick = task("quick", 0.1f, 0, null);
        scheduler.scheduleTask(quick, Position.background);
        run(1);
        // A time of 0.1 means quick advanced by exactly one frame's delta in that frame, not by
        // two.
        assertEquals(0.1f, quick.task.time, 0.001f);
        assertEquals(Arrays.asList("start a", "start quick", "finish quick"), log);
    }

    @Test
    void startOffsetDelaysTheTask() {
        // The offset is 0.5 and the duration 0.1, so the task should start after half a second and
        // finish by 0.6 seconds.
        scheduler.scheduleTask(task("late", 0.1f, 0.5f, null), Position.after);
        run(4);
        // Four frames are only 0.4 seconds, which is before the offset ends.
        assertFalse(log.contains("start late"));
        // Eight frames make 0.8 seconds, which is past 0.5 + 0.1, so both the start and the finish
        // are logged.
        run(4);
        assertEquals(Arrays.asList("start late", "finish late"), log);
    }

    @Test
    void clearCurrentTasksOnFinishesOnlyThatSourcesCurrentTasks() {
        Object mine = new Object();
        // mine and other share one group. queued has the same source as mine but sits in the next
        // group.
        scheduler.scheduleTask(task("mine", 5f, 0, mine), Position.after);
        scheduler.scheduleTask(task("other", 5f, 0, new Object()), Position.afterSimultaneous);
        scheduler.scheduleTask(task("queued", 0.1f, 0, mine), Position.after);
        run(2);
        // Only mine, the current task of that source, is expected to finish. other keeps playing.
        scheduler.clearCurrentTasksOn(mine);
        assertEquals(Arrays.asList("start mine", "start other", "finish mine"), log);
        // other still has about five seconds to run and holds its group, so queued has not started
        // two frames later.
        run(2);
        assertFalse(log.contains("start queued"));
    }

    @Test
    void tasksScheduledFromAnotherThreadWhileActingAllRun() throws Exception {
        // This thread queues 3000 tasks while the test thread keeps calling act. Even and odd
        // indexes alternate between after and afterSimultaneous. Each task logs a start and a
        // finish, so 6000 entries are expected.
        Thread loader = new Thread(() -> {
            for (int i = 0; i < 3000; i++) {
                schedule("t" + i, 0.01f, i % 2 == 0 ? Position.after : Position.afterSimultaneous);
                Thread.yield();
            }
        });
        loader.start();
        while (loader.isAlive())
            scheduler.act(0.01f);
        // The loop drains until nothing plays and every entry is logged. The 10000-frame cap ends
        // the test instead of hanging if entries go missing.
        for (int i = 0; i < 10000 && (scheduler.isPlaying(true) || log.size() < 6000); i++)
            scheduler.act(0.01f);
        assertEquals(6000, log.size());
    }

    @Test
    void actorActionsEndOnTheirTargets() {
        // hidden starts inside the group so that the hide task has a visible child to act on.
        // shown starts outside it.
        WidgetGroup group = new WidgetGroup();
        Actor shown = new Actor();
        Actor hidden = new Actor();
        Actor moved = new Actor();
        Actor resized = new Actor();
        Actor tinted = new Actor();
        group.addActor(hidden);
        // tinted goes from black to white, so its red channel shows how far the tint has
        // progressed.
        tinted.setColor(Color.BLACK);
        // shown opens a new group, and the four afterSimultaneous tasks join it, so all five
        // animate over the same 0.4 seconds.
        scheduler.scheduleTaskShow(shown, group, 0.4f, 0, Position.after);
        scheduler.scheduleTaskHide(hidden, group, 0.4f, 0, Position.afterSimultaneous);
        scheduler.scheduleTaskMove(moved, 0, 0, 30, 40, 0.4f, 0, Position.afterSimultaneous);
        scheduler.scheduleTaskChangeBounds(resized, 10, 20, 300, 400, 0.4f, 0, Position.afterSimultaneous);
        scheduler.scheduleTaskChangeColor(tinted, Color.WHITE, 0.4f, Position.afterSimultaneous);
        // After three frames the test expects the halfway values: red at 0.5 on the way from black
        // to white, and moved at y 20 of 40.
        run(3);
        assertEquals(0.5f, tinted.getColor().r, 0.01f);
        assertEquals(0.5f, moved.getY() / 40, 0.01f);
        // Ten more frames are far past 0.4 seconds, so the checks that follow are the end states.
        run(10);
        assertTrue(shown.getParent() == group && shown.isVisible() && shown.getColor().a == 1f);
        assertFalse(hidden.isVisible());
        assertEquals(30, moved.getX());
        assertEquals(40, moved.getY());
        // The bounds call was given x 10, y 20, width 300 and height 400. The test checks x and
        // height.
        assertEquals(10, resized.getX());
        assertEquals(400, resized.getHeight());
        assertEquals(Color.WHITE, tinted.getColor());
    }
}
