/*
 * Robolectric test of face registration. An owner goes from the profile tab to the face manager,
 * takes a photo through the picker dialog and Backend.camera, and commits it. Afterwards the
 * server user holds face status 1 and an uploaded image URL. Changing the face from the My Face
 * screen replaces that URL. takePhoto serves both the first registration and the change.
 */
package com.ralveno.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.face.activity.FaceManagerActivity;
import com.ralveno.face.activity.FaceSuccessActivity;
import com.ralveno.face.activity.MyFaceActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.login.UserInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class FaceTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** Takes a photo with the camera the screen opened: writes it where asked and answers OK. */
    static void takePhoto(Activity screen, int pickId) throws Exception {
        screen.findViewById(pickId).performClick();
        // Idling shows the chooser dialog before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The second laid-out row of the chooser is the camera choice; getChildAt counts attached
        // children, not adapter positions.
        choices.getChildAt(1).performClick();
        Backend.camera(screen);
    }

    @Test
    public void anOwnerRegistersAFaceFromTheProfileAndSeesIt() throws Exception {
        Backend.login("13800000001", "abc12345");
        // All camera and storage permissions are granted up front, so no permission prompt
        // interrupts the flow.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        // The profile entry lives on the third tab (index 2).
        Backend.tab(main, 2);
        main.findViewById(R.id.rl_profile).performClick();
        UserInfoActivity profile = Backend.next(main, UserInfoActivity.class);
        profile.findViewById(R.id.rl_face).performClick();
        FaceManagerActivity manager = Backend.next(profile, FaceManagerActivity.class);
        // Commit stays disabled until a photo has been taken.
        assertTrue(!manager.findViewById(R.id.tv_commit).isEnabled());

        takePhoto(manager, R.id.rl_img);
        manager.findViewById(R.id.tv_commit).performClick();
        Backend.settle();
        FaceSuccessActivity success = Backend.next(manager, FaceSuccessActivity.class);
        JsonObject user = Backend.server.state().userByMobile("13800000001");
        // After commit the user has face status 1 and a URL under the server's files path, which
        // shows that the photo was uploaded.
        assertEquals(1, user.get("faceStatus").getAsInt());
        String face = user.get("faceImgUrl").getAsString();
        assertTrue(face.startsWith(Backend.server.baseUrl() + "files/"));

        success.findViewById(R.id.tv_see).performClick();
        MyFaceActivity mine = Backend.next(success, MyFaceActivity.class);
        takePhoto(mine, R.id.tv_change_face);
        // Changing the face leads to the success screen again, and the stored URL now differs from
        // the first one.
        Backend.next(mine, FaceSuccessActivity.class);
        assertTrue(!face.equals(Backend.server.state().userByMobile("13800000001").get("faceImgUrl").getAsString()));
    }
}
