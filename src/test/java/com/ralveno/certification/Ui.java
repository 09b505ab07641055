/*
 * Test helpers that drive a Robolectric screen by the text it shows. tap finds the view carrying a
 * text, climbs to the nearest ancestor that has a click listener and clicks it. texts walks the
 * visible view tree and collects every TextView's text in child order. Both first advance the main
 * looper by 100 ms, so posted layout work runs before the tree is read. tap also calls
 * Backend.settle after the click.
 */
package com.ralveno.certification;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralveno.Backend;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test support: taps what a screen shows, as a user would. */
final class Ui {
    static void tap(Activity screen, String text) throws InterruptedException {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Lays out the screen, then taps the shown text (or the clickable row holding it). */
    static void tap(View root, String text) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View v = Backend.find(root, text);
        assertNotNull("not shown: " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        Backend.settle();
    }

    /** The texts shown under the view, in order, once laid out. */
    static List<String> texts(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> list = new ArrayList<>();
        collect(v, list);
        return list;
    }

    private static void collect(View v, List<String> list) {
        // A hidden or gone view cuts off its whole subtree, so texts in collapsed sections never
        // reach the list.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) list.add(((TextView) v).getText().toString());
        // Depth-first over the children in index order, so the list follows the order of the view
        // tree.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), list);
    }

}
