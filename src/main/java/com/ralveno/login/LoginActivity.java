/*
 * Password sign-in screen that also offers guest entry, registration, password recovery and WeChat
 * authorization. onBtLoginClicked validates the phone and password and calls
 * LoginBiz.loginByUsername. It stores the returned User in App and then routes to community
 * selection or the main screen. The WeChat path is split in two: onLlWxLoginClicked only sends the
 * auth request, and the flow resumes when an "is_auth_login" string arrives on EventBus, after
 * which getAccessToken and getPersonMessage chain two HTTP calls. Other screens can close this one
 * by posting "closeLogin".
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.http.HttpCallBackListener;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.User;
import com.ralveno.utils.HttpUtil;
import com.ralveno.utils.InputMethodUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseToolBarActivity {


    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_register_account)
    TextView tvRegisterAccount;
    @BindView(R.id.ll_you_ke_login)
    LinearLayout llYouKeLogin;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean hideBack() {
        return true;
    }

    /**
     * App.exitLogin clears the stored login before the screen is shown. CLEAR_TASK combined with
     * NEW_TASK (the former needs the latter) drops every activity in the task, so Back cannot
     * return to a signed-in page.
     */
    public static void start(Context context) {
        App.exitLogin();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @OnClick(R.id.bt_login)
    public void onBtLoginClicked() {
        InputMethodUtils.hideSoftInput(edtCode);
        String phone = edtPhone.getText().toString().trim();
        String pwd = edtCode.getText().toString().trim();
        // The phone is checked before the password, so an empty or badly formed phone shows the
        // phone toast even when the password is also empty.
        if (!TextUtils.isEmpty(phone) && Utils.checkPhone(phone)) {
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.show("请输入密码");
                return;
            }

            LoginBiz.loginByUsername(phone, pwd)
                    .subscribe(new ObserverAdapter<User>() {
                        @Override
                        public void onNext(User user) {
                            App.setLoginBean(user);

                            // A user with an empty projectId goes to ChooseCommunityActivity.
                            // Otherwise projectId, roomId and buildId are copied into App before
                            // MainActivity starts. This screen finishes in either case.
                            if (TextUtils.isEmpty(user.projectId)) {
                                ChooseCommunityActivity.start(LoginActivity.this);
                            } else {
                                App.projectId = user.projectId;
                                App.roomId = user.roomId;
                                App.buildId = user.buildId;
                                MainActivity.start(LoginActivity.this);
                            }
                            finish();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        } else {
            ToastUtil.show("请输入正确的手机号");
        }
    }

    @OnClick(R.id.tv_forget_pwd)
    public void onTvForgetPwdClicked() {
        FindPwdActivity.start(this);
    }

    @OnClick(R.id.tv_register_account)
    public void onTvRegisterAccountClicked() {
        RegisterActivity.start(this);
    }

    /**
     * Guest entry sends no login request and stores no user; it only opens community selection and
     * finishes this screen.
     */
    @OnClick(R.id.ll_you_ke_login)
    public void onLlYouKeLoginClicked() {
        ChooseCommunityActivity.start(this);
        finish();
    }

    @OnClick(R.id.ll_wx_login)
    public void onLlWxLoginClicked() {
        // This only sends the authorization request through App.wxApi and does not wait for the
        // reply. The flow continues only when the reply comes back as the "is_auth_login" event
        // handled by onEvent.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        App.wxApi.sendReq(req);
    }

    /**
     * 根据返回来的code获取accessToken
     */
    public void getAccessToken() {
        // The token request is built from App.WX_APPID, App.WX_APPSecret and App.CODE, so App.CODE
        // must already hold the authorization code when "is_auth_login" is posted.
        HttpUtil.sendHttpRequest("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + App.WX_APPID + "&secret=" +
                App.WX_APPSecret + "&code=" + App.CODE + "&grant_type=authorization_code", new HttpCallBackListener() {

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when a key is absent. A reply without openid
                    // or access_token therefore lands in the catch, and the profile request is
                    // never made; an empty openid also stops it.
                    String openid = jsonObject.getString("openid");
                    String access_token = jsonObject.getString("access_token");
                    if (!openid.equals(""))
                        getPersonMessage(access_token, openid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "通过code获取数据没有成功");
            }
        });
    }

    /**
     * 获取用户的信息
     */
    private void getPersonMessage(String access_token, String openid) {
        // Second request of the chain, made with the token and openid that getAccessToken parsed
        // from its reply.
        HttpUtil.sendHttpRequest("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token
                + "&openid=" + openid, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.getString("openid");
                    jsonObject.getString("unionid");
                    jsonObject.getString("headimgurl");
                    jsonObject.getString("nickname");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "通过openid获取数据没有成功");
            }
        });
    }

    /**
     * Returning true opts this screen into the base class's EventBus handling, which onEvent
     * relies on to receive posts.
     */
    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * Runs on the main thread whichever thread posted, so finish and the start of getAccessToken
     * happen on the UI thread. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if ("is_auth_login".equals(message)) {
            getAccessToken();
        } else if ("closeLogin".equals(message)) {
            finish();
        }
    }

    /**
     * false means edtCode is masked. Each tap on iv_pwd flips it, switches the input type and
     * swaps the eye icon to match.
     */
    private boolean flag = false;

    @OnClick(R.id.iv_pwd)
    public void onViewClicked() {
        flag = !flag;
        if (flag) {
            edtCode.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            edtCode.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (flag) {
            ivPwd.setImageResource(R.drawable.show_pwd);
        } else {
            ivPwd.setImageResource(R.drawable.hide_pwd);
        }

        // Changing the input type moves the caret, so it is put back at the end of the typed text.
        runOnUiThread(() -> edtCode.setSelection(edtCode.getText().toString().length()));
    }
}
