/*
 * Checks how a visitor with no login reaches a community: the login screen's visitor button leads
 * to the community list, whose city comes from location or from a pick. With location allowed but
 * no fix in the test environment, the list shows 定位失败. A city returned by the city picker then
 * fills it, and tapping a community sets App's project and starts the main screen. The picker
 * itself is checked for hot cities, its lettered index and the server-backed search.
 */
package com.ralveno.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.SearchView;

import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.city.activity.PickCityActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.login.NewLoginActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * The two location permissions, always granted together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    private static ChooseCommunityActivity openAsVisitor() throws Exception {
        NewLoginActivity login = Robolectric.setupActivity(NewLoginActivity.class);
        login.findViewById(R.id.iv_visitors).performClick();
        return Backend.next(login, ChooseCommunityActivity.class);
    }

    /** The visitor allows location, which gives no fix here; a picked city lists its communities. */
    @Test
    public void aVisitorPicksACommunityOfAPickedCityAndEntersTheApp() throws Exception {
        ChooseCommunityActivity choose = openAsVisitor();
        // Two permission screens get started. The first is only set up, and the second is the one
        // whose result is answered.
        Robolectric.buildActivity(PermissionActivity.class, shadowOf(choose).getNextStartedActivity()).setup();
        PermissionActivity ask = Robolectric.buildActivity(PermissionActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Request code 0 with both results granted acts as the user allowing the prompt, matching
        // the real grant above.
        ask.onRequestPermissionsResult(0, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Backend.settle();
        assertEquals("定位失败", Backend.text(choose, R.id.tv_select_area));

        choose.findViewById(R.id.tv_select_area).performClick();
        Intent pick = shadowOf(choose).getNextStartedActivity();
        assertEquals(PickCityActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is not run. Its result is delivered directly with the city extra.
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", "北京市"));
        Backend.settle();
        assertNotNull(Backend.find(choose.getWindow().getDecorView(), "阳光花园"));
        // Tapping a community stores its id and name in App and starts the main screen.
        Ui.tap(choose, "翠湖家园");
        assertEquals("1002", App.projectId);
        assertEquals("翠湖家园", App.projectName);
        assertEquals(MainActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }

    /** Hot cities, the lettered list (重庆 and 长沙 under C, by the city dictionary) and the server's search. */
    @Config(qualifiers = "h2000dp")
    @Test
    public void aCityIsPickedFromHotCitiesOrBySearch() throws Exception {
        // The 2000dp height from the qualifiers lets the lettered list lay out far enough that
        // rows down to G exist to be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        ChooseCommunityActivity choose = openAsVisitor();
        choose.findViewById(R.id.tv_select_area).performClick();
        PickCityActivity pick = Backend.next(choose, PickCityActivity.class);
        Ui.tap(pick, "深圳市");
        // A hot city is returned at once, as RESULT_OK with a city extra.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("深圳市", shadowOf(pick).getResultIntent().getStringExtra("city"));

        choose.findViewById(R.id.tv_select_area).performClick();
        pick = Backend.next(choose, PickCityActivity.class);
        List<String> shown = Ui.texts(pick.findViewById(R.id.indexableLayout));
        int c = shown.indexOf("C");
        // The five entries from the C header on fix both the order inside C and that nothing else
        // comes before the G header.
        assertEquals(Arrays.asList("C", "成都市", "重庆市", "长沙市", "G"), shown.subList(c, c + 5));
        ((SearchView) pick.findViewById(R.id.searchview)).setQuery("xi", false);
        // Settling lets the search request answer before the result list is read.
        Backend.settle();
        // The query yields exactly one city, and tapping it returns that city as the result.
        assertEquals(Arrays.asList("西安市"), Ui.texts(pick.findViewById(R.id.recy)));
        Ui.tap(pick.findViewById(R.id.recy), "西安市");
        assertEquals("西安市", shadowOf(pick).getResultIntent().getStringExtra("city"));
    }
}
