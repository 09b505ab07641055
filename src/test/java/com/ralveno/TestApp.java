/*
 * Resets process-wide state so each Robolectric test starts like a fresh process. onCreate clears
 * App's statics before the app's own setup runs, and beforeTest runs before every test.
 */
package com.ralveno;

import com.ralveno.property.PropertyAndParkHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app as tests start it (robolectric.properties): each test starts as a new process would.
 * ButterKnife turns clicks off after a click until a task posted to the main looper turns them on again, and
 * Robolectric drops that task between tests; screens of earlier tests stay registered on EventBus's default bus;
 * RxJava tasks an earlier test left unrun are forgotten; the fee screens' helper, the located city and the
 * backend stand-in start afresh.
 */
public class TestApp extends App implements TestLifecycleApplication {
    /** The login and the current community and room start empty, as in a new process. */
    @Override
    public void onCreate() {
        // App's static fields outlive the application object, so they are cleared before
        // super.onCreate() runs.
        loginBean = null;
        roomId = projectId = projectName = projectName2 = buildId = buildName = roomName = "";
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
        try {
            // Sets the private static flag back to true, so the first click in this test is not
            // swallowed.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Nulling the cached default makes EventBus.getDefault() build a new, empty bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // Tasks counted but never run by an earlier test would otherwise keep settle() busy
            // until it times out.
            Backend.pending.set(0);
            PropertyAndParkHelper.getInstance().release();
            System.clearProperty("amap.city");
            if (Backend.server != null) {
                Backend.server.reset();
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
