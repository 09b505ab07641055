/*
 * Checks, without the backend, how the app's HTTP layer treats server answers and cookies.
 * CommonResponseTransformer unwraps a BaseBean: code "0" yields its data, and any other code
 * becomes a BizException with that code and message. ObserverAdapter.onError sends a 401 to the
 * login screen and clears the stored login, and shows another code's message as a toast.
 * SimpleCookieJar lets a later cookie of the same name replace the earlier one, and drops a cookie
 * that arrives already expired.
 */
package com.ralveno.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralveno.App;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.cookie.SimpleCookieJar;
import com.ralveno.http.entity.BaseBean;
import com.ralveno.http.exception.BizException;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.login.NewLoginActivity;
import com.ralveno.login.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {

    /**
     * Fills a BaseBean envelope by hand, so the transformer sees an exact code, message and data
     * without any request.
     */
    private static <T> BaseBean<T> bean(String code, String msg, T data) {
        BaseBean<T> bean = new BaseBean<>();
        bean.code = code;
        bean.msg = msg;
        bean.data = data;
        return bean;
    }

    @Test
    public void codeZeroGivesTheDataAndAnErrorCodeGivesABizException() {
        Observable.just(bean("0", "", "data"))
                .compose(new CommonResponseTransformer<>())
                .test().assertValue("data");
        // The data is null here; the cast only fixes the type parameter at String, so the result
        // type matches the first case.
        Observable.just(bean("10001", "房间不存在", (String) null))
                .compose(new CommonResponseTransformer<>())
                .test().assertError(e -> e instanceof BizException
                        && "10001".equals(((BizException) e).code) && "房间不存在".equals(e.getMessage()));
    }

    @Test
    public void a401SendsTheUserToLoginAndClearsTheLogin() {
        User user = new User();
        user.token = "t1";
        App.setLoginBean(user);

        // BizException takes the message first and the code second; the toast test below relies on
        // the same order.
        new ObserverAdapter<String>().onError(new BizException("token invalid", "401"));

        // The login screen is started from the application, so the application's shadow is where
        // its intent is recorded.
        Intent next = shadowOf(App.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(App.getLoginBean());
        assertEquals("登陆失效，请重新登陆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerCodeShowsItsMessage() {
        new ObserverAdapter<String>().onError(new BizException("验证码错误", "10002"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewCookieReplacesTheOldOneAndAnExpiredOneRemovesIt() {
        SimpleCookieJar jar = new SimpleCookieJar();
        HttpUrl url = HttpUrl.get("http://localhost/");
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "session=a")));
        // This cookie has the same name and URL as the first one, so the jar must keep just this
        // value.
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "session=b")));
        List<Cookie> sent = jar.loadForRequest(url);
        assertEquals(1, sent.size());
        assertEquals("b", sent.get(0).value());
        // Max-Age=0 marks the cookie as already expired, so saving it must remove the stored
        // session cookie.
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "session=b; Max-Age=0")));
        assertEquals(0, jar.loadForRequest(url).size());
    }
}
