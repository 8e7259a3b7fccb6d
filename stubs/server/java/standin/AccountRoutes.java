package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Account endpoints of the API stand-in (see ApiServer): SMS code, register, login, logout,
 * profile, third-party sign-in and binding, phone binding, password reset. A user record carries
 * the LoginUserBean2 field names (UserBean, registerUserBean, NewRegisterUserBean, AuthorizeBean,
 * ChangeUserInfoBean, BindPhoneBean and BindBean read the same ones) plus "password".
 */
class AccountRoutes {
    /** The three third-party id keys the app sends (QQ, Weibo, WeChat). */
    static final String[] OPEN_ID_KEYS = {"qqOpenId", "weboOpenId", "wechatUnionId"};

    private final Store store;

    private AccountRoutes(ApiServer api) {
        this.store = api.store;
    }

    static void register(ApiServer api) {
        AccountRoutes a = new AccountRoutes(api);
        api.route("GET", "api/verCode", a::verCode);
        api.route("POST", "api/register", a::register);
        api.route("POST", "api/newRegister", a::newRegister);
        api.route("POST", "api/login", a::login);
        api.route("POST", "api/newlogin", a::newlogin);
        api.route("PUT", "api/logout", a::logout);
        api.route("GET", "api/user", r -> userBean(r.user(), null));
        api.route("PUT", "api/user", a::changeUserInfo);
        api.route("GET", "api/newAuthorize", a::newAuthorize);
        api.route("PUT", "api/bind", a::bind);
        api.route("PUT", "api/bindPhone", a::bindPhone);
        api.route("PUT", "api/newBindPhone", a::newBindPhone);
        api.route("PUT", "api/backPassword", a::backPassword);
    }

