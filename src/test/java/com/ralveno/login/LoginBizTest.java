/*
 * Runs LoginBiz's calls against the in-process backend. It covers an SMS login whose token a later
 * user-info call carries, a wrong code that logs no one in, and a password login whose password
 * must travel in the form body. The tests share App's static login state and App.api, so the test
 * that swaps App.api puts it back in a finally block.
 */
package com.ralveno.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.http.Api;
import com.ralveno.http.exception.BizException;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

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
        // The backend keeps the last code it issued for each mobile, so the test logs in with the
        // real code instead of guessing it.
        String code = Backend.server.lastSmsCode(MOBILE);
        User user = Backend.await(LoginBiz.loginByVerifyCode(MOBILE, code).test()).values().get(0);
        assertNotNull(user.token);
        // Making the user current is what lets userInfo carry the token; the mobile it answers
        // with shows the token was accepted.
        App.setLoginBean(user);

        User info = Backend.await(LoginBiz.userInfo().test()).values().get(0);
        assertEquals(MOBILE, info.mobile);
    }

    @Test
    public void aWrongCodeIsRefusedAndNoOneIsLoggedIn() throws Exception {
        Backend.await(LoginBiz.sendVerifyVcode(MOBILE).test()).assertComplete();
        // Chooses a code sure to differ from the issued one: "000000", or "111111" when "000000"
        // was issued.
        String wrong = "000000".equals(Backend.server.lastSmsCode(MOBILE)) ? "111111" : "000000";
        Backend.await(LoginBiz.loginByVerifyCode(MOBILE, wrong).test())
                .assertError(e -> e instanceof BizException && "10002".equals(((BizException) e).code));
        // The failed login made no user current, so the user-info call is answered with code 401.
        Backend.await(LoginBiz.userInfo().test())
                .assertError(e -> e instanceof BizException && "401".equals(((BizException) e).code));
        assertFalse(App.isLogin());
    }

    @Test
    public void aPasswordLoginSendsThePasswordInTheBodyAndNotInTheAddress() throws Exception {
        List<Request> sent = new ArrayList<>();
        Api api = App.api;
        Retrofit retrofit = Backend.retrofit();
        // Rebuilds the app's Retrofit around a copy of its OkHttpClient with a recording
        // interceptor added; the base URL and converters are kept, and only the client differs.
        App.api = retrofit.newBuilder().client(((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build()).build().create(Api.class);
        try {
            assertNotNull(Backend.login("13800000001", "abc12345").token);
        } finally {
            App.api = api;
        }
        // The first recorded request is the login. The password must not be a query parameter and
        // must be the form body's first field.
        assertNull(sent.get(0).url().queryParameter("password"));
        assertEquals("password", ((FormBody) sent.get(0).body()).name(0));
    }
}
