package com.ralveno.property;

import static com.ralveno.Backend.click;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.home.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;



/** Test support for the fee screens: taps, texts, list rows, the pickers' wheels. */
public final class FeeUi {

    /** Logs in as 张伟 (current room 1001-1-101, with unpaid bills) and opens the home screen. */
    public static MainActivity home() throws Exception {
        Backend.login("13800000001", "abc12345");
        return open(new Intent(App.getInstance(), MainActivity.class), MainActivity.class);
    }

    public static <T extends Activity> T open(Intent intent, Class<T> type) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.settle();
        return activity;
    }

    public static View row(Activity a, int listId, int position) {
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    public static View latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Taps the view showing this text under root. */
    public static void clickText(View root, String text) throws InterruptedException {
        click(Backend.find(root, text));
    }

    /** Turns the first wheel of the open picker to the value, as a swipe does, and confirms. */
    public static void pick(int value) throws InterruptedException {
        View root = latestDialog();
        turn(wheel(root, 0), value);
        clickText(root, "确定");
    }

    /** The wheel at this index among the wheels under root, in layout order. */
    public static NumberPicker wheel(View root, int index) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        return wheels.get(index);
    }

    /** Turns the wheel to the value, as a swipe does. */
    public static void turn(NumberPicker wheel, int value) {
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels);
    }
}
