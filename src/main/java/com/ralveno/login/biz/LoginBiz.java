/*
 * Wraps the app's remote API for login, registration, password, profile, feedback and city calls
 * as RxJava Observables. Each method builds the arguments and calls the matching App.api method.
 * It then composes CommonResponseTransformer and ThreadTransFormer in that order, so the
 * Observable a caller gets carries the payload type, such as User or Empty. Passwords always go
 * through Utils.string2MD5 first, so no method here sends the entered password text itself.
 */
package com.ralveno.login.biz;

import com.ralveno.App;
import com.ralveno.city.bean.HotCity;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.http.transformer.ThreadTransFormer;
import com.ralveno.login.entity.CommunityRoot;
import com.ralveno.login.entity.User;
import com.ralveno.utils.Utils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginBiz {

    /**
     * 密码登录
     */
    public static Observable<User> loginByUsername(String mobile, String password) {
        // The password is hashed before sending, and the third argument 1 goes to the API as
        // given.
        return App.api.loginByUsername(mobile, Utils.string2MD5(password),1)
                .compose(new CommonResponseTransformer<User>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * 忘记密码更新密码
     */
    public static Observable<Empty> forgotPassword(String mobile, String password, String vcode) {
        // The fields are sent as a map: mobile, hashed password, code and a source of 1.
        // registerByVcode and settingPassword build the same four keys.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", Utils.string2MD5(password));
        map.put("vcode", vcode);
        map.put("source", 1);
        return App.api.forgotPassword(map)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<CommunityRoot> projectList(String projectId) {
        return App.api.projectList(projectId)
                .compose(new CommonResponseTransformer<CommunityRoot>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * sendVcode, sendFindVcode and sendVerifyVcode take only the mobile and differ only in which
     * API method they call.
     */
    public static Observable<Empty> sendVcode(String mobile) {
        return App.api.sendVcode(mobile)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<Empty>());
    }

    /**
     * 发送找回密码验证码
     */
    public static Observable<Empty> sendFindVcode(String mobile) {
        return App.api.sendFindVcode(mobile)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<Empty>());
    }

    /**
     * 使用验证码注册
     */
    public static Observable<Empty> registerByVcode(String mobile, String password, String vcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", Utils.string2MD5(password));
        map.put("vcode", vcode);
        map.put("source", 1);
        return App.api.registerByVcode(map)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<Empty>());
    }

    /**
     * 验证手机号
     */
    public static Observable<Empty> verifyMobile(String mobile, String vcode) {
        // Unlike the password flows, no password key is put in. Only mobile, code and source 1 go
        // out.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("vcode", vcode);
        map.put("source", 1);
        return App.api.verifyMobile(map)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<Empty>());
    }

    /**
     * 设置密码
     */
    public static Observable<Empty> settingPassword(String mobile, String password, String vcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", Utils.string2MD5(password));
        map.put("vcode", vcode);
        map.put("source", 1);
        return App.api.settingPassword(map)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<Empty>());
    }

    public static Observable<User> userInfo() {
        return App.api.userInfo()
                .compose(new CommonResponseTransformer<User>())
                .compose(new ThreadTransFormer<User>());
    }

    /**
     * The map is passed through unchanged, so its keys must already be the ones the API call
     * expects.
     */
    public static Observable<Empty> saveUserInfo(Map<String, Object> map) {
        return App.api.saveUserInfo(map)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<Empty>());
    }

    public static Observable<Empty> editPassword(String old, String newPassword) {
        Map<String, Object> map = new HashMap<>();
        // Both passwords are hashed, and unlike the other maps no mobile or source key is sent
        // here.
        map.put("oldPassword", Utils.string2MD5(old));
        map.put("newPassword", Utils.string2MD5(newPassword));
        return App.api.editPassword(map)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<Empty>());
    }

    public static Observable<Empty> addOpinion(String content, List<String> list, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // The list object itself goes into the map, and a null list stays a null value, since
        // HashMap accepts nulls.
        map.put("imgList", list);
        map.put("type", type);
        return App.api.addOpinion(map)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<Empty>());
    }

    public static Observable<HotCity> getTopCity() {
        return App.api.topCity()
                .compose(new CommonResponseTransformer<HotCity>())
                .compose(new ThreadTransFormer<HotCity>());
    }

    /**
     * The type string is forwarded unchanged, and both city calls yield HotCity.
     */
    public static Observable<HotCity> getCityList(String type) {
        return App.api.cityList(type)
                .compose(new CommonResponseTransformer<HotCity>())
                .compose(new ThreadTransFormer<HotCity>());
    }

    public static Observable<Empty> sendVerifyVcode(String mobile) {
        return App.api.sendVerifyVcode(mobile)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<Empty>());
    }

    /**
     * 验证码登录
     */
    public static Observable<User> loginByVerifyCode(String mobile, String vcode) {
        // The fixed string "2" is passed between mobile and code. The result is a User, as with
        // password login.
        return App.api.loginByVerifyCode(mobile,"2", vcode)
                .compose(new CommonResponseTransformer<User>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<User> registerByVerifyCode(String mobile, String password, String vcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", Utils.string2MD5(password));
        map.put("vcode", vcode);
        // This uses the same keys as registerByVcode, but source is 2 and the result is a User
        // rather than Empty.
        map.put("source", 2);
        return App.api.registerByVerifyCode(map)
                .compose(new CommonResponseTransformer<User>())
                .compose(new ThreadTransFormer<User>());
    }
}
