/*
 * Helpers for tests that need the main screen. open logs in as owner 13800000001, builds
 * MainActivity, settles and switches to a tab, keeping the controller so a test can later drive
 * the activity's lifecycle. The other helpers find a tab fragment's view or a list row, or read a
 * seeded record from the server state.
 */
package com.ralveno.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralveno.Backend;
import com.ralveno.home.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test support: the app's main screen, logged in as the seeded owner, on one of its tabs. */
public final class MainTabs {
    /** The last opened main screen's controller (to leave the app and come back). */
    public static ActivityController<MainActivity> controller;

    public static MainActivity open(int tab) throws Exception {
        Backend.login("13800000001", "abc12345");
        // Replaced on every open, so it always refers to the most recent main screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Backend.settle();
        Backend.tab(main, tab);
        return main;
    }

    /** The shown view of the tab's fragment. */
    public static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Row `position` of the list with the given id in the view. */
    public static View row(View in, int listId, int position) {
        RecyclerView list = in.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // row must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static JsonObject seeded(String list, String field, String value) {
        // Reads the server's current record, including any change a test has made, not only the
        // seeded one.
        return Backend.server.state().find(list, field, value);
    }
}
