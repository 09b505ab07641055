/*
 * Robolectric test that adds a family member from the current-house tab of my houses. The first
 * step fills in the name and phone, picks relation and gender from bottom dialogs, and takes the
 * ID number from the scanner result. The second step takes a photo with the camera and submits.
 * The server's new holder record is then checked field by field.
 */
package com.ralveno.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.face.activity.AddFamilyFirstActivity;
import com.ralveno.face.activity.AddFamilySecondActivity;
import com.ralveno.house.activity.MyHouseActivity;
import com.ralveno.house.fragment.CurrentHouseFragment;
import com.ralveno.scan.ScannerIdCardActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AddFamilyTest {

    /**
     * Starts the backend once for the class; each test logs in afresh in login().
     */
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @Before
    public void login() throws Exception {
        Backend.login("13800000001", "abc12345");
        // Granting camera and storage permissions up front keeps the screens from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Picks a row of the bottom selection dialog shown last. */
    private static void pick(int row) throws InterruptedException {
        // Only the latest dialog is searched, so pick must follow the click that opened it.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // getChildAt counts laid-out children, which matches the option's position only while the
        // list is not scrolled.
        Backend.click(rows.getChildAt(row));
    }

    @Test
    public void addAFamilyMemberWithAScannedCardAndAPhotoFromTheCamera() throws Exception {
        MyHouseActivity my = Houses.myHouses();
        Backend.click(Houses.page(my, CurrentHouseFragment.class, 0).findViewById(R.id.tv_add_family));
        AddFamilyFirstActivity first = Backend.next(my, AddFamilyFirstActivity.class);
        ((EditText) first.findViewById(R.id.et_name)).setText("张小红");
        ((EditText) first.findViewById(R.id.et_phone)).setText("13800000010");
        Backend.click(first.findViewById(R.id.ll_relation));
        // The second relation option is saved as relation 2, as checked at the end.
        pick(1);
        Backend.click(first.findViewById(R.id.ll_gender));
        pick(1);
        Backend.click(first.findViewById(R.id.iv_scan));
        Intent scan = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(ScannerIdCardActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is not run; its result is delivered straight to the form as RESULT_OK with
        // the card number.
        shadowOf(first).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(ScannerIdCardActivity.CARD_NUMBER, "110105201501011240"));
        Backend.click(first.findViewById(R.id.tv_next_step));

        AddFamilySecondActivity second = Backend.next(first, AddFamilySecondActivity.class);
        Backend.click(second.findViewById(R.id.rl_img));
        // The second option of the photo dialog is chosen; Backend.camera(second) then supplies
        // the picture.
        pick(1);
        Backend.camera(second);
        Backend.click(second.findViewById(R.id.tv_commit));

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MyHouseActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        JsonObject added = Backend.server.state().find("holders", "mobile", "13800000010");
        assertEquals("张小红", added.get("realName").getAsString());
        assertEquals("110105201501011240", added.get("certNo").getAsString());
        assertEquals(2, added.get("relation").getAsInt());
        assertEquals(2, added.get("gender").getAsInt());
        // The face image was uploaded, so its URL points under the test server's files/ path.
        assertTrue(added.get("faceImgUrl").getAsString().startsWith(Backend.server.baseUrl() + "files/"));
    }
}
