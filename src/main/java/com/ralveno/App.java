/*
 * Sets up process-wide state when the app starts and keeps it in static fields that screens read
 * and write: the Retrofit Api, the IWXAPI handle, the logged-in User and the current community,
 * building and room. onCreate must run before any of the helpers, because instance is set only
 * there and the login helpers pass it to PrefUtils. The User is cached in loginBean and also
 * stored as JSON in preferences. setLoginBean, refreshLoginData and exitLogin keep the cache, the
 * stored JSON and the static fields in step. setData copies a stored login into the fields at
 * start.
 */
package com.ralveno;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadSir;
import com.ralveno.http.Api;
import com.ralveno.http.cookie.SimpleCookieJar;
import com.ralveno.http.interceptor.BridgeInterceptor;
import com.ralveno.login.entity.User;
import com.ralveno.pageState.LoadingCallback;
import com.ralveno.pageState.LocationErrorCallBack;
import com.ralveno.pageState.NetWorkErrorCallBack;
import com.ralveno.push.PushHandler;
import com.ralveno.utils.CacheUtil;
import com.ralveno.utils.PrefUtils;
import com.ralveno.utils.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends Application {
    public static final String WX_APPID = "";
    public static final String WX_APPSecret = "";
    /**
     * Host of the absolute evaluation URLs in Api; requests to it go to the base URL's server.
     */
    private static final String REPORT_HOST = "report-app.example";
    /**
     * Preference keys: PREF_USER holds the User as JSON and PREF_TOKEN holds the bare token;
     * exitLogin blanks both.
     */
    private static final String PREF_USER = "user";
    private static final String PREF_TOKEN = "token";

    /**
     * Built once in onCreate and null before then, so callers such as CertificationBiz work only
     * after the Application has started.
     */
    public static Api api;
    public static IWXAPI wxApi;
    public static String CODE;
    /**
     * The current selection shown by screens. setData and refreshLoginData fill it from the login,
     * BuildingAdapter sets buildName and roomName on a tap, and exitLogin resets most of it to
     * empty.
     */
    public static String roomId = "";
    public static String projectId = "";
    public static String projectName = "";
    public static String projectName2 = "";
    public static String buildId = "";
    public static String buildName = "";
    public static String roomName = "";

    /**
     * Set in onCreate and null before it; getLoginBean and setLoginBean pass it to PrefUtils as
     * the Context.
     */
    private static App instance;
    /**
     * In-memory copy of the stored user. It is null both when no one is logged in and before the
     * first read; getLoginBean tells these apart by rereading preferences.
     */
    static User loginBean;
    /** Screens started and not yet stopped: those the user has. */
    private int activityCount;
    /**
     * A plain flag with a getter and a setter; nothing in this class reads it.
     */
    private boolean pushMessageOperation;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance and the preference helpers called further down,
        // setData among them, have a Context.
        instance = this;
        // MMKV must be initialised before any MMKV instance is opened, so this call stays ahead of
        // the code below.
        MMKV.initialize(this);
        // One Api serves the whole process. The URL comes from baseUrl(), so a malformed setting
        // throws here at start.
        api = createApi(baseUrl());
        // Registers the page-state callbacks once. Screens that use LoadSir start in
        // LoadingCallback and can switch to the network or location error state.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new NetWorkErrorCallBack())
                .addCallback(new LocationErrorCallBack())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        wxApi = WXAPIFactory.createWXAPI(this, WX_APPID, true);
        wxApi.registerApp(WX_APPID);
        PushHandler.initCloudChannel(this);
        PushHandler.registerChannel(this);
        PushHandler.registerService();
        // Restores the current community and room from a login kept from an earlier run; it
        // depends on instance, which is set above.
        setData();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Rises on start and falls on stop, so it counts the screens now started. Zero
                // means no screen is in the foreground.
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    /**
     * The backend's base URL: the "base_url" setting, which the system property "app.base_url" overrides.
     */
    private String baseUrl() {
        return System.getProperty("app.base_url", getString(R.string.base_url));
    }

    private static Api createApi(String baseUrl) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // URL. The parsed base also supplies the scheme, host and port used by the rewrite below.
        HttpUrl base = HttpUrl.get(baseUrl);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url();
                    // Requests to other hosts pass through untouched. For a REPORT_HOST request
                    // only the scheme, host and port are swapped for the base URL's, while the
                    // path and query are kept. For example, /eval/list?id=3 over https goes to the
                    // base host over http on port 8080 when the base uses http:8080. Any path in
                    // the base URL is not added.
                    if (!REPORT_HOST.equals(url.host())) {
                        return chain.proceed(chain.request());
                    }
                    // base.port() is never -1, because HttpUrl fills in 80 or 443 when the base
                    // names no port.
                    HttpUrl mapped = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(mapped).build());
                })
                .addInterceptor(new BridgeInterceptor())
                .cookieJar(new SimpleCookieJar())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Retrofit.baseUrl rejects a base whose path does not end in '/'. Gson maps the bodies
        // into the Api's types, and the RxJava2 adapter lets Api methods return the Observables
        // that the Biz classes compose.
        return new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                // Call callbacks on the main thread, as Retrofit gives them on Android (this JVM host would not).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static boolean isLogin() {
        // True when a user is cached or stored; the first call may read preferences.
        return getLoginBean() != null;
    }

    public static User getLoginBean() {
        // Reads the JSON only when nothing is cached. After exitLogin stores an empty string, each
        // call rereads preferences and gets null. A cached user is returned without checking
        // preferences again.
        if (loginBean == null) {
            String json = PrefUtils.getString(instance, PREF_USER, "");
            // Gson builds a new User from the stored JSON; JSON that does not parse throws
            // JsonSyntaxException here.
            loginBean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, User.class);
        }
        return loginBean;
    }

    /**
     * Keeps the user across restarts and stores its token for BridgeInterceptor.
     */
    public static void setLoginBean(User user) {
        loginBean = user;
        // Null clears the stored JSON, so the next cold start sees no login.
        PrefUtils.putString(instance, PREF_USER, user == null ? "" : new Gson().toJson(user));
        // The token is written only when present. A user with a null token, or a call with null,
        // leaves the earlier token in place, which is why exitLogin blanks it separately.
        if (user != null && user.token != null) {
            PrefUtils.putString(instance, PREF_TOKEN, user.token);
        }
    }

    /**
     * The project the logged-in user is certified in; empty when none.
     */
    public static String getProjectId() {
        User user = getLoginBean();
        return user == null || user.projectId == null ? "" : user.projectId;
    }

    public static String getRoomId() {
        // The user's own room wins. When the user is missing or has an empty roomId, the static
        // roomId is used; for example, user.roomId empty and App.roomId "r7" gives "r7".
        User user = getLoginBean();
        return user == null || TextUtils.isEmpty(user.roomId) ? roomId : user.roomId;
    }

    /**
     * 8–16 characters of digits, letters and symbols.
     */
    public static boolean isValid(String pwd) {
        // \x21-\x7E is printable ASCII without the space, and matches requires the whole string to
        // fit. So "abc12345" (8 characters) passes, while "abc 1234", a 17-character string and
        // any non-ASCII text fail.
        return pwd != null && Pattern.matches("[\\x21-\\x7E]{8,16}", pwd);
    }

    public static void refreshLoginData(String projectId, String roomId, String projectName) {
        // When logged in, the cached user is updated and stored again. The static fields are set
        // either way, so the choice shows even with no login.
        User user = getLoginBean();
        if (user != null) {
            user.projectId = projectId;
            user.roomId = roomId;
            user.projectName = projectName;
            setLoginBean(user);
        }
        App.projectId = projectId;
        App.roomId = roomId;
        App.projectName = projectName;
    }

    /**
     * Copies the stored login into the current community and room.
     */
    public static void setData() {
        User user = getLoginBean();
        // With no login there is nothing to copy, and the fields keep their current values.
        if (user == null) {
            return;
        }
        // Each value goes through Utils.getValidString before reaching the static fields;
        // projectName2 and buildName are not touched here.
        projectId = Utils.getValidString(user.projectId);
        roomId = Utils.getValidString(user.roomId);
        buildId = Utils.getValidString(user.buildId);
        projectName = Utils.getValidString(user.projectName);
    }

    public static void exitLogin() {
        // Preferences are cleared first (the user, then the token), then the static selection and
        // CacheUtil's house cache.
        setLoginBean(null);
        PrefUtils.putString(instance, PREF_TOKEN, "");
        roomId = "";
        projectId = "";
        projectName = "";
        projectName2 = "";
        buildId = "";
        CacheUtil.setAuthHouseCache(null);
    }

    /**
     * Kept by the lifecycle callbacks registered in onCreate; zero when no screen is started.
     */
    public int getActivityCount() {
        return activityCount;
    }

    public boolean isPushMessageOperation() {
        return pushMessageOperation;
    }

    public void setPushMessageOperation(boolean pushMessageOperation) {
        this.pushMessageOperation = pushMessageOperation;
    }
}
