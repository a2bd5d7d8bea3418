/*
 * Base class of every test here. Before each test it first removes CrashHandler's posted messages
 * from the main queue, then nulls static singletons by reflection so the fresh application
 * rebuilds them, re-enables ButterKnife clicks, and starts StubServers. After each test it stops
 * them. waitFor and nextStarted are shared helpers for subclasses.
 */
package com.selsaria.idphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.selsaria.idphoto.crash.CrashHandler;
import com.selsaria.idphoto.prefs.PreferenceWrapper;
import com.selsaria.idphoto.prefs.SharedPrefStore;
import com.selsaria.idphoto.utils.FastClickUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubs.servers.StubServers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs in Robolectric with the stand-in servers of stubs/ behind
 * the code's own URLs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {

    @Before
    public void startServers() throws Exception {
        dropCrashLoop();
        // Each test has a new application: singletons must not keep the last one's state.
        setStatic(PreferenceWrapper.class, "instance", null);
        setStatic(SharedPrefStore.class, "instance", null);
        // Once defaultInstance is null, EventBus.getDefault builds a new bus, so subscribers from
        // the last test's activities receive nothing.
        setStatic(EventBus.class, "defaultInstance", null);
        // ButterKnife turns clicks back on through a posted message that a reset can drop.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // The last test's click is not this one's.
        setStatic(FastClickUtils.class, "lastClickTime", 0L);
        // Started last, once all static state is reset.
        StubServers.start();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared on that exact class; if a field is renamed,
        // every test fails here with NoSuchFieldException.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * CrashHandler keeps the main thread alive after a crash by posting an endless Looper.loop().
     * In Robolectric the test thread is the main thread, so that loop would never hand it back:
     * the posted loop is taken off the main queue before anything idles it.
     */
    public static void dropCrashLoop() throws Exception {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // Walks MessageQueue's private singly linked list through the hidden mMessages head and
        // each Message's next link.
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        // MessageQueue enqueues under its own monitor, so holding it stops other threads' posts
        // from relinking the list during the walk.
        synchronized (queue) {
            Message previous = null;
            for (Message message = (Message) head.get(queue); message != null; ) {
                Message following = (Message) next.get(message);
                Runnable callback = message.getCallback();
                // A class-name prefix match catches CrashHandler's inner and lambda classes, whose
                // names begin with CrashHandler's name.
                if (callback != null && callback.getClass().getName().startsWith(CrashHandler.class.getName())) {
                    // Removing the head moves the head pointer; any other match is bypassed from
                    // previous. previous does not advance past a removed message, so runs of
                    // matches are all removed.
                    if (previous == null) {
                        head.set(queue, following);
                    } else {
                        next.set(previous, following);
                    }
                } else {
                    previous = message;
                }
                message = following;
            }
        }
    }

    @After
    public void stopServers() {
        // This runs even when the test fails, so the next test can start the servers again.
        StubServers.stop();
    }

    /** Runs the main looper until the condition holds, as network answers arrive on other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms make about 10 s; the looper is idled before each check, so even a
        // condition that is already true gets one idle first.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not met in 10 s");
    }

    /** The activity the given one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        // This consumes the recorded intent, so a second call does not return it again; it gives
        // null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
