/*
 * Follows house certification, starting from a home function that needs it. openFloor logs in,
 * sets a current community, gives the located city through the amap.city property, and walks the
 * dialog and the community, building and floor screens. It keeps the main screen's controller for
 * later lifecycle calls. One test certifies the owner on record of a room in another city's
 * community and checks that the project switched. The other is refused as owner, certifies as a
 * tenant through the person form, and checks what the server stored before it logs out and starts
 * over.
 */
package com.ralveno.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.certification.activity.CertificationFailActivity;
import com.ralveno.certification.activity.CertificationSuccessActivity;
import com.ralveno.certification.activity.ChooseBuildingActivity;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.certification.activity.ChooseRoomNumActivity;
import com.ralveno.certification.activity.FillPersonInfoActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.login.biz.LoginBiz;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Before
    public void setUp() throws Exception {
        // Location is granted, so the community screen can get the city without a permission
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The main screen that the certification started from. */
    private static ActivityController<MainActivity> homeScreen;

    /**
     * A logged-in user whose first pick was 阳光花园 opens a function that needs a certified house; the dialog leads
     * through the community of the located city, a building and a floor to the rooms.
     */
    private static ChooseRoomNumActivity openFloor(String mobile, String password, String city, String community,
                                                   String building, String floor) throws Exception {
        Backend.login(mobile, password);
        // Sets a current community directly, as if it had been picked earlier.
        App.projectId = "1001";
        App.projectName = "阳光花园";
        // The app reads this property in place of a location fix, and TestApp clears it before
        // each test.
        System.setProperty("amap.city", city);
        homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = homeScreen.get();
        Backend.tapFunction(home, "报事报修");
        // The dialog's OK button is what opens the community list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ChooseCommunityActivity choose = Backend.next(home, ChooseCommunityActivity.class);
        Ui.tap(choose, community);
        ChooseBuildingActivity buildings = Backend.next(choose, ChooseBuildingActivity.class);
        Ui.tap(buildings, building);
        ChooseRoomNumActivity rooms = Backend.next(buildings, ChooseRoomNumActivity.class);
        // The address header joins community and building with no separator.
        assertEquals(community + building, Backend.text(rooms, R.id.tv_address));
        Ui.tap(rooms, floor);
        return rooms;
    }

    /** The owner on record of a room in another community certifies; the picked community is the one sent. */
    @Test
    public void theOwnerOnRecordCertifiesHisRoom() throws Exception {
        ChooseRoomNumActivity rooms = openFloor("13800000003", "wang1234", "杭州市", "西湖雅苑", "1幢", "1层");
        Ui.tap(rooms, "101");
        CertificationSuccessActivity done = Backend.next(rooms, CertificationSuccessActivity.class);
        assertEquals("王芳，恭喜你认证成功！", Backend.text(done, R.id.tv_name));
        // The current project follows the certified room's community, 2001, not the 1001 set in
        // openFloor.
        assertEquals("2001", App.getProjectId());
        // User info fetched again from the server carries the certified room.
        assertEquals("2001-1-101", Backend.await(LoginBiz.userInfo().test()).values().get(0).roomId);

        done.findViewById(R.id.iv_back).performClick();
        assertTrue(done.isFinishing());
        // Brings the kept main screen back as returning from the success screen would. settle()
        // then fails the test if the app crashed doing so.
        homeScreen.pause().resume();
        Backend.settle();
    }

    /** The owner check fails for anyone else, who then certifies as a tenant; logging out forgets the room. */
    @Test
    public void aNonOwnerIsOfferedTenantCertificationAndCertifiesAsTenant() throws Exception {
        ChooseRoomNumActivity rooms = openFloor("13800000007", "zhou1234", "北京市", "阳光花园", "1号楼", "1层");
        Ui.tap(rooms, "102");
        CertificationFailActivity fail = Backend.next(rooms, CertificationFailActivity.class);
        assertEquals("您不是该房屋的登记业主，可选择租户或家属认证", Backend.text(fail, R.id.tv_msg));
        // After the failed owner check, getProjectId() gives an empty string even though projectId
        // was set to 1001 in openFloor.
        assertEquals("", App.getProjectId());

        fail.findViewById(R.id.tv_tenant).performClick();
        FillPersonInfoActivity form = Backend.next(fail, FillPersonInfoActivity.class);
        assertEquals("阳光花园1号楼102", Backend.text(form, R.id.tv_address));
        Ui.tap(form, "联系物业");
        assertEquals("010-55501001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        ((TextView) form.findViewById(R.id.et_name)).setText("周敏");
        form.findViewById(R.id.ll_gender).performClick();
        // Gender and card type are picked from dialogs by their shown text.
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        form.findViewById(R.id.ll_card).performClick();
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "身份证");
        // The button is still disabled with name, gender and card type chosen but no number
        // entered.
        assertTrue(!form.findViewById(R.id.tv_complete_verify).isEnabled());
        ((TextView) form.findViewById(R.id.ev_card_num)).setText("110101199001011234");
        Ui.tap(form, "完成认证");
        CertificationSuccessActivity done = Backend.next(form, CertificationSuccessActivity.class);
        assertEquals("周敏，恭喜你认证成功！", Backend.text(done, R.id.tv_name));
        JsonObject me = Backend.server.state().userByMobile("13800000007");
        assertEquals("1001-1-102", me.get("roomId").getAsString());
        // The server stores the room with type 1 for this tenant certification.
        assertEquals(1, me.getAsJsonArray("rooms").get(0).getAsJsonObject().get("type").getAsInt());

        // Logs out, then walks every screen again as the owner, which fails if anything from the
        // tenant's room makes a screen be skipped.
        App.exitLogin();
        openFloor("13800000003", "wang1234", "杭州市", "西湖雅苑", "1幢", "1层");
    }
}
