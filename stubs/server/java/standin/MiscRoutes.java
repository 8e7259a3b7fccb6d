package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Other endpoints of the API stand-in (see ApiServer): app version, message red dot, blacklist,
 * feedback, visitor orders answered by the space owner, and the real-name certification
 * (certifyParam / decryptAndVerifySign, which stand in for the Alipay certification round trip).
 */
class MiscRoutes {
    private final ApiServer api;
    private final Store store;
    /** Key the certification result is signed with (one per server run). */
    private final byte[] signKey;

    private MiscRoutes(ApiServer api) {
        this.api = api;
        this.store = api.store;
        this.signKey = store.randomHex(16).getBytes(StandardCharsets.UTF_8);
    }

    static void register(ApiServer api) {
        MiscRoutes m = new MiscRoutes(api);
        api.route("GET", "api/version", r -> m.store.version().deepCopy());
        api.route("GET", "api/infoIsExist", m::infoIsExist);
        api.route("GET", "api/blackListPage", m::blackListPage);
        api.route("DELETE", "api/blackList", m::deleteBlackList);
        api.route("POST", "api/opinion", m::opinion);
        api.route("GET", "api/owner/select", m::ownerSelect);
        api.route("GET", "api/owner/answer", m::ownerAnswer);
        api.route("GET", "api/certifyParam", m::certifyParam);
        api.route("GET", "api/decryptAndVerifySign", m::decryptAndVerifySign);
    }

    /** GET api/infoIsExist: NewsBean flag 1 when the user has an unread message. */
    private JsonElement infoIsExist(Req r) {
        JsonObject user = r.user();
        int unread = 0;
        for (JsonObject m : Store.where(store.messages, "userId", user.get("id").getAsInt())) {
            if (Store.integer(m, "isRead") == 0) {
                unread++;
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("flag", unread > 0 ? 1 : 0);
        return bean;
    }

    /**
     * GET api/blackListPage?page&size: the current user's blocked users, page numbers from 0, as a
     * page {content: [{id (the blocked user's id), nicename, avatar}], totalElements, ...}.
     */
    private JsonElement blackListPage(Req r) {
        JsonObject user = r.user();
        int page = r.any("page") == null ? 0 : r.intParam("page");
        int size = r.any("size") == null ? 10 : r.intParam("size");
        List<JsonObject> entries = Store.where(store.blacklist, "userId", user.get("id").getAsInt());
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(entries.size(), (page + 1) * size); i++) {
            JsonObject blocked = store.userById(Store.integer(entries.get(i), "blackUserId"));
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.integer(entries.get(i), "blackUserId"));
            item.addProperty("nicename", blocked == null ? "" : Store.str(blocked, "nicename"));
            item.addProperty("avatar", blocked == null ? "" : Store.str(blocked, "avatar"));
            item.add("createTime", entries.get(i).get("createTime"));
            content.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.add("content", content);
        bean.addProperty("totalElements", entries.size());
        bean.addProperty("totalPages", (entries.size() + size - 1) / size);
        bean.addProperty("number", page);
        bean.addProperty("size", size);
        bean.addProperty("numberOfElements", content.size());
        bean.addProperty("first", page == 0);
        bean.addProperty("last", (page + 1) * size >= entries.size());
        return bean;
    }

    /** DELETE api/blackList?id: removes that user from the current user's blacklist. */
    private JsonElement deleteBlackList(Req r) {
        JsonObject user = r.user();
        int id = r.intParam("id");
        for (JsonObject e : Store.where(store.blacklist, "userId", user.get("id").getAsInt())) {
            if (Store.integer(e, "blackUserId") == id) {
                store.blacklist.remove(e);
                return ApiServer.message("已移出黑名单");
            }
        }
        throw ApiServer.fail("该用户不在黑名单中");
    }

    /** POST api/opinion {content}: stores the feedback (with the user, when logged in). */
    private JsonElement opinion(Req r) {
        JsonObject user = r.userOrNull();
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.nextId(store.opinions));
        o.addProperty("userId", user == null ? 0 : user.get("id").getAsInt());
        o.addProperty("content", r.param("content"));
        o.add("body", r.body().deepCopy());
        o.addProperty("createTime", System.currentTimeMillis());
        store.opinions.add(o);
        return ApiServer.message("感谢您的反馈");
    }

