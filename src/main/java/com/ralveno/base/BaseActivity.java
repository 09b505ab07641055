/*
 * Abstract base for the app's screens, with the start-up and tear-down steps done in a fixed
 * order. In onCreate, optional full-screen flags are applied first, then the layout from
 * getLayoutId is set unless loadLayout says no. Views are then bound with ButterKnife, EventBus
 * registration happens if opted in, a SubscriptionManager is created and the status bar is styled.
 * onDestroy disposes every Rx subscription collected through addSubscription and undoes the
 * EventBus registration. Subclasses change this flow only by overriding the boolean hooks.
 */
package com.ralveno.base;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.ralveno.R;
import com.ralveno.http.manager.SubscriptionManager;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Filled from the runtime subclass's simple name, so a subclass ApplyValidActivity gets
     * "ApplyValidActivity" without setting it.
     */
    public String TAG;
    public int index = 1;
    public int size = 10;
    public final int DELAY_MILLIS = 200;
    protected SubscriptionManager subscriptionManager;


    public BaseActivity() {
        TAG = getClass().getSimpleName();
    }

    public abstract int getLayoutId();

    public boolean fullScreen() {
        return false;
    }

    public boolean openEventBus() {
        return false;
    }

    public boolean loadLayout() {
        return true;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Android requires requestWindowFeature before any content is added, which is why this
        // block runs before setContentView.
        if (fullScreen()) {
            //全屏
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if (loadLayout()) {
            setContentView(getLayoutId());
        }

        // Binding runs after setContentView so the bound views can be found, and it still runs
        // when loadLayout returns false.
        ButterKnife.bind(this);
        if (openEventBus()) {
            EventBus.getDefault().register(this);
        }
        subscriptionManager = new SubscriptionManager();

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        if (subscriptionManager != null) {
            subscriptionManager.removeAllSubscription();
        }
        // openEventBus must give the same answer here as in onCreate, so that register and
        // unregister pair up.
        if (openEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Only valid after onCreate has run, because subscriptionManager is null until then.
     */
    public void addSubscription(Disposable disposable) {
        subscriptionManager.addSubscription(disposable);
    }

    public String getValue(TextView textView) {
        return textView.getText().toString();
    }
}
