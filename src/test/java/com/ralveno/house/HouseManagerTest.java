/*
 * Robolectric tests of the house manager, reached from the main screen's tab 2. One test approves
 * a tenant's pending request, sees its marker go once the list reloads, and deletes another
 * tenant. The other switches the current house and checks the room id on the server and in App. A
 * login before each test runs as owner 13800000001.
 */
package com.ralveno.house;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.home.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class HouseManagerTest {

    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @Before
    public void login() throws Exception {
        Backend.login("13800000001", "abc12345");
    }

    /** The "我的" tab's house manager row. */
    private static HouseManagerActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        Backend.tab(main, 2);
        Backend.click(main.findViewById(R.id.ll_house_manager));
        return Backend.next(main, HouseManagerActivity.class);
    }

    @Test
    public void approveARequestThenRemoveATenant() throws Exception {
        HouseManagerActivity manager = open();
        RecyclerView houses = manager.findViewById(R.id.recyclerView);
        assertEquals(asList("阳光花园1号楼101", "阳光花园2号楼201"), Houses.texts(houses, R.id.tv_address1));
        Backend.click(houses.getChildAt(0).findViewById(R.id.tv_manager_tenants));
        TenantsManagerActivity tenants = Backend.next(manager, TenantsManagerActivity.class);
        RecyclerView list = tenants.findViewById(R.id.recyclerView);
        assertEquals(asList("张小明", "孙丽", "周杰"), Houses.texts(list, R.id.tv_name));
        // The third tenant has a pending request, so its tv_request is visible.
        View request = list.getChildAt(2).findViewById(R.id.tv_request);
        assertEquals(View.VISIBLE, request.getVisibility());

        Backend.click(request);
        ReviewRequestActivity review = Backend.next(tenants, ReviewRequestActivity.class);
        assertEquals("已签一年租房合同，申请入住", ((TextView) review.findViewById(R.id.tv_explain)).getText().toString());
        Backend.click(review.findViewById(R.id.bt_deal));
        // The confirm dialog's tv_success button sends the approval.
        Backend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_success));
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
        // Approval sets holder h3's status to 0 on the server.
        assertEquals(0, Backend.server.state().find("holders", "id", "h3").get("status").getAsInt());
        // The tenant list reloads on resume, so resuming it and settling is what hides the request
        // marker.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tenants);
        Backend.settle();
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_request).getVisibility());

        Backend.click(tenants.findViewById(R.id.tv_next));
        DeleteTenantsManagerActivity delete = Backend.next(tenants, DeleteTenantsManagerActivity.class);
        RecyclerView rows = delete.findViewById(R.id.recyclerView);
        // Clicking a row selects it for deletion; bt_delete then asks for confirmation.
        Backend.click(rows.getChildAt(0));
        Backend.click(delete.findViewById(R.id.bt_delete));
        Houses.confirm();
        assertEquals(asList("孙丽", "周杰"), Houses.texts(rows, R.id.tv_name));
        // The deleted tenant, 张小明, is holder h1 and is gone from the server too.
        assertNull(Backend.server.state().find("holders", "id", "h1"));
    }

    @Test
    public void switchHouse() throws Exception {
        HouseManagerActivity manager = open();
        RecyclerView houses = manager.findViewById(R.id.recyclerView);
        // Choosing the second house asks for confirmation before switching.
        Backend.click(houses.getChildAt(1));
        Houses.confirm();
        assertEquals("1001-2-201", State.s(Backend.server.state().userByMobile("13800000001"), "roomId"));
        // The switch updates both the server record and the room id cached in App, then restarts
        // MainActivity.
        assertEquals("1001-2-201", App.roomId);
        assertEquals(MainActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }
}
