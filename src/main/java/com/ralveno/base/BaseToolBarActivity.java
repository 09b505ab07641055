/*
 * Base for activities with an optional shared toolbar. onCreate runs a fixed sequence: read intent
 * data, then inflate and set the subclass layout and bind its views. It then optionally registers
 * EventBus and configures the toolbar when the layout contains one. It optionally wraps the
 * content in LoadSir, applies the default status bar style unless the subclass customizes it, and
 * observes network state. Each step is steered by an overridable hook with a default, so a
 * subclass overrides only what it changes.
 */
package com.ralveno.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralveno.R;
import com.ralveno.http.networkmanager.NetState;
import com.ralveno.pageState.LoadingCallback;
import com.ralveno.pageState.NetWorkErrorCallBack;

import me.hgj.jetpackmvvm.network.manager.NetworkStateManager;

import org.greenrobot.eventbus.EventBus;

/**
 * toolbar标题
 */
public abstract class BaseToolBarActivity extends AppCompatActivity {
    private View contentView;
    public int index = 1; //页码
    public int size = 10; // 页容量
    public final int DELAY_MILLIS = 200;
    public String TAG = getClass().getSimpleName();
    /**
     * 错误切换
     */
    protected LoadService<Integer> mBaseLoadService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view work, so subclasses can store intent values before the layout,
        // toolbar or title are set up.
        getDataFromIntent();
        // 布局
        contentView = View.inflate(this, getLayoutId(), null);
        setContentView(contentView);

        // Binding must follow setContentView, because it searches the activity's content for the
        // views.
        ButterKnife.bind(this);

        if (openEventBus()) {
            //注册事件
            EventBus.getDefault().register(this);
        }
         /*--- 绑定 toolBar 布局 头---*/
        initTitle();
        /*--- 绑定 toolBar 布局 尾---*/

        /*--- 绑定 LoadSir 布局 头---*/
        initLoadSir();
        /*--- 绑定 LoadSir 布局 尾---*/
         /*--- 设置沉浸式 头---*/
        initImmersionBar();
         /*--- 设置沉浸式 尾---*/

        //初始化网络状态管理器
        initNetworkStateManager();
    }

    /**
     * 标题栏返回
     */
    protected void clickBack() {
        finish();
    }

    private void initTitle() {
        //公用 toolBar 布局
        RelativeLayout relativeLayout = findViewById(R.id.rl_toolbar);
        // Layouts without the rl_toolbar container skip all toolbar setup. When it is present, the
        // back, title and right icon views must also exist.
        if (relativeLayout == null) {
            return;
        }
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_right_icon = findViewById(R.id.iv_right_icon);
        tv_title.setText(getCurrentTitle());

        /*--- 绑定监听事件 头---*/
        if (openBack()) {
            // When openBack is false, no listener is set here.
            iv_back.setOnClickListener(view -> clickBack());
        }
        /*--- 绑定监听事件 尾---*/

        /*--- 加载toolBar 布局 头---*/
        relativeLayout.setBackgroundColor(getResources().getColor(getToolBarColor()));

        if (isWhiteStyle()) {
            tv_title.setTextColor(Color.WHITE);
            iv_back.setImageResource(R.drawable.icon_white_toobar_back);
        }
        // The right icon is handed to the hook so a subclass can configure it; the hook's return
        // value decides whether the icon shows.
        boolean setTitleRight = isSetTitleRight(iv_right_icon);
        iv_right_icon.setVisibility(setTitleRight ? View.VISIBLE : View.GONE);
        // hideBack controls only visibility; the click listener above is still attached when
        // openBack is true.
        iv_back.setVisibility(hideBack() ? View.GONE : View.VISIBLE);

    }

    private void initLoadSir() {
        if (registerLoadSir()) {
            // Registration happens only when the subclass opts in; otherwise mBaseLoadService
            // stays null.
            mBaseLoadService = LoadSir.getDefault().register(contentView,
                    (Callback.OnReloadListener) v -> {
                        //点击重试的逻辑
                        mBaseLoadService.showCallback(LoadingCallback.class);
                        // A retry first switches to the loading page, then leaves the refetch to
                        // the subclass.
                        onNetReload(v);
                    }, (Convertor<Integer>) code -> {
                        // Code 0 maps to content, 1 to the network error page, and any other code
                        // to content.
                        Class<? extends Callback> status = SuccessCallback.class;
                        if (code == 0) {
                            status = SuccessCallback.class;
                        } else if (code == 1) {
                            status = NetWorkErrorCallBack.class;
                        }
                        return status;
                    });
        }
    }

    private void initImmersionBar() {
        if (!customImmersionBar()) {
            // Default style: a white status bar with dark icons, and content fitted to the system
            // windows.
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    private void initNetworkStateManager() {
        // Each emitted NetState is forwarded to onNetworkStateChanged, with observation scoped
        // through observeInActivity using this activity as owner.
        NetworkStateManager.Companion_2.getInstance().getMNetworkStateCallback().observeInActivity(this, new Observer<NetState>() {
            @Override
            public void onChanged(NetState state) {
                BaseToolBarActivity.this.onNetworkStateChanged(state);
            }
        });
    }

    /**
     * 是否使用EventBus  默认不使用
     *
     * @return false
     */
    protected boolean openEventBus() {
        return false;
    }

    protected boolean isWhiteStyle() {
        return false;
    }

    protected boolean isSetTitleRight(ImageView iv) {
        return false;
    }

    protected boolean hideBack() {
        return false;
    }

    /**
     * false leaves iv_back to the subclass's own click handler instead of finish().
     */
    protected boolean openBack() {
        return true;
    }

    /**
     * 是否需要自定义沉浸式
     *
     * @return false 为不需要
     */
    protected boolean customImmersionBar() {
        return false;
    }

    protected String getCurrentTitle() {
        return "";
    }

    protected int getToolBarColor() {
        return R.color.white;
    }

    protected void getDataFromIntent() {
    }

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        // This check uses the same openEventBus hook as onCreate, so the hook must return a stable
        // value for registration and unregistration to pair.
        if (openEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 是否注册LoadSir
     */
    protected boolean registerLoadSir() {
        return false;
    }

    /**
     * 网络状态更新回调
     */
    protected void onNetworkStateChanged(NetState netState) {
    }

    /**
     * LoadSir 点击重试回调
     */
    protected void onNetReload(View v) {

    }


}
