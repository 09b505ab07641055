/*
 * Helpers for the decoration tests. They log in and reach the decoration screen from the home
 * grid, and poll until a shown value matches the expected one. They also touch text views with raw
 * touch events, read rows from recycler lists in screens and dialogs, and pick gallery images
 * through the chooser dialog. decoration reads the latest record for a room from the server state.
 * The helpers call Backend.settle between steps, and see uses it as its polling unit.
 */
package com.ralveno.decorate;

import static com.ralveno.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.decorate.activity.DecorateMainActivity;
import com.ralveno.home.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

/** Test support for the decoration screens: the way in from the home grid, taps, texts, the gallery. */
final class DcrUi {

    /** Logs in (password abc12345) and taps 装修申请 on the home grid. */
    static Activity tapTile(String mobile) throws Exception {
        Backend.login(mobile, "abc12345");
        return Backend.tapFunction(Robolectric.buildActivity(MainActivity.class).setup().get(), "装修申请");
    }

    /** Decoration management, as the owner opens it from the home grid. */
    static DecorateMainActivity open(String mobile) throws Exception {
        return Backend.next(tapTile(mobile), DecorateMainActivity.class);
    }

    /** Asserts what is shown, once the answers in flight have come. */
    static void see(String expected, Supplier<String> shown) throws InterruptedException {
        // Polls for at most 100 settle rounds and stops early once the value matches. The final
        // assertEquals calls the supplier directly, so a timeout reports the real value or the
        // real exception.
        for (int i = 0; i < 100 && !expected.equals(shownOrNull(shown)); i++) Backend.settle();
        assertEquals(expected, shown.get());
    }

    /**
     * A supplier that throws, for example because a row is not laid out yet, counts as "not shown
     * yet", so the polling loop keeps waiting instead of failing early.
     */
    private static String shownOrNull(Supplier<String> shown) {
        try {
            return shown.get();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A touch on the text itself (not on a link in it). */
    static void touch(TextView v) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        // Dispatches a down and an up at (1,1) at the same instant, straight to the view, so the
        // view's own touch handling sees a tap near its top-left corner; performClick would skip
        // that handling.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        Backend.settle();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails when the latest dialog has already been dismissed, so a stale dialog is never read
        // by mistake.
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    static View row(View root, int listId, int position) {
        // Only positions the RecyclerView has laid out have a view holder. For any other position
        // the lookup returns null, and reading itemView then throws.
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps an image slot, chooses 从相册选择 and hands back a picture from the gallery. */
    static void pickImage(Activity a, int listId, int position) throws Exception {
        // Taps the slot's preview image, then the first row of the chooser dialog, which is the
        // album choice, then hands Backend.album the activity that waits for the result.
        click(row(a.getWindow().getDecorView(), listId, position).findViewById(R.id.iv_pre));
        click(row(dialog(), R.id.recyclerView, 0));
        Backend.album(a);
    }

    /** The room's latest decoration as the backend stand-in holds it. */
    static JsonObject decoration(String roomId) {
        JsonObject last = null;
        // Scans the whole list and keeps the last match, so a room with several records yields the
        // most recently added one. It returns null when nothing matches; callers' get(...) then
        // throws, which see treats as not shown yet.
        for (com.google.gson.JsonElement e : Backend.server.state().list("decorations"))
            if (roomId.equals(e.getAsJsonObject().get("roomId").getAsString())) last = e.getAsJsonObject();
        return last;
    }
}
