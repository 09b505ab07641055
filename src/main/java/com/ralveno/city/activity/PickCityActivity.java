/*
 * Shows a city picker as a near-full-height window and returns the chosen name to the caller.
 * onCreate first wires the search view and fragment, then the indexed list with a hot-city header,
 * and then starts two requests: one fills the header and one fills the main list and the search
 * fragment. Every way of picking a city ends in returnCityName: a tap in the main list, a tap in
 * the hot-city grid, or a SelectCityEvent posted on the event bus. The search fragment is hidden
 * whenever the query is blank, and back or the close button first hides the search before leaving
 * the screen.
 */
package com.ralveno.city.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.city.CitySelectListener;
import com.ralveno.city.adapter.CityAdapter;
import com.ralveno.city.adapter.HotCityHeadAdapter;
import com.ralveno.city.bean.CityEntity;
import com.ralveno.city.bean.HotCity;
import com.ralveno.city.bean.SelectCityEvent;
import com.ralveno.city.fragment.SearchFragment;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.Utils;
import com.ralveno.widget.LoadingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择城市界面：
 */

public class PickCityActivity extends BaseToolBarActivity {

    /**
     * Main indexed list of all cities; its data also feeds the search fragment.
     */
    private CityAdapter mAdapter;
    /**
     * Names of the hot cities, appended in server order and passed to the header adapter as the
     * same list.
     */
    private List<String> mHotCityList = new ArrayList<>();
    private HotCityHeadAdapter mHotCityAdapter;
    private SearchFragment mSearchFragment;
    private SearchView mSearchView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_city;
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * Runs on the main thread; a city chosen elsewhere and posted as an event ends this screen the
     * same way a tap does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectCityEvent event) {
        if (event != null) {
            returnCityName(event.cityName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Height is the screen height minus 10 dp, and the window sits at the bottom, leaving a
        // strip at the top; for example, a 2000 px screen at density 3 gives 2000 - 30 = 1970 px.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, Utils.getScreenHeight(this) - DensityUtils.dp2px(this, 10.0F));
        getWindow().setGravity(Gravity.BOTTOM);
        // Search is set up before the list, because the list callback in getCityList binds data
        // into mSearchFragment.
        initSearch();
        initIndexAbleLayout();
        getHotCityData();
        getCityList();
    }

    private void initIndexAbleLayout() {
        IndexableLayout mIndexableLayout = findViewById(R.id.indexableLayout);
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // Pinyin is set up with the city dictionary before the adapter gets data, so city names
        // can be sorted under their letter index.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        mIndexableLayout.setCompareMode(0);
        mIndexableLayout.showAllLetter(false);
        mAdapter = new CityAdapter(this);
        mIndexableLayout.setAdapter(mAdapter);
        mIndexableLayout.setOverlayStyle_Center();
        // Only items with an original position of zero or more return their name.
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            if (originalPosition >= 0) {
                returnCityName(entity.getName());
            }
        });
        // The header is indexed under "热" and is given one empty item, so it has a single content
        // row that holds the whole hot-city grid.
        mHotCityAdapter = new HotCityHeadAdapter("热", null, Collections.singletonList(""), new CitySelectListener() {
            @Override
            public void selectCity(String cityName) {
                returnCityName(cityName);
            }
        });
        mIndexableLayout.addHeaderAdapter(mHotCityAdapter);
    }

    private void returnCityName(String cityName) {
        // data is the same Intent object as getIntent(), so the extra put on the next line travels
        // back with the result under the key "city".
        Intent data = getIntent();
        // 设置返回数据
        getIntent().putExtra("city", cityName);
        this.setResult(Activity.RESULT_OK, data);
        this.finish();
    }

    /**
     * A loading dialog covers the screen until the first response arrives; it is closed before the
     * null check, so an empty response also clears it.
     */
    private void getCityList() {
        LoadingUtil.showLoadingDialog(this);
        LoginBiz.getCityList("").subscribe(new ObserverAdapter<HotCity>() {

            @Override
            public void onNext(HotCity hotCity) {
                LoadingUtil.dismissDialog();
                if (hotCity == null) {
                    return;
                }
                // Once the adapter has taken the data, the callback passes the same city list to
                // the search fragment; without it, searching would find nothing.
                mAdapter.setDatas(hotCity.cityList, datas -> mSearchFragment.bindDatas(hotCity.cityList, SelectCityEvent.TYPE_SELECT_CITY)); // 要传数据，不然搜索不到数据
            }
        });
    }

    private void getHotCityData() {
        LoginBiz.getTopCity().subscribe(new ObserverAdapter<HotCity>() {

            @Override
            public void onNext(HotCity hotCity) {
                if (hotCity == null) {
                    return;
                }
                // Each call appends names, so the list holds the hot cities from this one request
                // made in onCreate.
                for (CityEntity entity : hotCity.cityList) {
                    mHotCityList.add(entity.getName());
                }
                mHotCityAdapter.setHotCityData(mHotCityList);
            }
        });
    }

    private void initSearch() {
        mSearchView = findViewById(R.id.searchview);
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        // The search results start hidden until some text is typed.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text of only spaces counts as empty and hides the results, but the raw text is
                // still passed to bindQueryText.
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }
                mSearchFragment.bindQueryText(newText);
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When search results are showing, the first back press only closes them.
        if (isHideFragment()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.iv_close)
    public void close() {
        if (isHideFragment()) {
            return;
        }
        finish();
    }

    /**
     * Returns true when it had to hide visible search results: it clears the query without
     * submitting it and hides the fragment. Returns false when nothing was open.
     */
    private boolean isHideFragment() {
        if (!mSearchFragment.isHidden()) {
            mSearchView.setQuery(null, false);
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
            return true;
        }
        return false;
    }
}
