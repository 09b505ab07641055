/*
 * Runs the account flows end to end under Robolectric against the Backend test server. It covers
 * SMS sign-up, password login and restart, password reset, logout and stale-login handling,
 * profile editing, the older phone check, and a password change from the profile. The type and
 * click helpers change a view and then idle the main looper, so listeners and posted work run
 * before the next step. Backend.settle waits for network results, and Backend.next checks and
 * returns the next started activity. Codes are read back from the server with lastSmsCode, and
 * tests that change a password end by calling Backend.login with the new one.
 */
package com.ralveno.login;

import static com.ralveno.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.SplashActivity;
import com.ralveno.home.MainTabs;
import com.ralveno.home.fragment.MeFragment;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.User;
import com.ralveno.utils.PrefUtils;
import com.ralveno.widget.ExitLoginDialog;
import com.ralveno.widget.LoginGuideDialog;

import com.google.gson.JsonObject;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        // setText fires text watchers, but work they post waits on the looper. Idling runs it, for
        // example the code screen checking a code that was typed without any tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles after the tap so posted work, such as starting the next activity or showing a
        // toast, has happened before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs a new number up as the SMS login does, with a password. */
    static void signUp(String mobile, String password) throws Exception {
        // Goes through LoginBiz with no screens. Each call is awaited before the next, because the
        // code must exist before it is read and the code login comes before registering with it.
        Backend.await(LoginBiz.sendVerifyVcode(mobile).test());
        String code = Backend.server.lastSmsCode(mobile);
        Backend.await(LoginBiz.loginByVerifyCode(mobile, code).test());
        Backend.await(LoginBiz.registerByVerifyCode(mobile, password, code).test()).assertComplete();
    }

    @Test
    public void aNewNumberSignsUpByCodeSetsAPasswordAndChoosesItsCommunity() throws Exception {
        String mobile = "13900000021";
        NewLoginActivity login = Robolectric.setupActivity(NewLoginActivity.class);
        type(login, R.id.et_phone, mobile);
        click(login, R.id.tv_getCode);
        // The agreement must be accepted before a code is sent. The first tap only toasts.
        assertEquals("请先同意相关协议", toast());
        click(login, R.id.tv_agreement);
        click(login, R.id.tv_getCode);
        Backend.settle();
        VerificationCodeActivity verify = Backend.next(login, VerificationCodeActivity.class);
        // The number is shown in groups of three, four and four digits.
        assertEquals("139 0000 0021", ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());

        String code = Backend.server.lastSmsCode(mobile);
        int toasts = ShadowToast.shownToastCount();
        // The wrong code is whichever of two fixed codes differs from the real one, so it can
        // never match by chance.
        type(verify, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        Backend.settle();
        assertEquals("验证码错误", toast());
        // Exactly one new toast proves the typed wrong code was checked once and not twice.
        assertEquals("one code, one check", toasts + 1, ShadowToast.shownToastCount());
        type(verify, R.id.et_code, code);
        Backend.settle();
        SettingPasswordActivity setPwd = Backend.next(verify, SettingPasswordActivity.class);
        // Seven characters falls below the 8 to 16 rule, so saving is refused with that toast. The
        // eight-character password then passes.
        type(setPwd, R.id.et_pwd, "abc1234");
        click(setPwd, R.id.tv_confirm);
        assertEquals("密码为8-16位字符，仅可包含数字、字母或符号", toast());
        type(setPwd, R.id.et_pwd, "abc12345");
        click(setPwd, R.id.tv_confirm);
        Backend.settle();
        Backend.next(setPwd, ChooseCommunityActivity.class);
        // Sign-up ends logged in on the community choice screen.
        assertTrue(App.isLogin());
        Backend.login(mobile, "abc12345");
    }

    @Test
    public void anOwnerLogsInByPasswordToTheHomeAndStaysLoggedInAfterARestart() throws Exception {
        NewLoginActivity login = Robolectric.setupActivity(NewLoginActivity.class);
        click(login, R.id.tv_login_account);
        assertEquals("请先同意相关协议", toast());
        click(login, R.id.tv_agreement);
        click(login, R.id.tv_login_account);
        AccountLoginActivity account = Backend.next(login, AccountLoginActivity.class);
        type(account, R.id.et_phone, "13800000001");
        // A password one character off is refused with the wrong-password toast.
        type(account, R.id.et_pwd, "abc12346");
        click(account, R.id.tv_login);
        Backend.settle();
        assertEquals("密码错误", toast());
        type(account, R.id.et_pwd, "abc12345");
        click(account, R.id.tv_login);
        Backend.settle();
        Backend.next(account, MainActivity.class);
        // A password login sets App.roomId to the account's current room.
        assertEquals("1001-1-101", App.roomId);

        App app = (App) RuntimeEnvironment.getApplication();
        // Running onCreate again stands in for a restart. The agreement flag is then stored so the
        // splash screen goes on to MainActivity, with the same roomId as before.
        app.onCreate();
        PrefUtils.putBoolean(app, "agreement_accepted", true);
        Backend.next(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
        assertEquals("1001-1-101", App.roomId);
    }

    @Test
    public void aForgottenPasswordIsResetByCodeAndLogsIn() throws Exception {
        String mobile = "13900000041";
        // Signs up first so the number has a password to forget.
        signUp(mobile, "first123");
        AccountLoginActivity account = Robolectric.setupActivity(AccountLoginActivity.class);
        click(account, R.id.tv_forget_pwd);
        InputPhoneActivity input = Backend.next(account, InputPhoneActivity.class);
        type(input, R.id.et_phone, mobile);
        click(input, R.id.tv_next_step);
        Backend.settle();
        VerificationCodeActivity verify = Backend.next(input, VerificationCodeActivity.class);
        type(verify, R.id.et_code, Backend.server.lastSmsCode(mobile));
        // Typing the code alone opens UpdatePwdActivity.
        UpdatePwdActivity update = Backend.next(verify, UpdatePwdActivity.class);
        Backend.settle();
        // Even after settling, verifying the code starts no second screen.
        assertNull("one code, one screen", shadowOf(verify).getNextStartedActivity());
        type(update, R.id.et_old_pwd, "second12");
        type(update, R.id.et_new_pwd, "second13");
        click(update, R.id.tv_save);
        // The two fields must hold the same password. Different values toast and leave the user on
        // the screen.
        assertEquals("两次输入密码不一致,请重新输入", toast());
        type(update, R.id.et_new_pwd, "second12");
        click(update, R.id.tv_save);
        Backend.settle();
        // The reset ends logged in as that number, on the community choice screen.
        Backend.next(update, ChooseCommunityActivity.class);
        assertEquals(mobile, App.getLoginBean().mobile);
        Backend.login(mobile, "second12");
    }

    /**
     * Builds the home screen, waits for its requests, then moves to tab 2, where the MeFragment is
     * shown.
     */
    static MainActivity meTab() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Backend.settle();
        Backend.tab(main, 2);
        return main;
    }

    static Dialog press(Class<? extends Dialog> type, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing dialog also fails here, because isInstance(null) is false.
        assertTrue(type.isInstance(dialog) && dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void loggingOutLeadsToLoginAndSoDoLoggedOutProfileAndAStaleLogin() throws Exception {
        Backend.login("13800000001", "abc12345");
        // The controller is kept so the screen can later be paused and resumed like a real return
        // to it.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        Backend.settle();
        Backend.tab(main, 2);
        View me = MainTabs.tab(main, MeFragment.class);
        assertFalse(text(me, R.id.tv_name).isEmpty());
        click(main, R.id.rl_login);
        press(ExitLoginDialog.class, R.id.tv_ok);
        Backend.next(main, NewLoginActivity.class);
        assertFalse(App.isLogin());
        // Pausing and resuming makes the Me tab refresh from the now empty login, blanking the
        // name and bill amount.
        screen.pause().resume();
        assertEquals("", text(me, R.id.tv_name));
        assertEquals("", text(me, R.id.tv_bill_price));
        click(main, R.id.rl_profile);
        // Opening the profile while logged out shows the login guide dialog, whose confirm leads
        // to the login screen.
        press(LoginGuideDialog.class, R.id.tv_ok);
        Backend.next(main, NewLoginActivity.class);

        User stale = new User();
        stale.token = "stale";
        // A token the server does not know makes the profile request fail with 401. That yields
        // the re-login toast, a login screen started from the application, and no stored login.
        App.setLoginBean(stale);
        Robolectric.setupActivity(UserInfoActivity.class);
        Backend.settle();
        assertEquals("登陆失效，请重新登陆", toast());
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.isLogin());
    }

    @Test
    public void theProfileShowsAndSavesNicknameGenderEmailAndANewAvatar() throws Exception {
        String mobile = "13900000053";
        signUp(mobile, "first123");
        Backend.login(mobile, "first123");
        MainActivity main = meTab();
        click(main, R.id.rl_profile);
        UserInfoActivity info = Backend.next(main, UserInfoActivity.class);
        // A new account's default nickname ends with the number's last four digits, so 13900000053
        // gives 用户0053. An empty email shows the hint instead.
        assertEquals("用户0053", text(info, R.id.tv_name));
        assertEquals("", text(info, R.id.et_email));
        assertEquals("未填写", ((TextView) info.findViewById(R.id.et_email)).getHint().toString());

        type(info, R.id.tv_name, "小明");
        type(info, R.id.et_email, "xm@example.com");
        // This gender choice is saved as 2 on the server.
        click(info, R.id.iv_check2);
        click(info, R.id.civ_avatar);
        // Backend.album supplies a picked image. After saving, headImg is a URL under the server's
        // files path, showing the upload happened before the profile save.
        Backend.album(info);
        click(info, R.id.bt_save);
        Backend.settle();
        assertEquals("修改成功", toast());

        JsonObject u = Backend.server.state().userByMobile(mobile);
        assertEquals("小明", u.get("nickName").getAsString());
        assertEquals("xm@example.com", u.get("email").getAsString());
        assertEquals(2, u.get("gender").getAsInt());
        assertTrue(u.get("headImg").getAsString().startsWith(Backend.server.baseUrl() + "files/"));
    }

    /** The older phone check, started on its own, sends a code, counts down, and closes once the code is right. */
    @Test
    public void theOlderPhoneCheckSendsACodeAndClosesOnceItIsRight() throws Exception {
        String mobile = "13900000081";
        ValidPhoneActivity valid = Robolectric.setupActivity(ValidPhoneActivity.class);
        type(valid, R.id.edt_phone, mobile);
        click(valid, R.id.tv_getCode);
        Backend.settle();
        // After sending, the button shows the countdown text instead of its label.
        assertTrue(text(valid, R.id.tv_getCode).endsWith("秒后可重新获取验证码"));
        type(valid, R.id.edt_code, Backend.server.lastSmsCode(mobile));
        click(valid, R.id.bt_login);
        Backend.settle();
        // A correct code closes the screen.
        assertTrue(valid.isFinishing());
    }

    @Test
    public void aLoggedInUserChangesThePasswordByCodeFromTheProfile() throws Exception {
        String mobile = "13900000054";
        signUp(mobile, "first123");
        Backend.login(mobile, "first123");
        // Opened directly while logged in, so the account's own number is used and none is typed.
        UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
        Backend.settle();
        click(info, R.id.rl_update_pwd);
        IdentityCertificationActivity identity = Backend.next(info, IdentityCertificationActivity.class);
        // Verifying sends a code to the logged-in number and opens the code screen. Typing that
        // code then opens UpdatePwdActivity.
        click(identity, R.id.tv_verify);
        Backend.settle();
        VerificationCodeActivity verify = Backend.next(identity, VerificationCodeActivity.class);
        type(verify, R.id.et_code, Backend.server.lastSmsCode(mobile));
        UpdatePwdActivity update = Backend.next(verify, UpdatePwdActivity.class);
        type(update, R.id.et_old_pwd, "second12");
        type(update, R.id.et_new_pwd, "second12");
        click(update, R.id.tv_save);
        Backend.settle();
        // A profile password change returns to UserInfoActivity rather than the community choice.
        Backend.next(update, UserInfoActivity.class);
        Backend.login(mobile, "second12");
    }
}
