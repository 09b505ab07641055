/*
 * Robolectric tests for door access. They cover opening a door from the door screen's banner and
 * its entry in openHistory, a room with no entrances, the door code dialog and saving it, and the
 * list of openings. They also cover push popups that route by jumpPath: to a message detail, to a
 * door call screen directly, or to the call through splash and main. The server is started once
 * per class and the same owner logs in before every test.
 */
package com.ralveno.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.face.activity.DoorLockActivity;
import com.ralveno.face.activity.DoorLockDialogActivity;
import com.ralveno.face.activity.OpenLockRecordActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.home.activity.MessageDetailActivity;
import com.ralveno.SplashActivity;
import com.ralveno.push.PopupPushActivity;
import com.ralveno.utils.PrefUtils;
import com.ralveno.widget.DoorLockCodeDialog;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoorAccessTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // Logs in again before each test; server state carries over between tests.
        Backend.login("13800000001", "abc12345");
    }

    private DoorLockActivity openDoorScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Builds the main activity, taps the 门禁 tile and expects DoorLockActivity to be the next
        // screen started.
        return Backend.next(Backend.tapFunction(main, "门禁"), DoorLockActivity.class);
    }

    private static JsonArray history() {
        return Backend.server.state().db.getAsJsonArray("openHistory");
    }

    @Test
    public void opensADoorOfMyRoomAndTheOpeningIsRecorded() throws Exception {
        DoorLockActivity door = openDoorScreen();
        // The regex reduces an address ending in 101 to just "101". Any other address stays whole,
        // so a failure shows the full text.
        assertEquals("101", ((TextView) door.findViewById(R.id.tv_address)).getText().toString().replaceAll(".*?(101)$", "$1"));
        // The history size is noted first, so this click's record sits at index before no matter
        // what earlier tests added.
        int before = history().size();

        // Clicks the banner page that holds the entrance name (the text's parent), not the text
        // itself.
        View page = (View) Backend.find(door.findViewById(R.id.banner_layout), "阳光花园东门").getParent();
        page.performClick();
        Backend.settle();

        assertEquals("开门成功请5秒后再操作", ((TextView) page.findViewById(R.id.tv_tip)).getText().toString());
        JsonObject last = history().get(before).getAsJsonObject();
        assertEquals("rke-1001-a", last.get("rkeId").getAsString());
        assertEquals("业主", last.get("role").getAsString());
    }

    @Test
    public void aRoomWithoutDoorsKeepsNoDoorOfTheRoomBefore() throws Exception {
        DoorLockActivity door = openDoorScreen();
        // JsonObject.add replaces the entrances member with an empty array, so the room chosen
        // next finds no doors.
        Backend.server.state().db.add("entrances", new JsonArray());
        Backend.click(door.findViewById(R.id.ll_select_room));
        RecyclerView rooms = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The second row of the room dialog is the other room, whose address ends in 201.
        Backend.click(rooms.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(((TextView) door.findViewById(R.id.tv_address)).getText().toString().endsWith("201"));

        door.findViewById(R.id.tv_open_record).performClick();
        // With no device for the room, the record screen is refused with a toast and nothing is
        // started.
        assertEquals("当前无设备，无法查看开门记录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(door).getNextStartedActivity());
    }

    @Test
    public void showsTheDoorCodeAndSavesItToTheGallery() throws Exception {
        DoorLockActivity door = openDoorScreen();
        door.findViewById(R.id.tv_open_code).performClick();
        Backend.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DoorLockCodeDialog && dialog.isShowing());
        // Only the prefix is checked, because the valid time changes from run to run.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_valid_time)).getText().toString().startsWith("有效时间 20"));

        // The storage permissions are granted before saving, so the save goes ahead without a
        // prompt; idling the looper lets the save's toast appear.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsTheOpeningsOfTheDoorInView() throws Exception {
        DoorLockActivity door = openDoorScreen();
        door.findViewById(R.id.tv_open_record).performClick();
        OpenLockRecordActivity records = Backend.next(door, OpenLockRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The records screen lists two openings for the door in view.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Backend.find(records.getWindow().getDecorView(), "刘洋") != null);
    }

    @Test
    public void aNotificationOpensTheScreenOfItsTypeAndTheMessageIsRead() throws Exception {
        // jumpPath "0" with id m1 opens the message detail. The popup finishes itself, and the
        // server marks m1 as read.
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class, new Intent()
                .putExtra("title", "停水通知").putExtra("extraMap", "{\"jumpPath\":\"0\",\"id\":\"m1\"}")).setup().get();
        assertTrue(popup.isFinishing());
        MessageDetailActivity detail = Backend.next(popup, MessageDetailActivity.class);
        assertEquals("停水通知", ((TextView) detail.findViewById(R.id.tv_title2)).getText().toString());
        assertEquals(1, Backend.server.state().find("messages", "id", "m1").get("read").getAsInt());
    }

    @Test
    public void aDoorCallWhileTheAppIsOpenOpensTheDoorFromItsPopup() throws Exception {
        // A main activity is created first, so a door call push (jumpPath 99) goes straight to the
        // call screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class, new Intent().putExtra("extraMap",
                "{\"jumpPath\":\"99\",\"data\":\"{\\\"deviceIotId\\\":\\\"d1001b\\\"}\"}")).setup().get();
        DoorLockDialogActivity call = Backend.next(popup, DoorLockDialogActivity.class);
        int before = history().size();
        // Opening from the call screen shows a toast, finishes the screen and records the device's
        // door in openHistory.
        call.findViewById(R.id.iv_open).performClick();
        Backend.settle();
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
        assertEquals("rke-1001-b", history().get(before).getAsJsonObject().get("rkeId").getAsString());
    }

    @Test
    public void aDoorCallWithNoScreenOpenGoesThroughTheStart() throws Exception {
        // With the agreement flag set, splash moves on to main. With no screen open, the popup
        // starts splash, splash starts main, and main starts the call screen with the device id.
        PrefUtils.putBoolean(App.getInstance(), "agreement_accepted", true);
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class, new Intent().putExtra("extraMap",
                "{\"jumpPath\":\"99\",\"data\":\"{\\\"deviceIotId\\\":\\\"d1001b\\\"}\"}")).setup().get();
        SplashActivity splash = Backend.next(popup, SplashActivity.class);
        MainActivity main = Backend.next(splash, MainActivity.class);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(DoorLockDialogActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("d1001b", call.getStringExtra("id"));
    }
}