    /** The user as the app's user beans read it: no password; token when a session was opened. */
    static JsonObject userBean(JsonObject user, String token) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        // no avatar yet is sent as null: BaseInfoEditActivity then asks for a picture before a save
        if ("".equals(Store.str(o, "avatar"))) {
            o.add("avatar", JsonNull.INSTANCE);
        }
        if (token != null) {
            o.addProperty("token", token);
        }
        return o;
    }

    /** Opens a session for the user: Set-Cookie SESSION and the token in the answer. */
    private JsonObject loggedIn(Req r, JsonObject user) {
        String token = store.newSession(user);
        r.newSession = token;
        return userBean(user, token);
    }

    private static String requirePhone(String phone) {
        if (phone == null) {
            throw ApiServer.fail("手机号不能为空");
        }
        if (!phone.matches("1\\d{10}")) {
            throw ApiServer.fail("手机号格式不正确");
        }
        return phone;
    }

    /** Checks and uses up the SMS code issued for the phone. */
    private void useCode(String phone, String captcha) {
        if (captcha == null) {
            throw ApiServer.fail("验证码不能为空");
        }
        if (!captcha.equals(store.codes.get(phone))) {
            throw ApiServer.fail("验证码错误");
        }
        store.codes.remove(phone);
    }

    private JsonObject newUser(String phone, String password) {
        JsonObject u = new JsonObject();
        long now = System.currentTimeMillis();
        u.addProperty("id", Store.nextId(store.users));
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("nicename", phone == null ? "新用户" : "用户" + phone.substring(phone.length() - 4));
        u.addProperty("avatar", "");
        u.addProperty("sex", 0);
        u.addProperty("signature", "");
        u.addProperty("balance", 0.0);
        u.addProperty("freeze", 0.0);
        u.addProperty("isauthenticate", 0);
        u.addProperty("isPayParkingDeposit", 0);
        u.addProperty("isParkingMaster", 0);
        u.addProperty("type", 1);
        u.addProperty("createTime", now);
        u.addProperty("updateTime", now);
        store.users.add(u);
        return u;
    }

    /** The user already holding this third-party id, or null. */
    private JsonObject userByOpenId(String key, String value) {
        return value == null ? null : Store.first(store.users, key, value);
    }

    private static String channelName(String key) {
        return key.equals("qqOpenId") ? "QQ" : key.equals("weboOpenId") ? "微博" : "微信";
    }

    /** Puts the given third-party ids on the user; one held by another user is a 400. */
    private void attachOpenIds(Req r, JsonObject user, boolean fromQuery) {
        for (String key : OPEN_ID_KEYS) {
            String value = fromQuery ? r.query(key) : r.param(key);
            if (value == null || value.isEmpty()) {
                continue;
            }
            JsonObject holder = userByOpenId(key, value);
            if (holder != null && holder != user) {
                throw ApiServer.fail("该" + channelName(key) + "账号已绑定其他用户");
            }
        }
        for (String key : OPEN_ID_KEYS) {
            String value = fromQuery ? r.query(key) : r.param(key);
            if (value != null && !value.isEmpty()) {
                user.addProperty(key, value);
            }
        }
    }

    /** GET api/verCode?phone: issues a 6-digit code for the phone (read back via lastCode). */
    private JsonElement verCode(Req r) {
        String phone = requirePhone(r.query("phone"));
        store.codes.put(phone, store.newCode());
        return ApiServer.message("验证码已发送");
    }

    /** POST api/register {phone, password, captcha}: a new account, logged in. */
    private JsonElement register(Req r) {
        String phone = requirePhone(r.param("phone"));
        String password = r.param("password");
        if (password == null) {
            throw ApiServer.fail("密码不能为空");
        }
        if (store.userByPhone(phone) != null) {
            throw ApiServer.fail("该手机号已注册");
        }
        useCode(phone, r.param("captcha"));
        return loggedIn(r, newUser(phone, password));
    }

    /**
     * POST api/newRegister {phone, password, captcha, headImgUrl, nickname, sex, qqOpenId,
     * weboOpenId, wechatUnionId}: a new account carrying the third-party ids and profile.
     */
    private JsonElement newRegister(Req r) {
        String phone = requirePhone(r.param("phone"));
        String password = r.param("password");
        if (password == null) {
            throw ApiServer.fail("密码不能为空");
        }
        if (store.userByPhone(phone) != null) {
            throw ApiServer.fail("该手机号已注册");
        }
        for (String key : OPEN_ID_KEYS) {
            if (userByOpenId(key, r.param(key)) != null) {
                throw ApiServer.fail("该" + channelName(key) + "账号已注册");
            }
        }
        useCode(phone, r.param("captcha"));
        JsonObject u = newUser(phone, password);
        if (r.param("headImgUrl") != null) {
            u.addProperty("avatar", r.param("headImgUrl"));
        }
        if (r.param("nickname") != null) {
            u.addProperty("nicename", r.param("nickname"));
        }
        if (r.param("sex") != null && r.param("sex").matches("\\d+")) {
            u.addProperty("sex", Integer.parseInt(r.param("sex")));
        }
        attachOpenIds(r, u, false);
        return loggedIn(r, u);
    }

    /** POST api/login {phone, password}. */
    private JsonElement login(Req r) {
        String phone = r.param("phone");
        if (phone == null) {
            throw ApiServer.fail("手机号不能为空");
        }
        JsonObject u = store.userByPhone(phone);
        if (u == null) {
            throw ApiServer.fail("该手机号未注册");
        }
        String password = Store.str(u, "password");
        if (password == null) {
            throw ApiServer.fail("该账号未设置密码，请使用验证码登录");
        }
        if (!password.equals(r.param("password"))) {
            throw ApiServer.fail("密码错误");
        }
        return loggedIn(r, u);
    }

    /** POST api/newlogin {phone, captcha}: SMS login; an unknown phone gets a new account. */
    private JsonElement newlogin(Req r) {
        String phone = requirePhone(r.param("phone"));
        useCode(phone, r.param("captcha"));
        JsonObject u = store.userByPhone(phone);
        if (u == null) {
            u = newUser(phone, null);
        }
        return loggedIn(r, u);
    }

    /** PUT api/logout: ends the session. */
    private JsonElement logout(Req r) {
        r.user();
        store.sessions.remove(r.token());
        return ApiServer.message("已退出登录");
    }

    /** PUT api/user {avatar, latitude, longitude, nicename, sex, signature}: sent fields only. */
    private JsonElement changeUserInfo(Req r) {
        JsonObject u = r.user();
        for (String key : new String[]{"avatar", "nicename", "signature"}) {
            if (r.param(key) != null) {
                u.addProperty(key, r.param(key));
            }
        }
        if (r.param("sex") != null) {
            u.addProperty("sex", r.intParam("sex"));
        }
        if (r.param("latitude") != null) {
            u.addProperty("latitude", r.doubleParam("latitude"));
        }
        if (r.param("longitude") != null) {
            u.addProperty("longitude", r.doubleParam("longitude"));
        }
        u.addProperty("updateTime", System.currentTimeMillis());
        return userBean(u, null);
    }

    /**
     * GET api/newAuthorize?qqOpenId|weboOpenId|wechatUnionId&accessToken&headImgUrl&nickname&sex:
     * a known id logs that user in (AuthorizeBean = user bean + token); an unknown one answers 200
     * with an empty body, which the app's converter turns into BaseBean "body is null", i.e.
     * LoginPresent's "not registered" (it then opens registration with the id).
     */
    private JsonElement newAuthorize(Req r) {
        for (String key : OPEN_ID_KEYS) {
            String value = r.query(key);
            if (value != null && !value.isEmpty()) {
                JsonObject u = userByOpenId(key, value);
                return u == null ? null : loggedIn(r, u);
            }
        }
        throw ApiServer.fail("授权参数错误");
    }

    /** PUT api/bind?qqOpenId|weboOpenId|wechatUnionId: binds the id to the current user. */
    private JsonElement bind(Req r) {
        JsonObject u = r.user();
        boolean any = false;
        for (String key : OPEN_ID_KEYS) {
            any |= r.query(key) != null && !r.query(key).isEmpty();
        }
        if (!any) {
            throw ApiServer.fail("授权参数错误");
        }
        attachOpenIds(r, u, true);
        return userBean(u, null);
    }

    /**
     * PUT api/bindPhone {phone, captcha, password, [qqOpenId, weboOpenId, wechatUnionId]}: the
     * current user takes the phone (and password, and the ids sent).
     */
    private JsonElement bindPhone(Req r) {
        JsonObject u = r.user();
        String phone = requirePhone(r.param("phone"));
        JsonObject holder = store.userByPhone(phone);
        if (holder != null && holder != u) {
            throw ApiServer.fail("该手机号已绑定其他账号");
        }
        if (r.param("password") == null) {
            throw ApiServer.fail("密码不能为空");
        }
        useCode(phone, r.param("captcha"));
        attachOpenIds(r, u, false);
        u.addProperty("phone", phone);
        u.addProperty("password", r.param("password"));
        u.addProperty("updateTime", System.currentTimeMillis());
        return userBean(u, null);
    }

    /**
     * PUT api/newBindPhone {phone, captcha, password, [ids]}: after a third-party sign-in whose
     * account has no phone. The account is the session's, else the one holding a sent id. When the
     * phone already has an account (its password must match), the ids move to that account, the
     * phone-less one is dropped and the session now stands for the phone's account.
     */
    private JsonElement newBindPhone(Req r) {
        JsonObject u = r.userOrNull();
        for (String key : OPEN_ID_KEYS) {
            if (u == null) {
                u = userByOpenId(key, r.param(key));
            }
        }
        if (u == null) {
            throw new ApiServer.ApiError(401, "请先登录");
        }
        String phone = requirePhone(r.param("phone"));
        String password = r.param("password");
        if (password == null) {
            throw ApiServer.fail("密码不能为空");
        }
        JsonObject holder = store.userByPhone(phone);
        if (holder != null && holder != u) {
            if (!password.equals(Store.str(holder, "password"))) {
                throw ApiServer.fail("该手机号已注册，密码错误");
            }
            useCode(phone, r.param("captcha"));
            for (String key : OPEN_ID_KEYS) {
                if (Store.str(u, key) != null) {
                    holder.addProperty(key, Store.str(u, key));
                }
            }
            if (Store.str(u, "phone") == null) {
                store.users.remove(u);
            }
            int holderId = holder.get("id").getAsInt();
            int oldId = u.get("id").getAsInt();
            store.sessions.replaceAll((token, id) -> id == oldId ? holderId : id);
            attachOpenIds(r, holder, false);
            return userBean(holder, r.token());
        }
        useCode(phone, r.param("captcha"));
        attachOpenIds(r, u, false);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("updateTime", System.currentTimeMillis());
        return userBean(u, r.token());
    }

    /** PUT api/backPassword {phone, captcha, password}: sets a new password (no login needed). */
    private JsonElement backPassword(Req r) {
        String phone = requirePhone(r.param("phone"));
        JsonObject u = store.userByPhone(phone);
        if (u == null) {
            throw ApiServer.fail("该手机号未注册");
        }
        if (r.param("password") == null) {
            throw ApiServer.fail("密码不能为空");
        }
        useCode(phone, r.param("captcha"));
        u.addProperty("password", r.param("password"));
        u.addProperty("updateTime", System.currentTimeMillis());
        return ApiServer.message("密码修改成功");
    }
}
