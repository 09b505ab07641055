/*
 * Base for fragments that inflate a subclass layout, bind its views, and run initData once per
 * view lifetime. initData waits until the view exists and the fragment counts as visible.
 * Visibility comes from setUserVisibleHint, or is assumed at view creation when isAlone returns
 * true. Both onCreateView and setUserVisibleHint call lazyLoad, and whichever call first finds the
 * conditions met triggers the load. onDestroyView resets the flags, so a recreated view loads
 * again. Subclasses may opt in to EventBus registration and to a LoadSir wrapper that switches
 * between content, error and loading pages.
 */
package com.ralveno.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralveno.pageState.LoadingCallback;
import com.ralveno.pageState.NetWorkErrorCallBack;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    /**
     * Bundle key under which the hidden state survives recreation.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    public Context mContext;
    public int index = 1; //页码
    public int size = 10; // 页容量
    public final int DELAY_MILLIS = 200;
    public String TAG = getClass().getSimpleName();
    protected boolean isVisible;
    /**
     * 是否加载完成
     * 当执行完 oncreatView,View的初始化在这里面执行,此时置为true
     */
    protected boolean isPrepare;
    /**
     * 是否加载过
     */
    protected boolean isLoad;
    /**
     * 错误切换
     */
    protected LoadService<Integer> mBaseLoadService;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // openEventBus() must return the same value here and in onDestroy(), or registration and
        // unregistration will not pair.
        if (openEventBus()) {
            // 注册事件处理
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments reach getParams before super.onCreate, so subclasses read them before any
            // view is created.
            getParams(bundle);
        }
        if (savedInstanceState != null) {
            // 恢复保存的显示/隐藏状态
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            // After recreation the saved flag is reapplied in a transaction, so the fragment
            // returns in the hidden or shown state it had when saved.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are bound before isPrepare becomes true, so initData always sees bound fields.
        ButterKnife.bind(this, view);
        isPrepare = true;
        if (isAlone()) {
            isVisible = true;
        }
        View childView = view;
        if (registerLoadSir()) {
            // The LoadSir layout wraps the inflated view and is returned as the fragment's root in
            // its place.
            childView = initLoadSir(view);
        } else {
            childView = view;
        }
        // Example: an isAlone fragment has isVisible and isPrepare true at this point and loads at
        // once. A fragment that is not alone and not yet shown waits for setUserVisibleHint(true).
        lazyLoad();
        return childView;
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Records whether the fragment is hidden; onCreate reads this back after recreation.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
        super.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Clearing isLoad lets initData run again when the view is recreated. Setting isPrepare to
        // false stops setUserVisibleHint from loading while there is no view.
        isLoad=false;
        isPrepare = false;
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (openEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 是否参与用户交互
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        lazyLoad();
    }

    /**
     * 懒加载判断资源是否加载
     */
    public void lazyLoad() {
        // All three conditions must hold: visible, view created, and not yet loaded for this view.
        if (isVisible && isPrepare && !isLoad) {
            isLoad = true;
            initData();
        }
    }

    /**
     * 是否注册LoadSir, 默认否
     */
    public boolean registerLoadSir() {
        return false;
    }

    /**
     *
     *  onNetReload(View v) 是在LoadSir注册的时候Callback点击重试按钮所回调的方法
     *  当网络框架加载数据错误时重新请求数据操作
     */
    public void onNetReload(View v) {

    }

    /**
     * 注册LoadSir  ，在显示View的方法中调用加载回调页面
     */
    private View initLoadSir(View view) {
        // A retry tap first shows the loading page, then asks the subclass to fetch again through
        // onNetReload.
        mBaseLoadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) v -> {
            //点击重试的逻辑
            mBaseLoadService.showCallback(LoadingCallback.class);
            onNetReload(v);
        }, (Convertor<Integer>) code -> {
            // Maps the Integer status code to a page: 0 is content, 1 is the network error page,
            // and any other code falls back to content.
            Class<? extends Callback> status = SuccessCallback.class;
            if (code == 0) {
                status = SuccessCallback.class;
            } else if (code == 1) {
                status = NetWorkErrorCallBack.class;
            }
            return status;
        });
        return mBaseLoadService.getLoadLayout();
    }

    /**
     * 是否注册EventBus，默认不注册
     *
     * @return false
     */
    protected boolean openEventBus() {
        return false;
    }

    /**
     * 是否独立显示，true时创建视图后直接视为可见，false时由setUserVisibleHint决定
     */

    public abstract boolean isAlone();

    /**
     * @description getParams 获取数据
     **/
    public abstract void getParams(Bundle bundle);

    /**
     * @description 初始化控件数据
     **/
    public abstract void initData();

    /**
     * @description 设置页面 布局
     **/
    public abstract int getLayoutId();

}
