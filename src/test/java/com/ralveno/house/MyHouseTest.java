/*
 * Drives the my-houses screens under Robolectric against the Backend test server, checking both
 * what the screens show and what the server state records afterwards. Houses helpers open the
 * activity, reach its fragment pages by index, read list texts, swipe rows and press confirm
 * dialogs. Backend.click and Backend.next step through taps and the activities they start. After
 * each action that changes data, the server's records are checked through Backend.server.state().
 */
package com.ralveno.house;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.face.activity.HouseholdDetailActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.house.activity.MyHouseActivity;
import com.ralveno.house.activity.NewHouseManagerActivity;
import com.ralveno.house.fragment.CurrentHouseFragment;
import com.ralveno.house.entity.Tenants;
import com.ralveno.house.fragment.OtherHouseFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.State;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MyHouseTest {

    @BeforeClass
    public static void start() throws Exception {
        // Runs once before any test in the class, so every test shares the same server.
        Backend.start();
    }

    @Before
    public void login() throws Exception {
        // Runs before every test, so each one starts with the same account's session.
        Backend.login("13800000001", "abc12345");
    }

    @Test
    public void removeAResidentThenSwitchToAnotherHouse() throws Exception {
        MyHouseActivity my = Houses.myHouses();
        // Page index 0 is the CurrentHouseFragment, whose header and resident list belong to the
        // account's current room.
        View current = Houses.page(my, CurrentHouseFragment.class, 0);
        assertEquals("阳光花园1号楼101", ((TextView) current.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView residents = current.findViewById(R.id.recyclerView);
        assertEquals(asList("张小明", "孙丽", "周杰"), Houses.texts(residents, R.id.tv_residents_name));
        // Tapping a resident's phone starts a dial intent whose data is a tel: URI. Reading the
        // next started activity checks that intent without launching anything.
        Backend.click(residents.getChildAt(0).findViewById(R.id.tv_residents_phone));
        assertEquals("tel:13800000007", shadowOf(my).getNextStartedActivity().getDataString());

        // The swipe must report a positive amount before the delete tap, so the test stops here if
        // the second row did not move.
        assertTrue(Houses.swipe(residents.getChildAt(1)) > 0);
        Backend.click(residents.getChildAt(1).findViewById(R.id.tv_delete));
        // Nothing is removed until the confirm dialog is pressed. Only then does the row leave the
        // list and the holder record h2 go from the server state.
        Houses.confirm();
        assertEquals(asList("张小明", "周杰"), Houses.texts(residents, R.id.tv_residents_name));
        assertNull(Backend.server.state().find("holders", "id", "h2"));

        // Page index 1 is the OtherHouseFragment, which lists every room of the account, including
        // the current one.
        RecyclerView houses = Houses.page(my, OtherHouseFragment.class, 1).findViewById(R.id.recyclerView);
        assertEquals(asList("1号楼101", "2号楼201"), Houses.texts(houses, R.id.tv_house));
        // Tapping the second row's content opens NewHouseManagerActivity for that room rather than
        // switching at once.
        Backend.click(houses.getChildAt(1).findViewById(R.id.ll_content));
        NewHouseManagerActivity other = Backend.next(my, NewHouseManagerActivity.class);
        assertEquals(View.VISIBLE, other.findViewById(R.id.shadow_layout).getVisibility());
        Backend.click(other.findViewById(R.id.tv_switch_house));
        // The switch also waits for a confirm. After it, the server user's roomId and the
        // in-memory App.roomId must both name the new room, and MainActivity is started.
        Houses.confirm();
        assertEquals("1001-2-201", State.s(Backend.server.state().userByMobile("13800000001"), "roomId"));
        assertEquals("1001-2-201", App.roomId);
        assertEquals(MainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unbindAnotherHouseAndAddOne() throws Exception {
        MyHouseActivity my = Houses.myHouses();
        RecyclerView houses = Houses.page(my, OtherHouseFragment.class, 1).findViewById(R.id.recyclerView);
        // Unbinding also needs a confirm. It removes the row from the list and the room from the
        // user's rooms array on the server, leaving one.
        Backend.click(houses.getChildAt(1).findViewById(R.id.tv_unbind));
        Houses.confirm();
        assertEquals(asList("1号楼101"), Houses.texts(houses, R.id.tv_house));
        assertEquals(1, Backend.server.state().userByMobile("13800000001").getAsJsonArray("rooms").size());

        // tv_next starts the community choice used to add a room.
        Backend.click(my.findViewById(R.id.tv_next));
        assertEquals(ChooseCommunityActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void householdDetailShowsATenant() throws Exception {
        // Fetches the room's holder list straight through HouseBiz instead of the list screen. It
        // takes entry 1 of the first result's roomUserList and hands it over as the tenants extra.
        Tenants tenant = Backend.await(HouseBiz.roomHolderList("1001-1-101").test()).values().get(0).roomUserList.get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseholdDetailActivity.class).putExtra("tenants", tenant);
        HouseholdDetailActivity detail = Robolectric.buildActivity(HouseholdDetailActivity.class, intent).setup().get();
        // Settling lets any requests started by setup finish before the views are read.
        Backend.settle();
        assertEquals("孙丽", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("租户", ((TextView) detail.findViewById(R.id.tv_relation)).getText().toString());
        assertEquals("孙强", ((TextView) detail.findViewById(R.id.tv_emergency_man)).getText().toString());
        // For this tenant the room block is shown, filled with the room name.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_room_info).getVisibility());
        assertEquals("阳光花园1号楼101", ((TextView) detail.findViewById(R.id.tv_room)).getText().toString());
    }
}
