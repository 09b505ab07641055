/*
 * Helpers for RepairTest that find rows in the repair screens and read Backend.server's stored
 * lists. item is the base of the others: it scrolls a list to a position and runs the main looper
 * so the row is laid out before returning it. row and repairs locate their list first, housekeeper
 * builds the home screen, pickImage drives the album picker, and repair and newest look up server
 * entries.
 */
package com.ralveno.repair;

import static com.ralveno.Backend.click;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.home.fragment.HousekeeperFragment;
import com.ralveno.repair.activity.ReportRepairMainActivity;
import com.ralveno.repair.adapter.ReportRepairAdapter;
import com.ralveno.repair.entity.ReportRepairRecord;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Base64;
import java.util.List;

/** Test support for the repair screens: list rows, texts, the album handing back a picked image, the stand-in's repairs. */
final class RepairUi {
    /**
     * Image bytes put on the server as w.png in RepairTest's detail test.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4H88AAAO/AV8NvwtlAAAAAElFTkSuQmCC");

    /** The row at the position of a list, scrolled to and laid out. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Without running the looper, the scroll is not laid out, findViewHolderForAdapterPosition
        // gives null, and the assert below fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /** The row of a repair in a tab of the repair lists (the tab is shown first). */
    static View row(ReportRepairMainActivity main, int tab, String id) throws InterruptedException {
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(tab);
        Backend.settle();
        // Fragments are found by the tag FragmentPagerAdapter gives them, android:switcher:<pager
        // id>:<item id>, with item ids equal to positions; a tab never created has no fragment,
        // and this line throws.
        RecyclerView list = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView().findViewById(R.id.recyclerView);
        List<ReportRepairRecord> rows = ((ReportRepairAdapter) list.getAdapter()).getData();
        // Search by repair id, so row order in the tab does not matter; an id missing from the tab
        // fails the test.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).id.equals(id)) return item(list, i);
        throw new AssertionError(id + " not listed in tab " + tab);
    }

    /** 张伟's main screen on its housekeeper tab. */
    static MainActivity housekeeper() throws InterruptedException {
        // Built and started in Robolectric and given time to load before tab 1, the housekeeper
        // tab, is shown.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        Backend.tab(home, 1);
        return home;
    }

    /** The housekeeper tab's row of repairs. */
    static View repairs(MainActivity home) {
        // The first HousekeeperFragment found is used, and row 2 of its list is the repairs block.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof HousekeeperFragment) return item(f.getView().findViewById(R.id.recyclerView), 2);
        throw new AssertionError("no housekeeper tab");
    }

    /** Taps the add tile of an image grid and picks a photo from the album; it is then uploaded. */
    static void pickImage(Activity screen, RecyclerView grid) throws Exception {
        // Granting camera and storage permissions first lets the picker go on without a permission
        // request under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The add tile is taken to be the grid's last item; the dialog's first option is chosen
        // next, and then Backend.album hands the image back.
        click(item(grid, grid.getAdapter().getItemCount() - 1));
        click(item(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0));
        Backend.album(screen);
    }

    static JsonObject repair(String id) {
        return Backend.server.state().find("repairs", "id", id);
    }

    static JsonObject newest(String list) {
        // The last entry is taken as the newest; on an empty list get throws.
        JsonArray all = Backend.server.state().list(list);
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
