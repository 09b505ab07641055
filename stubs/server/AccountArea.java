// Stand-in for the app maker's backend: sign-up, login, passwords and profile (login/*, center/editPassword, center/userInfo, center/saveUserInfo).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class AccountArea {
    /** Profile fields that center/saveUserInfo takes. */
    private static final String[] PROFILE = {"nickName", "gender", "email", "headImg", "myAppJson"};

    static void register(Handlers h) {
        h.on("login/sendVerifyVcode", q -> send(q, "login", null));
        h.on("login/sendFindVcode", q -> send(q, "find", true));
        h.on("login/sendVcode", q -> send(q, "register", false));
        h.on("login/loginByVerifyCode", q -> {
            // The first SMS login signs the number up; until a password is set (register false) the code
            // stays valid for login/registerByVerifyCode.
            String m = mobile(q);
            JsonObject u = q.st.userByMobile(m);
            q.st.checkCode(m, "login", q.need("vcode"), u != null && State.s(u, "password") != null);
            return q.st.login(u == null ? create(q.st, m) : u);
        });
        h.on("login/registerByVerifyCode", q -> q.st.login(signUp(q, "login")));
        h.on("login/registerByVcode", q -> {
            signUp(q, "register");
            return null;
        });
        h.on("login/loginByUsername", q -> {
            JsonObject u = registered(q);
            if (!q.need("password").equalsIgnoreCase(State.s(u, "password"))) throw new Handlers.Biz("10005", "密码错误");
            return q.st.login(u);
        });
        h.on("login/forgotPassword", q -> {
            JsonObject u = registered(q);
            q.st.checkCode(State.s(u, "mobile"), "find", q.need("vcode"), true);
            u.addProperty("password", q.need("password"));
            return null;
        });
        h.on("login/verifyMobile", q -> {
            q.st.checkCode(mobile(q), null, q.need("vcode"), true);
            return null;
        });
        h.on("login/settingPassword", q -> {
            String m = mobile(q);
            q.st.checkCode(m, null, q.need("vcode"), true);
            JsonObject u = q.st.userByMobile(m);
            (u == null ? create(q.st, m) : u).addProperty("password", q.need("password"));
            return null;
        });
        h.on("center/editPassword", q -> {
            JsonObject u = q.user();
            if (!q.need("oldPassword").equalsIgnoreCase(State.s(u, "password"))) throw new Handlers.Biz("10005", "原密码错误");
            u.addProperty("password", q.need("newPassword"));
            return null;
        });
        h.on("center/userInfo", q -> q.st.userView(q.user()));
        h.on("center/saveUserInfo", q -> {
            JsonObject u = q.user();
            for (String k : PROFILE) if (q.p.has(k)) u.add(k, q.p.get(k));
            return null;
        });
    }

    private static String mobile(Req q) {
        String m = q.need("mobile");
        if (!m.matches("1\\d{10}")) throw new Handlers.Biz("10001", "请输入正确的手机号");
        return m;
    }

    /** registered: true only for a known number, false only for one without a password, null for any. */
    private static Object send(Req q, String purpose, Boolean registered) {
        String m = mobile(q);
        JsonObject u = q.st.userByMobile(m);
        if (Boolean.TRUE.equals(registered) && u == null) throw new Handlers.Biz("10004", "该手机号未注册");
        if (Boolean.FALSE.equals(registered) && u != null && State.s(u, "password") != null)
            throw new Handlers.Biz("10003", "该手机号已注册");
        q.st.sendCode(m, purpose);
        return null;
    }

    private static JsonObject registered(Req q) {
        JsonObject u = q.st.userByMobile(mobile(q));
        if (u == null) throw new Handlers.Biz("10004", "该手机号未注册");
        return u;
    }

    private static JsonObject signUp(Req q, String purpose) {
        String m = mobile(q);
        JsonObject u = q.st.userByMobile(m);
        if (u != null && State.s(u, "password") != null) throw new Handlers.Biz("10003", "该手机号已注册");
        String password = q.need("password");
        q.st.checkCode(m, purpose, q.need("vcode"), true);
        if (u == null) u = create(q.st, m);
        u.addProperty("password", password);
        return u;
    }

    private static JsonObject create(State st, String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", st.newId("user"));
        u.addProperty("mobile", mobile);
        u.addProperty("name", "");
        u.addProperty("nickName", "用户" + mobile.substring(7));
        u.addProperty("gender", 1);
        u.addProperty("email", "");
        u.addProperty("headImg", "");
        u.addProperty("faceStatus", 0);
        u.add("rooms", new JsonArray());
        st.list("users").add(u);
        return u;
    }
}