    /** A visitor order of the current user's (the space owner's), else 400. */
    private JsonObject ownedVisitorOrder(Req r) {
        JsonObject user = r.user();
        JsonObject order = Store.byId(store.visitorOrders, r.intParam("id"));
        if (order == null) {
            throw ApiServer.fail("订单不存在");
        }
        if (Store.integer(order, "ownerUserId") != user.get("id").getAsInt()) {
            throw ApiServer.fail("无权查看该订单");
        }
        return order;
    }

    /** GET api/owner/select?id: the visitor order (VisitorAddSuccBean). */
    private JsonElement ownerSelect(Req r) {
        return ownedVisitorOrder(r).deepCopy();
    }

    /**
     * GET api/owner/answer?id&status: the owner confirms ("1") or declines ("2") a pending
     * (status 0) visitor order; answers the order.
     */
    private JsonElement ownerAnswer(Req r) {
        JsonObject order = ownedVisitorOrder(r);
        String status = r.query("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw ApiServer.fail("参数错误：status");
        }
        if (Store.integer(order, "status") != 0) {
            throw ApiServer.fail("该订单已处理");
        }
        order.addProperty("status", Integer.parseInt(status));
        order.addProperty("answerTime", System.currentTimeMillis());
        return order.deepCopy();
    }

    private String sign(String params) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(params.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * GET api/certifyParam?certNo&name&mobileNo: starts a real-name certification and answers
     * CertifyParamBean certifyParam = the URL the app hands to Alipay. With no Alipay here the URL
     * already carries what Alipay would return to the app: params (URL-safe Base64 of
     * {"biz_no","passed":"true"}) and sign (HMAC of params), to be passed to decryptAndVerifySign.
     */
    private JsonElement certifyParam(Req r) {
        JsonObject user = r.user();
        String name = r.query("name");
        String certNo = r.query("certNo");
        if (name == null || name.trim().isEmpty()) {
            throw ApiServer.fail("请输入真实姓名");
        }
        if (certNo == null || !certNo.matches("\\d{17}[\\dXx]")) {
            throw ApiServer.fail("请输入正确的身份证号");
        }
        String bizNo = "ZM" + store.randomHex(8);
        JsonObject pending = new JsonObject();
        pending.addProperty("userId", user.get("id").getAsInt());
        pending.addProperty("name", name);
        pending.addProperty("certNo", certNo);
        pending.addProperty("mobileNo", r.query("mobileNo"));
        store.certifications.put(bizNo, pending);
        JsonObject result = new JsonObject();
        result.addProperty("biz_no", bizNo);
        result.addProperty("passed", "true");
        String params = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(result.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject bean = new JsonObject();
        bean.addProperty("certifyParam", "http://127.0.0.1:" + api.port() + "/zmcert?biz_no=" + bizNo
                + "&params=" + params + "&sign=" + sign(params));
        return bean;
    }

    /**
     * GET api/decryptAndVerifySign?params&sign: checks the signature of the certification result;
     * a passed one marks the user certified (isauthenticate 1).
     */
    private JsonElement decryptAndVerifySign(Req r) {
        JsonObject user = r.user();
        String params = r.query("params");
        String sign = r.query("sign");
        if (params == null || sign == null || !sign(params).equals(sign)) {
            throw ApiServer.fail("验签失败");
        }
        JsonObject result = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(params), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject pending = store.certifications.get(Store.str(result, "biz_no"));
        if (pending == null || Store.integer(pending, "userId") != user.get("id").getAsInt()) {
            throw ApiServer.fail("认证记录不存在");
        }
        if (!"true".equals(Store.str(result, "passed"))) {
            throw ApiServer.fail("认证未通过");
        }
        store.certifications.remove(Store.str(result, "biz_no"));
        user.addProperty("isauthenticate", 1);
        user.addProperty("updateTime", System.currentTimeMillis());
        return ApiServer.message("认证成功");
    }
}
