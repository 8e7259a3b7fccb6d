package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Social endpoints of the API stand-in (see ApiServer): the message centre, strategies with their
 * comments, likes and collections, shops with coupons and live tasks, follows, other users' pages,
 * live rooms (REST and the room WebSocket), reports, and the QR codes the scanner reads.
 *
 * Tables (seed-social.json): shops, strategies, strategyCollections, discusses (type 1 circle post,
 * 2 strategy; commentId 0 = a comment, else the comment a reply belongs to), likes (type 1 circle
 * post, 3 comment), follows (type 1 user, 2 shop), shopCoupons, shopCouponReceipts, liveTasks,
 * liveRooms (flag 0 ended, 1 live, 2 replay), gifts, liveChats, liveGifts, reports, circleInfos,
 * sixParks, sixPlaces; messages (seed.json) gain comment messages: a message with a busType is a
 * comment message (infoList type 2), the others are system messages (type 1).
 */
class SocialRoutes {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    /** Free gifts (id 9) a viewer may send in one room. */
    static final int FREE_GIFTS = 5;

    private final ApiServer api;
    private final Store store;
    private final JsonArray shops, strategies, collections, discusses, likes, follows, coupons, receipts,
            liveTasks, liveRooms, gifts, chats, giftRecords, reports, circles, sixParks, sixPlaces;
    /** Open room sockets: room id -> members. */
    private final Map<Integer, List<Member>> rooms = new HashMap<>();
    /** Free gifts left: "room/user" -> count. */
    private final Map<String, Integer> freeGifts = new HashMap<>();

    private SocialRoutes(ApiServer api) {
        this.api = api;
        this.store = api.store;
        shops = store.table("shops");
        strategies = store.table("strategies");
        collections = store.table("strategyCollections");
        discusses = store.table("discusses");
        likes = store.table("likes");
        follows = store.table("follows");
        coupons = store.table("shopCoupons");
        receipts = store.table("shopCouponReceipts");
        liveTasks = store.table("liveTasks");
        liveRooms = store.table("liveRooms");
        gifts = store.table("gifts");
        chats = store.table("liveChats");
        giftRecords = store.table("liveGifts");
        reports = store.table("reports");
        circles = store.table("circleInfos");
        sixParks = store.table("sixParks");
        sixPlaces = store.table("sixPlaces");
    }

    static void register(ApiServer api) {
        SocialRoutes s = new SocialRoutes(api);
        api.liveSocket = s::upgrade;
        // message centre
        api.route("GET", "api/infoList", s::infoList);
        api.route("PUT", "api/info/read", s::readInfo);
        api.route("DELETE", "api/info", s::deleteInfo);
        // strategies, comments, likes
        api.route("GET", "api/strategyDetail", s::strategyDetail);
        api.route("POST", "api/mystrategy", s::collectStrategy);
        api.route("DELETE", "api/mystrategy", s::cancelCollectStrategy);
        api.route("GET", "api/mystrategy", s::myStrategy);
        api.route("POST", "api/discuss", s::discuss);
        api.route("GET", "api/MoreReply", s::moreReply);
        api.route("POST", "api/reply", s::reply);
        api.route("POST", "api/like", s::like);
        api.route("PUT", "api/cancelLike", s::cancelLike);
        // shops
        api.route("GET", "api/adminDetail", s::adminDetail);
        api.route("GET", "api/adminCouponList", s::adminCouponList);
        api.route("POST", "api/coupon", s::coupon);
        api.route("GET", "api/adminLiveList", s::adminLiveList);
        api.route("GET", "api/adminTask", s::adminTask);
        // people
        api.route("POST", "api/follow", s::follow);
        api.route("PUT", "api/cancelFollow", s::cancelFollow);
        api.route("GET", "api/otherUserInfo", s::otherUserInfo);
        api.route("GET", "api/otherUserFansList", s::otherUserFansList);
        api.route("GET", "api/otherUserFollowList", s::otherUserFollowList);
        api.route("POST", "api/blackList", s::addBlackList);
        api.route("GET", "api/myCircleInfoList", s::myCircleInfoList);
        api.route("GET", "api/myLive", s::myLive);
        // live rooms
        api.route("POST", "api/liveBetween", s::createLiveRoom);
        api.route("DELETE", "api/livePlayBack", s::deletePlayBack);
        api.route("PUT", "api/report", s::report);
        // QR codes
        api.route("GET", "api/status", s::codeStatus);
        api.route("GET", "api/six", s::sixPlaces);
        api.route("GET", "api/parkingLot/enter", s::enterParkingLot);
        api.route("GET", "api/getParkingSpaceNumber", s::parkingSpaceNumber);
        api.route("GET", "api/myParkingOrderList", s::myParkingOrderList);
    }

    // ---------------------------------------------------------------- helpers

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private JsonObject userOf(int userId) {
        JsonObject u = store.userById(userId);
        if (u == null) {
            throw ApiServer.fail("用户不存在");
        }
        return u;
    }

    private static String name(JsonObject user) {
        return user == null ? "" : Store.str(user, "nicename");
    }

