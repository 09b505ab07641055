package com.ralveno;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.home.activity.AllApplyActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.User;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.BackendServer;

/**
 * Test support: the backend stand-in, in-process on a free loopback port. Call start() from @BeforeClass,
 * before the app is created, so that the app's base-URL setting points at it.
 */
public final class Backend {
    public static BackendServer server;
    /** RxJava tasks scheduled and not yet run (requests on the io thread, their answers on the main thread). */
    static final AtomicInteger pending = new AtomicInteger();
    /** What the app threw on the main thread where the app would crash, kept for the next settle() to raise. */
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    public static void start() throws java.io.IOException {
        if (server == null) {
            server = new BackendServer();
            server.start(0);
            System.setProperty("app.base_url", server.baseUrl());
            RxJavaPlugins.setErrorHandler(crashes::add);
            RxJavaPlugins.setScheduleHandler(task -> {
                pending.incrementAndGet();
                AtomicBoolean ran = new AtomicBoolean();
                return () -> {
                    try {
                        task.run();
                    } finally {
                        if (ran.compareAndSet(false, true)) pending.decrementAndGet();
                    }
                };
            });
        }
    }

    /** HTTP calls of the app's client in flight (uploads are enqueued outside RxJava). */
    private static int callsInFlight() {
        return ((OkHttpClient) retrofit().callFactory()).dispatcher().runningCallsCount();
    }

    /** The Retrofit behind App.api. */
    public static Retrofit retrofit() {
        Object handler = Proxy.getInvocationHandler(App.api);
        try {
            for (Field field : handler.getClass().getDeclaredFields()) {
                if (field.getType() == Retrofit.class) {
                    field.setAccessible(true);
                    return (Retrofit) field.get(handler);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no Retrofit behind App.api");
    }

    /** Runs the main looper until the request has answered. */
    public static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        for (int i = 0; i < 500 && !observer.isTerminated(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    /**
     * Lets requests in flight answer and the main looper run until nothing is left to do, then lets a second
     * pass (animations, auto refresh) run and what it asked for answer too.
     */
    public static void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int pass = 0; pass < 2; pass++) {
            for (int quiet = 0, i = 0; quiet < 5 && i < 1000; i++) {
                Thread.sleep(10);
                boolean busy = pending.get() > 0 || callsInFlight() > 0 || !looper.isIdle();
                looper.idle();
                quiet = busy ? 0 : quiet + 1;
            }
            if (pass == 0) looper.idleFor(Duration.ofSeconds(1));
        }
        if (!crashes.isEmpty()) {
            Throwable crash = crashes.remove(0);
            crashes.clear();
            throw new AssertionError("the app crashed", crash);
        }
    }

    /** Logs in as the app does after a password login: the user is stored and becomes current. */
    public static User login(String mobile, String password) throws InterruptedException {
        User user = await(LoginBiz.loginByUsername(mobile, password).test()).values().get(0);
        App.setLoginBean(user);
        App.setData();
        return user;
    }

    /** The camera the screen opened: it writes a photo where it was asked to and answers OK; then the upload runs. */
    public static void camera(Activity screen) throws Exception {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        try (Cursor row = screen.getContentResolver().query((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
    }

    /**
     * Taps a function as the user does: its tile on the home grid or, when the grid has none, under 更多 (all
     * functions). Gives the screen it was tapped on.
     */
    public static Activity tapFunction(MainActivity main, String name) throws InterruptedException {
        settle();
        View tile = tile(main.getWindow().getDecorView(), R.id.tv_func, name);
        if (tile != null) {
            assertTrue(tile.performClick());
            settle();
            return main;
        }
        assertTrue(tile(main.getWindow().getDecorView(), R.id.tv_func, "更多").performClick());
        Activity all = next(main, AllApplyActivity.class);
        assertTrue(tile(all.getWindow().getDecorView(), R.id.tv_name, name).performClick());
        settle();
        return all;
    }

    /** The list row under root whose text view (of that id) shows the text, or null. */
    private static View tile(View root, int textId, String text) {
        if (root.getId() == textId && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tile(((ViewGroup) root).getChildAt(i), textId, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view as a user does (it must take the tap), then lets what it started settle. */
    public static void click(View view) throws InterruptedException {
        assertTrue(view.performClick());
        settle();
    }

    public static void click(Activity screen, int id) throws InterruptedException {
        click(screen.findViewById(id));
    }

    /** Taps a tab of the main screen (0 home, 1 housekeeper, 2 me). */
    public static void tab(MainActivity main, int tab) throws InterruptedException {
        click(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(tab));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The shown text view under root with the text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The album the screen opened: the user picks a photo (found under MediaStore's DATA column); then the upload runs. */
    public static void album(Activity screen) throws Exception {
        File photo = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri uri = Uri.parse("content://gallery.test/" + photo.getName());
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{photo.getPath()}});
        shadowOf(screen.getContentResolver()).setCursor(uri, cursor);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /** Opens the screen that the given one started last, once the answer that starts it has come. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(from).peekNextStartedActivity() == null; i++) settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }
}
