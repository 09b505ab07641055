/*
 * Calls LoginBiz directly against the Backend test server, with no screens. An SMS code login
 * returns a User with a token, and once that user is stored with App.setLoginBean, userInfo
 * answers for the same mobile. A wrong code fails with code "10002", and userInfo then fails with
 * "401" while no one is logged in. Backend.await waits on each TestObserver before its values or
 * error are checked.
 */
package com.ralveno.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.http.exception.BizException;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginBizTest {
    private static final String MOBILE = "13800000001";

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void smsLoginGivesATokenThatTheNextCallSends() throws Exception {
        Backend.await(LoginBiz.sendVerifyVcode(MOBILE).test()).assertComplete();
        String code = Backend.server.lastSmsCode(MOBILE);
        User user = Backend.await(LoginBiz.loginByVerifyCode(MOBILE, code).test()).values().get(0);
        assertNotNull(user.token);
        // Storing the returned user is what lets the next userInfo call be made as this account.
        App.setLoginBean(user);

        User info = Backend.await(LoginBiz.userInfo().test()).values().get(0);
        assertEquals(MOBILE, info.mobile);
    }

    @Test
    public void aWrongCodeIsRefusedAndNoOneIsLoggedIn() throws Exception {
        Backend.await(LoginBiz.sendVerifyVcode(MOBILE).test()).assertComplete();
        // The wrong code is whichever of two fixed codes differs from the one actually sent, so it
        // never matches by accident.
        String wrong = "000000".equals(Backend.server.lastSmsCode(MOBILE)) ? "111111" : "000000";
        Backend.await(LoginBiz.loginByVerifyCode(MOBILE, wrong).test())
                .assertError(e -> e instanceof BizException && "10002".equals(((BizException) e).code));
        Backend.await(LoginBiz.userInfo().test())
                .assertError(e -> e instanceof BizException && "401".equals(((BizException) e).code));
        assertFalse(App.isLogin());
    }
}