    private static String avatar(JsonObject user) {
        return user == null ? "" : Store.str(user, "avatar");
    }

    /** The records of a table that match every key/value pair (values compared as text). */
    private static List<JsonObject> find(JsonArray table, Object... keyValues) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            boolean all = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                JsonElement v = o.get((String) keyValues[i]);
                if (v == null || v.isJsonNull() || !v.getAsString().equals(String.valueOf(keyValues[i + 1]))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                list.add(o);
            }
        }
        return list;
    }

    private static JsonObject record(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v == null) {
                o.add((String) keyValues[i], JsonNull.INSTANCE);
            } else if (v instanceof Number) {
                o.addProperty((String) keyValues[i], (Number) v);
            } else {
                o.addProperty((String) keyValues[i], v.toString());
            }
        }
        return o;
    }

    private static int page(Req r) {
        return r.any("page") == null ? 0 : r.intParam("page");
    }

    private static int size(Req r) {
        return r.any("size") == null ? 10 : r.intParam("size");
    }

    /** One page (numbers from 0) of the list as {content, totalElements, totalPages}. */
    private static JsonObject pageOf(List<JsonObject> all, int page, int size) {
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            content.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("totalElements", all.size());
        o.addProperty("totalPages", (all.size() + size - 1) / size);
        return o;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingInt(SocialRoutes::id).reversed());
        return list;
    }

    private boolean follows(JsonObject user, int toBeFollowId, int type) {
        return user != null && !find(follows, "userId", id(user), "toBeFollowId", toBeFollowId, "type", type).isEmpty();
    }

    // ---------------------------------------------------------------- message centre

    /**
     * GET api/infoList?type: InfoListBean. type 1 fills systemInfoVO, type 2 ordinaryInfoVO (the
     * other list is empty); both unread counts are always given. Newest first.
     */
    private JsonElement infoList(Req r) {
        JsonObject user = r.user();
        int type = r.intParam("type");
        JsonArray system = new JsonArray();
        JsonArray ordinary = new JsonArray();
        int systemUnread = 0;
        int ordinaryUnread = 0;
        for (JsonObject m : newestFirst(find(store.messages, "userId", id(user)))) {
            boolean comment = m.has("busType");
            int isRead = Store.integer(m, "isRead");
            if (comment) {
                ordinaryUnread += isRead == 0 ? 1 : 0;
                if (type == 2) {
                    JsonObject from = store.userById(Store.integer(m, "fromUserId"));
                    JsonObject o = record("id", id(m), "busType", Store.integer(m, "busType"),
                            "busID", Store.integer(m, "busID"), "nicename", name(from), "avatar", avatar(from),
                            "content", Store.str(m, "content"), "isRead", isRead);
                    ordinary.add(o);
                }
            } else {
                systemUnread += isRead == 0 ? 1 : 0;
                if (type == 1) {
                    system.add(record("id", id(m), "nicename", Store.str(m, "title"), "avatar", "",
                            "content", Store.str(m, "content"), "isRead", isRead));
                }
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("systemInfoVO", system);
        bean.add("ordinaryInfoVO", ordinary);
        bean.addProperty("systemNumber", systemUnread);
        bean.addProperty("ordinaryNumber", ordinaryUnread);
        return bean;
    }

    private JsonObject ownMessage(Req r, String key) {
        JsonObject user = r.user();
        JsonObject m = Store.byId(store.messages, r.intParam(key));
        if (m == null || Store.integer(m, "userId") != id(user)) {
            throw ApiServer.fail("消息不存在");
        }
        return m;
    }

    /** PUT api/info/read {infoId}: marks the user's message read. */
    private JsonElement readInfo(Req r) {
        ownMessage(r, "infoId").addProperty("isRead", 1);
        return ApiServer.message("已读");
    }

    /** DELETE api/info?infoId: deletes the user's message. */
    private JsonElement deleteInfo(Req r) {
        store.messages.remove(ownMessage(r, "infoId"));
        return ApiServer.message("删除成功");
    }

    // ---------------------------------------------------------------- strategies and comments

    private JsonObject strategy(int strategyId) {
        JsonObject s = Store.byId(strategies, strategyId);
        if (s == null) {
            throw ApiServer.fail("攻略不存在");
        }
        return s;
    }

    private JsonObject shop(int adminId) {
        JsonObject s = Store.byId(shops, adminId);
        if (s == null) {
            throw ApiServer.fail("商家不存在");
        }
        return s;
    }

    /** The coupon a shop shows on its pages: the first marked defaultShow, else its first. */
    private JsonObject shownCoupon(int adminId) {
        List<JsonObject> list = find(coupons, "adminId", adminId);
        for (JsonObject c : list) {
            if (Store.integer(c, "defaultShow") == 1) {
                return c;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    private int likeCount(int busId, int type) {
        return find(likes, "busId", busId, "type", type).size();
    }

    private boolean liked(JsonObject user, int busId, int type) {
        return user != null && !find(likes, "userId", id(user), "busId", busId, "type", type).isEmpty();
    }

    /**
     * GET api/strategyDetail?strategyId: StrategyDetailBean; name, avatar, content (summary) and
     * coupon are those of the strategy's shop; discussVOList is the comments, newest first.
     */
    private JsonElement strategyDetail(Req r) {
        JsonObject user = r.userOrNull();
        JsonObject s = strategy(r.intParam("strategyId"));
        JsonObject shop = shop(Store.integer(s, "adminId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("url", Store.str(s, "url"));
        bean.addProperty("isCollection", user != null
                && !find(collections, "userId", id(user), "strategyId", id(s)).isEmpty() ? 1 : 0);
        bean.addProperty("avatar", Store.str(shop, "avatar"));
        bean.addProperty("name", Store.str(shop, "name"));
        bean.addProperty("content", Store.str(shop, "summary"));
        bean.addProperty("adminId", id(shop));
        JsonObject coupon = shownCoupon(id(shop));
        bean.add("coupon", coupon == null ? JsonNull.INSTANCE : record("title", Store.str(coupon, "title")));
        JsonArray list = new JsonArray();
        for (JsonObject d : newestFirst(find(discusses, "type", 2, "busId", id(s), "commentId", 0))) {
            JsonObject author = store.userById(Store.integer(d, "userId"));
            list.add(record("id", id(d), "userId", Store.integer(d, "userId"), "nicename", name(author),
                    "avatar", avatar(author), "content", Store.str(d, "content"),
                    "discussTime", d.get("discussTime").getAsLong(), "lNumber", likeCount(id(d), 3),
                    "number", find(discusses, "commentId", id(d)).size(), "isLikes", liked(user, id(d), 3) ? 1 : 0));
        }
        bean.add("discussVOList", list);
        return bean;
    }

    /** POST api/mystrategy {strategyId}: collects the strategy. */
    private JsonElement collectStrategy(Req r) {
        JsonObject user = r.user();
        JsonObject s = strategy(r.intParam("strategyId"));
        if (!find(collections, "userId", id(user), "strategyId", id(s)).isEmpty()) {
            throw ApiServer.fail("已收藏该攻略");
        }
        collections.add(record("userId", id(user), "strategyId", id(s), "createTime", System.currentTimeMillis()));
        return ApiServer.message("收藏成功");
    }

    /** DELETE api/mystrategy?strategyId: removes the strategy from the user's collection. */
    private JsonElement cancelCollectStrategy(Req r) {
        JsonObject user = r.user();
        List<JsonObject> found = find(collections, "userId", id(user), "strategyId", r.intParam("strategyId"));
        if (found.isEmpty()) {
            throw ApiServer.fail("未收藏该攻略");
        }
        collections.remove(found.get(0));
        return ApiServer.message("已取消收藏");
    }

    /** GET api/mystrategy?OtherUserId&page&size: the strategies that user (default: oneself) collected. */
    private JsonElement myStrategy(Req r) {
        int userId = r.any("OtherUserId") == null ? id(r.user()) : r.intParam("OtherUserId");
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> mine = find(collections, "userId", userId);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject s = Store.byId(strategies, Store.integer(mine.get(i), "strategyId"));
            if (s != null) {
                list.add(record("id", id(s), "image", Store.str(s, "image"), "content", Store.str(s, "content"),
                        "title", Store.str(s, "title")));
            }
        }
        return pageOf(list, page(r), size(r));
    }

    private JsonObject newDiscuss(JsonObject user, int type, int busId, int commentId, Integer toUserId, String content) {
        if (content == null || content.trim().isEmpty()) {
            throw ApiServer.fail("评论内容不能为空");
        }
        JsonObject d = record("id", Store.nextId(discusses), "type", type, "busId", busId, "commentId", commentId,
                "userId", id(user), "toUserId", toUserId, "content", content, "discussTime", System.currentTimeMillis());
        discusses.add(d);
        return d;
    }

    /** The thing a comment is about must exist: a strategy (type 2) or a circle post (type 1). */
    private void commentTarget(int type, int busId) {
        if (type == 2) {
            strategy(busId);
        } else if (type != 1 || Store.byId(circles, busId) == null) {
            throw ApiServer.fail("评论对象不存在");
        }
    }

    /** POST api/discuss {busId, content, type[, toUserId]}: a comment on a strategy or circle post. */
    private JsonElement discuss(Req r) {
        JsonObject user = r.user();
        int type = r.intParam("type");
        int busId = r.intParam("busId");
        commentTarget(type, busId);
        newDiscuss(user, type, busId, 0, null, r.param("content"));
        return ApiServer.message("评论成功");
    }

    /** GET api/MoreReply?discussId&type: the replies to that comment, oldest first (MoreReplyBean list). */
    private JsonElement moreReply(Req r) {
        JsonObject user = r.userOrNull();
        int discussId = r.intParam("discussId");
        if (Store.byId(discusses, discussId) == null) {
            throw ApiServer.fail("评论不存在");
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME);
        JsonArray list = new JsonArray();
        for (JsonObject d : find(discusses, "commentId", discussId)) {
            JsonObject author = store.userById(Store.integer(d, "userId"));
            JsonObject to = store.userById(Store.integer(d, "toUserId"));
            list.add(record("lNumber", likeCount(id(d), 3), "discussUserName", name(author), "toUserName", name(to),
                    "content", Store.str(d, "content"), "discussUserAvatar", avatar(author),
                    "discussTime", format.format(new Date(d.get("discussTime").getAsLong())),
                    "discussUserId", Store.integer(d, "userId"), "isLikes", liked(user, id(d), 3) ? 1 : 0));
        }
        return list;
    }

    /**
     * POST api/reply {busId, commentId, content, toUserId, type, userId}: the logged-in user replies
     * within a comment; the user replied to gets a comment message.
     */
    private JsonElement reply(Req r) {
        JsonObject user = r.user();
        JsonObject comment = Store.byId(discusses, r.intParam("commentId"));
        if (comment == null || Store.integer(comment, "commentId") != 0) {
            throw ApiServer.fail("评论不存在");
        }
        int toUserId = r.any("toUserId") == null ? Store.integer(comment, "userId") : r.intParam("toUserId");
        JsonObject to = userOf(toUserId);
        JsonObject d = newDiscuss(user, Store.integer(comment, "type"), Store.integer(comment, "busId"), id(comment),
                toUserId, r.param("content"));
        if (id(to) != id(user)) {
            store.messages.add(record("id", Store.nextId(store.messages), "userId", id(to),
                    "busType", Store.integer(comment, "type"), "busID", Store.integer(comment, "busId"),
                    "fromUserId", id(user), "content", "回复了你的评论：" + Store.str(d, "content"), "isRead", 0,
                    "createTime", System.currentTimeMillis()));
        }
        return ApiServer.message("回复成功");
    }

    private void likeTarget(int busId, int type) {
        if ((type == 3 && Store.byId(discusses, busId) == null) || (type == 1 && Store.byId(circles, busId) == null)
                || (type != 1 && type != 3)) {
            throw ApiServer.fail("点赞对象不存在");
        }
    }

    /** POST api/like {busId, type}: type 1 a circle post, 3 a comment. */
    private JsonElement like(Req r) {
        JsonObject user = r.user();
        int busId = r.intParam("busId");
        int type = r.intParam("type");
        likeTarget(busId, type);
        if (liked(user, busId, type)) {
            throw ApiServer.fail("已点赞");
        }
        likes.add(record("userId", id(user), "busId", busId, "type", type));
        return ApiServer.message("点赞成功");
    }

    /** PUT api/cancelLike {busId, type}. */
    private JsonElement cancelLike(Req r) {
        JsonObject user = r.user();
        List<JsonObject> found = find(likes, "userId", id(user), "busId", r.intParam("busId"), "type", r.intParam("type"));
        if (found.isEmpty()) {
            throw ApiServer.fail("尚未点赞");
        }
        likes.remove(found.get(0));
        return ApiServer.message("已取消点赞");
    }

    // ---------------------------------------------------------------- shops

    private JsonObject couponBean(JsonObject c, JsonObject user) {
        JsonObject o = c.deepCopy();
        o.remove("adminId");
        o.addProperty("receive", user != null
                && !find(receipts, "userId", id(user), "couponId", id(c)).isEmpty() ? 1 : 0);
        return o;
    }

    /**
     * GET api/adminDetail?adminId: AdminDetailBean; follow 1 when the user follows the shop, coupon
     * the one the shop shows, its live tasks and live rooms.
     */
    private JsonElement adminDetail(Req r) {
        JsonObject user = r.userOrNull();
        JsonObject shop = shop(r.intParam("adminId"));
        JsonObject bean = shop.deepCopy();
        bean.remove("id");
        bean.remove("userId");
        bean.addProperty("follow", follows(user, id(shop), 2) ? 1 : 0);
        JsonObject coupon = shownCoupon(id(shop));
        bean.add("coupon", coupon == null ? JsonNull.INSTANCE : couponBean(coupon, user));
        JsonArray tasks = new JsonArray();
        for (JsonObject t : find(liveTasks, "adminId", id(shop))) {
            tasks.add(record("id", id(t), "name", Store.str(t, "name"), "content", Store.str(t, "content")));
        }
        bean.add("liveTasks", tasks);
        JsonArray lives = new JsonArray();
        for (JsonObject room : newestFirst(find(liveRooms, "adminId", id(shop)))) {
            lives.add(record("id", id(room), "coverImg", Store.str(room, "coverImg"), "name", Store.str(room, "name")));
        }
        bean.add("liveBetweens", lives);
        return bean;
    }

    /** GET api/adminCouponList?adminId: the shop's coupons; flag 1 while one can still be claimed. */
    private JsonElement adminCouponList(Req r) {
        JsonObject user = r.userOrNull();
        JsonObject shop = shop(r.intParam("adminId"));
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject c : find(coupons, "adminId", id(shop))) {
            JsonObject o = couponBean(c, user);
            o.addProperty("flag", c.get("endTime").getAsLong() > now ? 1 : 0);
            list.add(o);
        }
        return list;
    }

    /** POST api/coupon {couponId}: the user claims a shop coupon (once). */
    private JsonElement coupon(Req r) {
        JsonObject user = r.user();
        JsonObject c = Store.byId(coupons, r.intParam("couponId"));
        if (c == null) {
            throw ApiServer.fail("优惠券不存在");
        }
        if (c.get("endTime").getAsLong() <= System.currentTimeMillis()) {
            throw ApiServer.fail("优惠券已过期");
        }
        if (!find(receipts, "userId", id(user), "couponId", id(c)).isEmpty()) {
            throw ApiServer.fail("您已领取过该优惠券");
        }
        receipts.add(record("userId", id(user), "couponId", id(c), "createTime", System.currentTimeMillis()));
        return ApiServer.message("领取成功");
    }

    private JsonObject roomBean(JsonObject room) {
        JsonObject o = room.deepCopy();
        o.remove("pushFlowAddr");
        JsonObject anchor = store.userById(Store.integer(room, "userId"));
        o.addProperty("nicename", name(anchor));
        o.addProperty("avatar", avatar(anchor));
        return o;
    }

    /** GET api/adminLiveList?adminId&page&size: the shop's live rooms, newest first. */
    private JsonElement adminLiveList(Req r) {
        JsonObject shop = shop(r.intParam("adminId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject room : newestFirst(find(liveRooms, "adminId", id(shop)))) {
            list.add(roomBean(room));
        }
        return pageOf(list, page(r), size(r));
    }

    /** GET api/adminTask?adminId&betweenId&page&size: a shop's live tasks (all shops' without adminId). */
    private JsonElement adminTask(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : liveTasks) {
            JsonObject t = e.getAsJsonObject();
            if (r.any("adminId") == null || Store.integer(t, "adminId") == r.intParam("adminId")) {
                list.add(record("id", id(t), "name", Store.str(t, "name"), "content", Store.str(t, "content")));
            }
        }
        return pageOf(list, page(r), size(r));
    }

    // ---------------------------------------------------------------- people

    /** POST api/follow {toBeFollowId, type}: follows a user (type 1) or a shop (type 2). */
    private JsonElement follow(Req r) {
        JsonObject user = r.user();
        int target = r.intParam("toBeFollowId");
        int type = r.intParam("type");
        if (type == 2) {
            shop(target);
        } else if (type == 1) {
            userOf(target);
            if (target == id(user)) {
                throw ApiServer.fail("不能关注自己");
            }
        } else {
            throw ApiServer.fail("参数错误：type");
        }
        if (follows(user, target, type)) {
            throw ApiServer.fail("已关注");
        }
        follows.add(record("userId", id(user), "toBeFollowId", target, "type", type));
        return ApiServer.message("关注成功");
    }

    /** PUT api/cancelFollow {toBeFollowId, type}. */
    private JsonElement cancelFollow(Req r) {
        JsonObject user = r.user();
        List<JsonObject> found = find(follows, "userId", id(user), "toBeFollowId", r.intParam("toBeFollowId"),
                "type", r.intParam("type"));
        if (found.isEmpty()) {
            throw ApiServer.fail("尚未关注");
        }
        follows.remove(found.get(0));
        return ApiServer.message("已取消关注");
    }

    /** GET api/otherUserInfo?userId: OtherUserInfoBean; follow 1 when the asking user follows them. */
    private JsonElement otherUserInfo(Req r) {
        JsonObject viewer = r.userOrNull();
        JsonObject u = userOf(r.intParam("userId"));
        return record("id", id(u), "avatar", avatar(u), "nicename", name(u), "signature", Store.str(u, "signature"),
                "followNumber", find(follows, "userId", id(u)).size(),
                "fansNumber", find(follows, "toBeFollowId", id(u), "type", 1).size(),
                "follow", follows(viewer, id(u), 1) ? 1 : 0);
    }

    /** A user row of a fans/follows list; isFlag 1 when the asking user follows that user. */
    private JsonObject personRow(JsonObject u, JsonObject viewer) {
        return record("id", id(u), "avatar", avatar(u), "nicename", name(u), "signature", Store.str(u, "signature"),
                "isFlag", follows(viewer, id(u), 1) ? 1 : 0);
    }

    /** GET api/otherUserFansList?otherUserId&page&size: the users who follow that user. */
    private JsonElement otherUserFansList(Req r) {
        JsonObject viewer = r.userOrNull();
        JsonObject u = userOf(r.intParam("otherUserId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : find(follows, "toBeFollowId", id(u), "type", 1)) {
            JsonObject fan = store.userById(Store.integer(f, "userId"));
            if (fan != null) {
                list.add(personRow(fan, viewer));
            }
        }
        return pageOf(list, page(r), size(r));
    }

    /** GET api/otherUserFollowList?otherUserId&type&page&size: the users (1) or shops (2) that user follows. */
    private JsonElement otherUserFollowList(Req r) {
        JsonObject viewer = r.userOrNull();
        JsonObject u = userOf(r.intParam("otherUserId"));
        int type = r.intParam("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : find(follows, "userId", id(u), "type", type)) {
            int target = Store.integer(f, "toBeFollowId");
            if (type == 1 && store.userById(target) != null) {
                list.add(personRow(store.userById(target), viewer));
            } else if (type == 2 && Store.byId(shops, target) != null) {
                JsonObject shop = Store.byId(shops, target);
                list.add(record("id", target, "avatar", Store.str(shop, "avatar"), "nicename", Store.str(shop, "name"),
                        "signature", Store.str(shop, "summary"), "isFlag", follows(viewer, target, 2) ? 1 : 0));
            }
        }
        return pageOf(list, page(r), size(r));
    }

    /** POST api/blackList {id}: puts that user on the logged-in user's blacklist. */
    private JsonElement addBlackList(Req r) {
        JsonObject user = r.user();
        JsonObject other = userOf(r.intParam("id"));
        if (id(other) == id(user)) {
            throw ApiServer.fail("不能拉黑自己");
        }
        if (!find(store.blacklist, "userId", id(user), "blackUserId", id(other)).isEmpty()) {
            throw ApiServer.fail("该用户已在黑名单中");
        }
        store.blacklist.add(record("id", Store.nextId(store.blacklist), "userId", id(user), "blackUserId", id(other),
                "createTime", System.currentTimeMillis()));
        return ApiServer.message("已拉黑此用户");
    }

    /** GET api/myCircleInfoList?[otherUserId]&page&size: the circle posts of that user (default: oneself). */
    private JsonElement myCircleInfoList(Req r) {
        JsonObject viewer = r.userOrNull();
        int userId = r.any("otherUserId") == null ? id(r.user()) : r.intParam("otherUserId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : newestFirst(find(circles, "userId", userId))) {
            JsonObject o = c.deepCopy();
            o.addProperty("lNumber", likeCount(id(c), 1));
            o.addProperty("discussNumber", find(discusses, "type", 1, "busId", id(c)).size());
            o.addProperty("isLikes", liked(viewer, id(c), 1) ? 1 : 0);
            list.add(o);
        }
        return pageOf(list, page(r), size(r));
    }

    /** GET api/myLive?[userId]&page&size: the live rooms of that user (default: oneself), newest first. */
    private JsonElement myLive(Req r) {
        int userId = r.any("userId") == null ? id(r.user()) : r.intParam("userId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject room : newestFirst(find(liveRooms, "userId", userId))) {
            list.add(roomBean(room));
        }
        return pageOf(list, page(r), size(r));
    }

    // ---------------------------------------------------------------- live rooms

    /**
     * POST api/liveBetween {coverImg, liveTaskId, liveType, name, type}: opens a live room of the
     * user (for the shop of the live task, if one is given) and answers LiveCreateInfoBean with the
     * push and pull addresses of its stream.
     */
    private JsonElement createLiveRoom(Req r) {
        JsonObject user = r.user();
        String title = r.param("name");
        if (title == null || title.trim().isEmpty()) {
            throw ApiServer.fail("请添加直播间名");
        }
        Integer taskId = r.any("liveTaskId") == null ? null : r.intParam("liveTaskId");
        int adminId = 0;
        if (taskId != null) {
            JsonObject task = Store.byId(liveTasks, taskId);
            if (task == null) {
                throw ApiServer.fail("直播任务不存在");
            }
            adminId = Store.integer(task, "adminId");
        }
        int roomId = Store.nextId(liveRooms);
        String stream = "127.0.0.1:" + api.port() + "/live/room" + roomId;
        JsonObject room = record("id", roomId, "userId", id(user), "adminId", adminId, "name", title,
                "coverImg", r.param("coverImg"), "liveTaskId", taskId, "liveType", r.intParam("liveType"),
                "type", r.intParam("type"), "pushFlowAddr", "rtmp://" + stream, "pullFlowAddr", "rtmp://" + stream,
                "playbackAddr", null, "flag", 1, "isHot", 0, "onlineNumber", 0, "totalNumber", 0,
                "startTime", System.currentTimeMillis());
        liveRooms.add(room);
        JsonObject bean = room.deepCopy();
        bean.addProperty("liveName", title);
        return bean;
    }

    /** DELETE api/livePlayBack?id: the anchor deletes the replay of their room. */
    private JsonElement deletePlayBack(Req r) {
        JsonObject user = r.user();
        JsonObject room = Store.byId(liveRooms, r.intParam("id"));
        if (room == null) {
            throw ApiServer.fail("直播不存在");
        }
        if (Store.integer(room, "userId") != id(user)) {
            throw ApiServer.fail("只能删除自己的回放");
        }
        liveRooms.remove(room);
        return ApiServer.message("已删除回放");
    }

    /** PUT api/report {busId, type}: type 2 reports a live room; a user reports a thing once. */
    private JsonElement report(Req r) {
        JsonObject user = r.user();
        int busId = r.intParam("busId");
        int type = r.intParam("type");
        if (type == 2 && Store.byId(liveRooms, busId) == null) {
            throw ApiServer.fail("直播不存在");
        }
        if (!find(reports, "userId", id(user), "busId", busId, "type", type).isEmpty()) {
            throw ApiServer.fail("您已举报过");
        }
        reports.add(record("userId", id(user), "busId", busId, "type", type, "createTime", System.currentTimeMillis()));
        return ApiServer.message("举报成功");
    }

    // ---------------------------------------------------------------- the live room WebSocket

    /** One open socket of a room. */
    private static final class Member {
        final WebSocket socket;
        final JsonObject user;

        Member(WebSocket socket, JsonObject user) {
            this.socket = socket;
            this.user = user;
        }
    }

    /**
     * Upgrades /websocket?roomId&userId (HttpRequest.SOCKETURL) to the room's socket. Messages go
     * out as net/tools/webSocket/LiveWebSocketListener reads them: 1 system text, 2 room info,
     * 3 audience list, 4 chat, 5 gift, 6 anchor left, 8 free gifts left. Clients send chat
     * {userId, message} and gifts {giftId} / the free gift {type: 1, giftId: 9}.
     */
    MockResponse upgrade(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        JsonObject room;
        JsonObject user;
        try {
            room = Store.byId(liveRooms, Integer.parseInt(url.queryParameter("roomId")));
            user = store.userById(Integer.parseInt(url.queryParameter("userId")));
        } catch (RuntimeException e) {
            room = null;
            user = null;
        }
        if (room == null || user == null || Store.integer(room, "flag") != 1) {
            return api.json(404, record("desc", "直播间不存在或已结束"));
        }
        final JsonObject theRoom = room;
        final JsonObject theUser = user;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            private Member me;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (api) {
                    me = new Member(webSocket, theUser);
                    join(theRoom, me);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (api) {
                    received(theRoom, me, text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                leave();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                leave();
            }

            private void leave() {
                synchronized (api) {
                    if (me != null) {
                        left(theRoom, me);
                        me = null;
                    }
                }
            }
        });
    }

    private boolean isAnchor(JsonObject room, JsonObject user) {
        return Store.integer(room, "userId") == id(user);
    }

    private static void send(Member m, JsonObject message) {
        m.socket.send(message.toString());
    }

    private void broadcast(List<Member> members, JsonObject message) {
        for (Member m : members) {
            send(m, message);
        }
    }

    private static JsonObject typed(int type, JsonElement message) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("message", message);
        return o;
    }

    private JsonObject roomInfo(JsonObject room) {
        JsonObject anchor = store.userById(Store.integer(room, "userId"));
        return typed(2, record("id", id(room), "avatar", avatar(anchor), "nicename", name(anchor),
                "onlineNumber", Store.integer(room, "onlineNumber")));
    }

    private JsonObject audience(JsonObject room, List<Member> members) {
        JsonArray list = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (Member m : members) {
            if (!isAnchor(room, m.user) && !seen.contains(id(m.user))) {
                seen.add(id(m.user));
                list.add(record("id", id(m.user), "avatar", avatar(m.user), "nicename", name(m.user)));
            }
        }
        return typed(3, list);
    }

    private void join(JsonObject room, Member me) {
        List<Member> members = rooms.computeIfAbsent(id(room), k -> new ArrayList<>());
        members.add(me);
        if (!isAnchor(room, me.user)) {
            room.addProperty("onlineNumber", Store.integer(room, "onlineNumber") + 1);
            room.addProperty("totalNumber", Store.integer(room, "totalNumber") + 1);
            freeGifts.putIfAbsent(id(room) + "/" + id(me.user), FREE_GIFTS);
            send(me, record("type", 8, "message", freeGifts.get(id(room) + "/" + id(me.user))));
        }
        broadcast(members, roomInfo(room));
        broadcast(members, audience(room, members));
        broadcast(members, typed(1, new JsonPrimitive(name(me.user) + "进入了直播间")));
    }

    private void left(JsonObject room, Member me) {
        List<Member> members = rooms.get(id(room));
        if (members == null || !members.remove(me)) {
            return;
        }
        if (isAnchor(room, me.user)) {
            // the anchor closed the room: it ends, and what was streamed can be watched again
            room.addProperty("flag", 2);
            room.addProperty("onlineNumber", 0);
            if (Store.str(room, "playbackAddr") == null) {
                room.addProperty("playbackAddr", "http://127.0.0.1:" + api.port() + "/vod/room" + id(room) + ".m3u8");
            }
            broadcast(members, record("type", 6));
            return;
        }
        room.addProperty("onlineNumber", Math.max(0, Store.integer(room, "onlineNumber") - 1));
        broadcast(members, roomInfo(room));
        broadcast(members, audience(room, members));
    }

    private void received(JsonObject room, Member me, String text) {
        List<Member> members = rooms.get(id(room));
        if (me == null || members == null) {
            return;
        }
        JsonObject in;
        try {
            in = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (in.has("message")) {
            String message = Store.str(in, "message");
            if (message == null || message.trim().isEmpty()) {
                return;
            }
            chats.add(record("roomId", id(room), "userId", id(me.user), "message", message,
                    "createTime", System.currentTimeMillis()));
            broadcast(members, record("type", 4, "userId", id(me.user), "name", name(me.user), "message", message));
        } else if (in.has("giftId")) {
            gift(room, me, members, Store.integer(in, "giftId"), Store.integer(in, "type") == 1);
        }
    }

    private void gift(JsonObject room, Member me, List<Member> members, int giftId, boolean free) {
        JsonObject gift = Store.byId(gifts, giftId);
        if (gift == null) {
            return;
        }
        String key = id(room) + "/" + id(me.user);
        if (free) {
            int left = freeGifts.getOrDefault(key, 0);
            if (left <= 0 || Store.integer(gift, "price") != 0) {
                send(me, record("type", 8, "message", 0));
                return;
            }
            freeGifts.put(key, --left);
            send(me, record("type", 8, "message", left));
        } else {
            double price = Store.integer(gift, "price");
            double balance = Store.dbl(me.user, "balance");
            if (price <= 0 || balance < price) {
                send(me, typed(1, new JsonPrimitive("余额不足，请先充值")));
                return;
            }
            me.user.addProperty("balance", balance - price);
        }
        giftRecords.add(record("roomId", id(room), "userId", id(me.user), "giftId", giftId,
                "price", Store.integer(gift, "price"), "createTime", System.currentTimeMillis()));
        broadcast(members, record("type", 5, "giftId", giftId, "giftName", Store.str(gift, "name"),
                "name", name(me.user), "avatar", avatar(me.user)));
    }

    // ---------------------------------------------------------------- QR codes

    /**
     * GET api/status?id (the code of a scanned "getByCode?code=" QR): AddBean isOrder 1 when the
     * code is that of a "six" park (the app then lists its places), 0 for a parking space's code.
     */
    private JsonElement codeStatus(Req r) {
        String code = r.query("id");
        if (code == null) {
            throw ApiServer.fail("参数错误：id");
        }
        return record("isOrder", find(sixParks, "id", code).isEmpty() ? 0 : 1);
    }

    /** GET api/six?id: the places of that "six" park (SixPlaceBean list). */
    private JsonElement sixPlaces(Req r) {
        String code = r.query("id");
        if (code == null || find(sixParks, "id", code).isEmpty()) {
            throw ApiServer.fail("车场不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : find(sixPlaces, "parkId", code)) {
            list.add(record("id", id(p), "code", Store.str(p, "code"), "isUsing", Store.integer(p, "isUsing")));
        }
        return list;
    }

    private JsonObject carPark(String id) {
        JsonObject park;
        try {
            park = Store.byId(store.carParks, Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            park = null;
        }
        if (park == null) {
            throw ApiServer.fail("停车场不存在");
        }
        return park;
    }

    private static boolean unfinished(JsonObject order) {
        int status = Store.integer(order, "status");
        return status != 3 && status != 6;
    }

    /**
     * GET api/parkingLot/enter?parkingLotId (the gate's QR): the car enters the car park; the user
     * gets a parking-lot order in use from now on, with the car's plate as the gate reads it (the
     * user's last used plate). One unfinished parking-lot order at a time.
     */
    private JsonElement enterParkingLot(Req r) {
        JsonObject user = r.user();
        String lot = r.query("parkingLotId");
        JsonObject park = carPark(lot == null ? "" : lot);
        for (JsonObject o : find(store.orders, "userId", id(user), "kind", "parkingLot")) {
            if (unfinished(o)) {
                throw ApiServer.fail("您有未完成的停车订单");
            }
        }
        String plate = null;
        for (JsonObject o : newestFirst(find(store.orders, "userId", id(user)))) {
            plate = plate == null ? Store.str(o, "carCode") : plate;
        }
        long now = System.currentTimeMillis();
        store.orders.add(record("id", Store.nextId(store.orders), "userId", id(user), "kind", "parkingLot", "carCode", plate,
                "carParkId", id(park), "carParkName", Store.str(park, "name"), "address", Store.str(park, "address"),
                "status", 2, "orderType", 1, "unitPrice", Store.dbl(park, "unitPrice"), "lockingTime", now,
                "startUseTime", now));
        return ApiServer.message("已入场");
    }

    /** GET api/getParkingSpaceNumber?carParkId: the car park (CarPlaceBean, with its space count) in a list. */
    private JsonElement parkingSpaceNumber(Req r) {
        JsonArray list = new JsonArray();
        list.add(carPark(r.query("carParkId") == null ? "" : r.query("carParkId")).deepCopy());
        return list;
    }

    /**
     * GET api/myParkingOrderList?type: TenantOrderBean of the user's orders; type 1 the unfinished
     * ones (in use or unpaid), other types those with an end time (the list calls them 已完成, unpaid
     * ones too); totalMoney sums their money.
     */
    private JsonElement myParkingOrderList(Req r) {
        JsonObject user = r.user();
        boolean open = "1".equals(r.query("type"));
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonObject o : newestFirst(find(store.orders, "userId", id(user)))) {
            if (open ? unfinished(o) : Store.dbl(o, "endUseTime") != 0) {
                JsonObject bean = o.deepCopy();
                bean.addProperty("parkingSpacesName", Store.str(o, "name"));
                total += Store.dbl(o, "money");
                list.add(bean);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("myParkingOrderVO", list);
        bean.addProperty("totalMoney", total);
        return bean;
    }
}
