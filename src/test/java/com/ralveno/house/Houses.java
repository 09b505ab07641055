/*
 * Helpers shared by the house tests. They open my houses through the home grid, select a tab and
 * return its fragment's view, swipe a row with real touch events, confirm the latest dialog, and
 * read one text per list row. Each helper that clicks or swipes lets the main looper run its
 * queued work before returning, so callers can assert at once.
 */
package com.ralveno.house;

import static com.ralveno.Backend.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.house.activity.MyHouseActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/** Support for the house tests: clicks and what a list shows. */
final class Houses {

    /** "房屋管理", under the home screen's 更多, opens my houses. */
    static MyHouseActivity myHouses() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tapFunction taps the named app on the home screen and returns the activity it tapped
        // from, which then starts MyHouseActivity.
        return Backend.next(Backend.tapFunction(main, "房屋管理"), MyHouseActivity.class);
    }

    /** Opens a tab of my houses and gives its page. */
    static View page(MyHouseActivity activity, Class<? extends Fragment> type, int tab) throws InterruptedException {
        // The tab layout's first child holds one view per tab, so getChildAt(tab) is that tab's
        // button.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        Backend.click(tabs.getChildAt(tab));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Swipes a row from right to left as a finger would; gives how far its menu came out. */
    static int swipe(View row) {
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 px inside the right edge at half the row's height.
        float y = row.getHeight() / 2f, from = row.getWidth() - 10;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++)
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * 25, y, 0));
        // Lifting at 120 ms keeps the gesture fast, as a fling would be.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, from - 250, y, 0));
        // Half a second of looper time lets the settling scroll finish before scrollX is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return row.getScrollX();
    }

    /** Confirms the dialog shown last with its "ok" button. */
    static void confirm() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_ok));
    }

    /** The texts of the given view in each row of a list. */
    static List<String> texts(ViewGroup list, int id) {
        // Idling first applies pending adapter updates and layout, so the texts are current.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without that view are skipped, and only laid-out rows are visited.
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }
}
