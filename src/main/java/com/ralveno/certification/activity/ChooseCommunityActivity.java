/*
 * Lets the user choose a community (project) in their current or a picked city. A location from
 * LocationUtils, or a city returned by PickCityActivity, feeds queryProjectList, which loads the
 * list through LoginBiz, fills the RecyclerView and hands the same list to SearchFragment. Typing
 * in the SearchView shows the fragment over the list, and onEvent applies a SelectCityEvent of
 * community type. LoadSir covers the list with loading, network-error and location-error pages
 * while requests are pending or fail.
 */
package com.ralveno.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.adapter.CommunityAdapter;
import com.ralveno.city.activity.PickCityActivity;
import com.ralveno.city.bean.SelectCityEvent;
import com.ralveno.city.fragment.SearchFragment;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.Community;
import com.ralveno.login.entity.CommunityRoot;
import com.ralveno.pageState.LoadingCallback;
import com.ralveno.pageState.LocationErrorCallBack;
import com.ralveno.pageState.NetWorkErrorCallBack;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.LocationUtils;
import com.ralveno.utils.Utils;
import com.ralveno.widget.SpacesItemLinearDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseCommunityActivity extends BaseToolBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.searchview)
    SearchView searchview;
    private CommunityAdapter mCommunityAdapter;
    private LoadService loadService;
    private LocationUtils mLocationUtils;

    /**
     * Shared with both the adapter and the search fragment; each query result replaces its
     * contents in place.
     */
    private List<Community> mCommunityList = new ArrayList<>();

    /**
     * Launches without the isFirstSelect extra, so the screen behaves as a non-first selection.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseCommunityActivity.class);
        context.startActivity(intent);
    }

    private SearchFragment mSearchFragment;

    private boolean isFirstSelect;//是否第一次选择小区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initSearch();
        initLocation();
    }

    private void initView() {
        tvTitle.setVisibility(View.GONE);
        // On a first selection there is no way back, which matches onKeyDown never finishing in
        // that case.
        ivBack.setVisibility(isFirstSelect ? View.GONE : View.VISIBLE);
        mCommunityAdapter = new CommunityAdapter(mCommunityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommunityAdapter.setEmptyView(Utils.getEmptyView(this));
        recyclerView.addItemDecoration(new SpacesItemLinearDecoration(this).setParam(R.color.divider_gray_light,
                DensityUtils.dp2px(this, 0.5f), DensityUtils.dp2px(this, 10), 0));
        recyclerView.setAdapter(mCommunityAdapter);

        // Loading is the default, so the list stays covered until location and the first query
        // finish.
        loadService = new LoadSir.Builder()
                .addCallback(new NetWorkErrorCallBack())
                .addCallback(new LoadingCallback())
                .addCallback(new LocationErrorCallBack())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(recyclerView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // Reload only works once a location is known; after a failed locate it
                        // does nothing.
                        if (mLocationUtils.getLocatedLocation() != null) {
                            queryProjectList(mLocationUtils.getLocatedLocation().getCity());
                        }
                    }
                });

    }

    private void initSearch() {
        // The layout must contain the search fragment. It starts hidden and only appears while the
        // query has non-blank text.
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text counts as empty, so a query of two spaces hides the
                // fragment.
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }
                // The fragment gets every change, empty text included.
                mSearchFragment.bindQueryText(newText);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    private void initLocation() {
        mLocationUtils = new LocationUtils(this, new LocationUtils.LocationListener() {
            @Override
            public void locationSuccess(String city) {
                queryProjectList(city);
            }

            @Override
            public void locationFailed(boolean locationError) {
                // The flag picks the page: true shows the location-error page, false the
                // network-error page.
                loadService.showCallback(locationError ? LocationErrorCallBack.class : NetWorkErrorCallBack.class);
                tvSelectArea.setText("定位失败");
            }
        });
        mLocationUtils.startLocation();
    }

    /**
     * Location success, reload and the city picker all use this, so every path shows loading and
     * replaces the list the same way.
     */
    private void queryProjectList(String city) {
        // The label shows the queried city before the request returns.
        tvSelectArea.setText(city);
        loadService.showCallback(LoadingCallback.class);
        //接口查询
        LoginBiz.projectList(city).subscribe(new ObserverAdapter<CommunityRoot>() {
            @Override
            public void onNext(CommunityRoot communityRoot) {
                loadService.showSuccess();
                mCommunityList.clear();
                // Clear then addAll keeps the same list object that the adapter and search
                // fragment hold.
                mCommunityList.addAll(communityRoot.projectList);
                mCommunityAdapter.setNewData(mCommunityList);
                // Passes the same type that onEvent accepts.
                mSearchFragment.bindCommunityDatas(mCommunityList, SelectCityEvent.TYPE_SELECT_COMMUNITY);
            }

            @Override
            public void onError(Throwable e) {
                // Any request failure shows the network-error page. Its reload re-queries the
                // located city rather than the one shown.
                loadService.showCallback(NetWorkErrorCallBack.class);
            }
        });
    }

    //去选择城市
    @OnClick(R.id.tv_select_area)
    public void selectArea() {
        // The chosen city comes back to onActivityResult under request code GET_CITY.
        startActivityForResult(new Intent(this, PickCityActivity.class), GET_CITY);
    }

    /**
     * Request code that pairs selectArea with onActivityResult.
     */
    private static final int GET_CITY = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only an OK result with a non-null city string triggers a new query; cancelling keeps
            // the current list.
            if (requestCode == GET_CITY && data != null && data.getExtras() != null) {
                String city = data.getExtras().getString("city");
                if (city != null) {
                    queryProjectList(city);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With search results showing, back first closes the search through onBackPressed.
            if (!mSearchFragment.isHidden()) {
                onBackPressed();
                return true;
            }
            // On a first selection back is swallowed, so the user must choose a community.
            if (!isFirstSelect) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (!mSearchFragment.isHidden()) {
            // Clears the text without submitting it, then hides the results.
            searchview.setQuery(null, false);
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the LocationUtils started in initLocation.
        mLocationUtils.destroyLocation();
    }

    @Override
    public void getDataFromIntent() {
        // A missing extra means false.
        isFirstSelect = getIntent().getBooleanExtra("isFirstSelect", false);
    }

    public static void start(Context context, boolean isFirstSelect) {
        Intent intent = new Intent(context, ChooseCommunityActivity.class);
        intent.putExtra("isFirstSelect", isFirstSelect);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_community;
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, since it changes App state and starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectCityEvent event) {
        if (event == null) {
            return;
        }
        // Here cityId and cityName carry the community's project id and name. With no current
        // project yet, the choice becomes App's project and opens the main screen. Otherwise it
        // also becomes App's project (the certification requests send App.projectId), with
        // projectName2 for the certification pages, and building and room selection follows.
        if (event.type == SelectCityEvent.TYPE_SELECT_COMMUNITY) {
            if (TextUtils.isEmpty(App.projectId)) {
                App.projectId = event.cityId;
                App.projectName = event.cityName;
                MainActivity.start(this);
            } else {
                App.projectId = event.cityId;
                App.projectName = event.cityName;
                App.projectName2 = event.cityName;
                ChooseBuildingActivity.start(this, event.cityId, true);
            }
        }
    }
}
