package com.ralveno.repair;

import static com.ralveno.Backend.click;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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
import com.ralveno.widget.UploadDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

/** Test support for the repair screens: list rows, texts, the album handing back a picked image, the stand-in's repairs. */
final class RepairUi {
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4H88AAAO/AV8NvwtlAAAAAElFTkSuQmCC");

    /** The row at the position of a list, scrolled to and laid out. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /** The row of a repair in a tab of the repair lists (the tab is shown first). */
    static View row(ReportRepairMainActivity main, int tab, String id) throws InterruptedException {
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(tab);
        Backend.settle();
        RecyclerView list = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView().findViewById(R.id.recyclerView);
        List<ReportRepairRecord> rows = ((ReportRepairAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).id.equals(id)) return item(list, i);
        throw new AssertionError(id + " not listed in tab " + tab);
    }

    /** 张伟's main screen on its housekeeper tab. */
    static MainActivity housekeeper() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        Backend.tab(home, 1);
        return home;
    }

    /** The housekeeper tab's row of repairs. */
    static View repairs(MainActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof HousekeeperFragment) return item(f.getView().findViewById(R.id.recyclerView), 2);
        throw new AssertionError("no housekeeper tab");
    }

    /** Taps the add tile of an image grid, picks the album and hands back a small PNG; waits until it is uploaded. */
    static void pickImage(Activity screen, RecyclerView grid) throws Exception {
        File image = File.createTempFile("picked", ".png");
        Files.write(image.toPath(), PNG);
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] columns, String s, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(columns);
                c.addRow(new Object[]{image.getPath()});
                return c;
            }

            public String getType(Uri uri) {
                return "image/png";
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String s, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String s, String[] args) {
                return 0;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(item(grid, grid.getAdapter().getItemCount() - 1));
        click(item(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0));
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof UploadDialog && !ShadowDialog.getLatestDialog().isShowing()); i++)
            Backend.settle();
    }

    static JsonObject repair(String id) {
        return Backend.server.state().find("repairs", "id", id);
    }

    static JsonObject newest(String list) {
        JsonArray all = Backend.server.state().list(list);
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
