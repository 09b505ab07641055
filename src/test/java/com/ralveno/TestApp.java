package com.ralveno;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app as tests start it (robolectric.properties): each test starts as a new process would.
 * ButterKnife turns clicks off after a click until a task posted to the main looper turns them on again, and
 * Robolectric drops that task between tests; screens of earlier tests stay registered on EventBus's default bus;
 * RxJava tasks an earlier test left unrun are forgotten; the backend stand-in starts from its seed again.
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Backend.pending.set(0);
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
