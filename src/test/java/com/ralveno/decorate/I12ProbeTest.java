package com.ralveno.decorate;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralveno.Backend;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.decorate.activity.DecorateMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class I12ProbeTest {
    @BeforeClass
    public static void s() throws Exception { Backend.start(); }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = ""; try { id = "#" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        System.out.println(ind + v.getClass().getSimpleName() + id + t + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void explore() throws Exception {
        Backend.login("13800000023", "abc12345");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        dump(a.getWindow().getDecorView(), "");
        for (Dialog d : ShadowDialog.getShownDialogs()) { System.out.println("DIALOG " + d.getClass() + " " + d.isShowing()); dump(d.getWindow().getDecorView(), "  "); }
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        DecorateMainActivity m = Robolectric.buildActivity(DecorateMainActivity.class).setup().get();
        Backend.settle();
        dump(m.getWindow().getDecorView(), "");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
