/*
 * Walks from the Me tab into the feedback and about screens against the in-process server.
 * Feedback is checked for the empty-text toast, the character counter, a photo taken through the
 * camera helper, and the record the server kept with the uploaded file's URL. About is checked for
 * its version text and for the page its service agreement loads in a WebView.
 */
package com.ralveno.about;

import static com.ralveno.Backend.text;
import static com.ralveno.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.home.MainTabs;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.home.fragment.MeFragment;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutAndSuggestTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** Adds a photo as the user does: the add tile, "相机拍摄", and the camera writing where it was asked to. */
    private static void takePhoto(SuggestActivity suggest) throws Exception {
        // Granted up front, so choosing the camera opens it without a permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With no pictures yet, the first child of the list is the add tile.
        click(((RecyclerView) suggest.findViewById(R.id.recyclerView)).getChildAt(0));
        // Position 1 in the dialog's list is the camera entry.
        click(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildAt(1));
        Backend.camera(suggest);
    }

    @Test
    public void feedbackNeedsTextAndIsKeptWithItsPicture() throws Exception {
        // Index 2 opens the Me tab.
        MainActivity main = MainTabs.open(2);
        click(MainTabs.tab(main, MeFragment.class).findViewById(R.id.rl_suggest));
        SuggestActivity suggest = Backend.next(main, SuggestActivity.class);
        assertEquals("意见反馈", text(suggest, R.id.tv_title));
        // With nothing typed, submit only shows a toast.
        click(suggest.findViewById(R.id.bt_submit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((TextView) suggest.findViewById(R.id.tv_explain)).setText("电梯经常停运");
        // The counter shows the characters typed out of 200, and the six characters of this text
        // give 6/200.
        assertEquals("6/200", text(suggest, R.id.tv_count));
        takePhoto(suggest);
        click(suggest.findViewById(R.id.bt_submit));
        // The newest opinion in the server's list is the one just sent.
        JsonArray all = Backend.server.state().list("opinions");
        JsonObject saved = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("电梯经常停运", saved.get("content").getAsString());
        assertEquals(0, saved.get("type").getAsInt());
        assertEquals(1, saved.getAsJsonArray("imgList").size());
        // The picture was uploaded first, and the record holds the URL the server gave it under
        // files/.
        assertTrue(saved.getAsJsonArray("imgList").get(0).getAsString().startsWith(Backend.server.baseUrl() + "files/"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The screen closes itself after a successful submit.
        assertTrue(suggest.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheServiceAgreement() throws Exception {
        MainActivity main = MainTabs.open(2);
        click(MainTabs.tab(main, MeFragment.class).findViewById(R.id.rl_about_me));
        AboutMeActivity about = Backend.next(main, AboutMeActivity.class);
        assertEquals("版本 1.27.3.4", text(about, R.id.tv_version));
        click(about.findViewById(R.id.rl_service));
        PrivacyActivity agreement = Backend.next(about, PrivacyActivity.class);
        assertEquals("服务协议", text(agreement, R.id.tv_title));
        assertEquals("http://static.agreements.example/serviceagreement/",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
