package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Owner-area endpoints of the API stand-in (see ApiServer): the spaces of a space owner ("master"),
 * their hours, allowed plates and lock, the rentals on them and the form to apply for a lock; member
 * (VIP) spaces; barrier memberships (hyWeb: members, districts, price standards, member orders and
 * their payment); the visitor system (owner places, bookings for visitors, applications).
 *
 * Tables (seed-owner.json): parkingSpaces (ownerUserId; startTime/endTime are HH:mm of the day and
 * travel as today's epoch millis; lock "up"/"down" and masterUse are the lock's state), memberSpaces,
 * hyDistricts, hyStandards (memberPrice0..4 = day, month, half year, year, quarter), hyMembers,
 * memberOrders, visitorOwners (status 0 applied, 1 approved), visitorOrders, spaceForms,
 * visitApplications. A space is in use while a "space" order on it has status 1 (reserved, shown
 * as locked), 2 (in use) or 5 (overtime); otherwise its lock tells. The lock is a device here: an
 * owner's command moves it at once, and the success polls read its state. A member's command does
 * not reach the lock: the app moves it over Bluetooth (BleLock plays the lock) and reports where it
 * is (btContNotif). The car park and space details the visitor screens read are served by RentRoutes.
 */
class OwnerRoutes {
    /** As RentRoutes: province, letter, then 5 letters/digits (the last may be 学 警 港 澳 挂 领); new-energy plates one more. */
    static final String PLATE = "[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4,5}[A-Z0-9\\u4e00-\\u9fa5]";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A tenant is reminded to leave at most once in this time. */
    static final long REMIND_GAP_MS = 5 * 60 * 1000;

    private final Store store;

    private OwnerRoutes(ApiServer api) {
        this.store = api.store;
    }

    static void register(ApiServer api) {
        OwnerRoutes o = new OwnerRoutes(api);
        o.resolveDays();
        // spaces of the owner
        api.route("GET", "api/myParkingSpaces", o::mySpaces);
        api.route("GET", "api/parkingSpaces/detail", o::spaceDetail);
        api.route("POST", "api/updateParkingTime", o::updateTime);
        api.route("GET", "api/parkingSpaces/getcarnumber", o::spacePlates);
        api.route("POST", "api/carpark/updatecarnumber", o::updateSpacePlates);
        api.route("POST", "api/masterDownParkingSpaces", r -> o.moveLock(r, "down"));
        api.route("POST", "api/masterUpParkingSpaces", r -> o.moveLock(r, "up"));
        api.route("GET", "api/getMasterDownSuccess", r -> o.lockMoved(r, "down"));
        api.route("GET", "api/getMasterUpSuccess", r -> o.lockMoved(r, "up"));
        api.route("POST", "api/remindUserLeave", o::remindUserLeave);
        api.route("GET", "api/useParkingDetails", o::spaceRental);
        api.route("GET", "api/myParkingSpacesOrderList", o::spaceOrders);
        api.route("POST", "api/parkingSpacesForms", o::spaceForm);
        // member spaces and barrier memberships
        api.route("GET", "api/member/myParkingSpaces", o::memberSpaces);
        api.route("POST", "api/member/memberDownParkingSpaces", r -> o.memberCommand(r, "down"));
        api.route("POST", "api/member/memberUpParkingSpaces", r -> o.memberCommand(r, "up"));
        api.route("GET", "api/member/getMemberDownSuccess", r -> o.memberLockMoved(r, "down"));
        api.route("GET", "api/member/getMemberUpSuccess", r -> o.memberLockMoved(r, "up"));
        api.route("GET", "api/btContNotif", o::lockReport);
        api.route("GET", "api/hyWeb/findMember", o::findMember);
        api.route("GET", "api/hyWeb/districtlist", o::districts);
        api.route("GET", "api/hyWeb/findstandard", o::standardOfMember);
        api.route("GET", "api/hyWeb/standardTwo", o::standardOfDistrict);
        api.route("POST", "api/hyWeb/addMemberOrder", o::addMemberOrder);
        api.route("GET", "api/hyWeb/appPayMemberOrder", o::payMemberOrder);
        // visitor system
        api.route("GET", "api/owner/find", o::ownerPlaces);
        api.route("GET", "api/carpark/list", o::carParkList);
        api.route("POST", "api/owner/add", o::applyOwner);
        api.route("GET", "api/owner/setCarnumber", o::ownerPlates);
        api.route("POST", "api/owner/addorder", o::addVisitorOrder);
        api.route("GET", "api/owner/orderlist", o::visitorOrders);
        api.route("POST", "api/webApVisit/add", o::applyVisit);
    }

    // ------------------------------------------------------------------ helpers

    /** Seed dates given as days from today (…InDays) become yyyy-MM-dd dates. */
    private void resolveDays() {
        for (String table : new String[]{"memberSpaces", "hyMembers"}) {
            for (JsonElement e : store.table(table)) {
                JsonObject o = e.getAsJsonObject();
                for (String key : new String[]{"start", "end", "maxEnd"}) {
                    if (o.has(key + "InDays")) {
                        o.addProperty(key + "Date", LocalDate.now().plusDays(o.remove(key + "InDays").getAsLong()).format(DAY));
                    }
                }
            }
        }
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static long millisOfToday(String hhmm) {
        return LocalDate.now().atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String hhmm(String millis) {
        try {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(millis.trim())), ZoneId.systemDefault())
                    .toLocalTime().withSecond(0).withNano(0).toString();
        } catch (RuntimeException e) {
            throw ApiServer.fail("时间格式不正确");
        }
    }

    private static String required(Req r, String name, String message) {
        String v = r.any(name);
        if (v == null || v.trim().isEmpty()) {
            throw ApiServer.fail(message);
        }
        return v.trim();
    }

    private static void checkPlate(String plate) {
        if (!plate.matches(PLATE)) {
            throw ApiServer.fail("车牌号格式不正确");
        }
    }

    /** Three plate slots ("" = empty), checked and without repeats. */
    private static String[] plates(String... given) {
        String[] out = new String[3];
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; i < 3; i++) {
            out[i] = given[i] == null ? "" : given[i].trim();
            if (!out[i].isEmpty()) {
                checkPlate(out[i]);
                if (!seen.add(out[i])) {
                    throw ApiServer.fail("车牌号重复");
                }
            }
        }
        return out;
    }

    private JsonObject park(int carParkId) {
        JsonObject park = Store.byId(store.carParks, carParkId);
        if (park == null) {
            throw ApiServer.fail("停车场不存在");
        }
        return park;
    }

    private JsonObject space(int spaceId) {
        JsonObject space = Store.byId(store.table("parkingSpaces"), spaceId);
        if (space == null) {
            throw ApiServer.fail("车位不存在");
        }
        return space;
    }

    /** A space of the logged-in owner. */
    private JsonObject ownSpace(Req r, String idKey) {
        JsonObject user = r.user();
        JsonObject space = space(r.intParam(idKey));
        if (Store.integer(space, "ownerUserId") != id(user)) {
            throw ApiServer.fail("您不是该车位的车主");
        }
        return space;
    }

    private boolean isMember(JsonObject user, JsonObject space) {
        for (JsonObject m : Store.where(store.table("memberSpaces"), "userId", id(user))) {
            if (Store.integer(m, "parkingSpacesId") == id(space)
                    && !LocalDate.parse(Store.str(m, "endDate"), DAY).isBefore(LocalDate.now())) {
                return true;
            }
        }
        return false;
    }

    /** The rental that holds the space now: a space order reserved, in use or overtime; else null. */
    private JsonObject activeOrder(JsonObject space) {
        for (JsonObject o : Store.where(store.orders, "parkingSpacesId", id(space))) {
            int status = Store.integer(o, "status");
            if ("space".equals(Store.str(o, "kind")) && (status == 1 || status == 2 || status == 5)) {
                return o;
            }
        }
        return null;
    }

    /** MasterFindPlaceBean: the space, its hours as today's millis and its state now. */
    private JsonObject placeBean(JsonObject space) {
        JsonObject park = park(Store.integer(space, "carParkId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id(space));
        bean.addProperty("name", Store.str(space, "name"));
        bean.addProperty("code", Store.str(space, "code"));
        bean.addProperty("address", Store.str(park, "address"));
        bean.addProperty("carParkName", Store.str(park, "name"));
        bean.addProperty("image", Store.str(space, "image"));
        bean.addProperty("cwType", Store.integer(space, "cwType"));
        bean.addProperty("dayInWeek", Store.integer(space, "dayInWeek"));
        bean.addProperty("startTime", String.valueOf(millisOfToday(Store.str(space, "startTime"))));
        bean.addProperty("endTime", String.valueOf(millisOfToday(Store.str(space, "endTime"))));
        bean.addProperty("unitPrice", Store.dbl(space, "unitPrice"));
        bean.addProperty("overTimePrice", Store.dbl(space, "overTimePrice"));
        bean.addProperty("parkingLockCode", Store.str(space, "parkingLockCode"));
        JsonObject order = activeOrder(space);
        if (order != null) {
            int status = Store.integer(order, "status");
            bean.addProperty("isMasterUse", 0);
            bean.addProperty("isUsing", status == 1 ? 2 : 1);
            bean.addProperty("isOverTime", status == 5 ? 1 : 0);
        } else {
            bean.addProperty("isMasterUse", Store.integer(space, "masterUse"));
            bean.addProperty("isUsing", "down".equals(Store.str(space, "lock")) ? 1 : 0);
            bean.addProperty("isOverTime", 0);
        }
        return bean;
    }

    /** Lock spaces of the park that nobody holds now: no rental, not used by the owner (as RentRoutes). */
    private List<JsonObject> freeSpaces(int carParkId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : Store.where(store.table("parkingSpaces"), "carParkId", carParkId)) {
            if (!"virtual".equals(Store.str(s, "kind")) && Store.integer(s, "masterUse") != 1 && activeOrder(s) == null) {
                list.add(s);
            }
        }
        return list;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    // ------------------------------------------------------------------ spaces of the owner

    /** GET api/myParkingSpaces: the owner's spaces (MasterFindPlaceBean), [] for a user with none. */
    private JsonElement mySpaces(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : Store.where(store.table("parkingSpaces"), "ownerUserId", id(r.user()))) {
            list.add(placeBean(s));
        }
        return array(list);
    }

    /**
     * GET api/parkingSpaces/detail?id[&cwType]: one space for its owner or for a member of it; a
     * cwType that is not the space's own finds no space.
     */
    private JsonElement spaceDetail(Req r) {
        JsonObject user = r.user();
        JsonObject space = space(r.intParam("id"));
        if (r.any("cwType") != null && r.intParam("cwType") != Store.integer(space, "cwType")) {
            throw ApiServer.fail("车位不存在");
        }
        if (Store.integer(space, "ownerUserId") != id(user) && !isMember(user, space)) {
            throw ApiServer.fail("您无权查看该车位");
        }
        return placeBean(space);
    }

    /**
     * POST api/updateParkingTime {id, cwType, dayInWeek, startTime, endTime (millis)}: the rental
     * hours of an own space; not while it is rented out.
     */
    private JsonElement updateTime(Req r) {
        JsonObject space = ownSpace(r, "id");
        int day = r.intParam("dayInWeek");
        if (day < 1 || day > 3) {
            throw ApiServer.fail("参数错误：dayInWeek");
        }
        String start = hhmm(required(r, "startTime", "请选择开始时间"));
        String end = hhmm(required(r, "endTime", "请选择结束时间"));
        if (!LocalTime.parse(end).isAfter(LocalTime.parse(start))) {
            throw ApiServer.fail("结束时间必须晚于开始时间");
        }
        if (activeOrder(space) != null) {
            throw ApiServer.fail("车位正在出租中，暂不能修改出租时间");
        }
        space.addProperty("dayInWeek", day);
        space.addProperty("startTime", start);
        space.addProperty("endTime", end);
        return ApiServer.message("出租时间已保存");
    }

    /** GET api/parkingSpaces/getcarnumber?id&cwType: the plates allowed on an own space ("" = none). */
    private JsonElement spacePlates(Req r) {
        JsonObject space = ownSpace(r, "id");
        JsonObject bean = new JsonObject();
        for (int i = 1; i <= 3; i++) {
            String v = Store.str(space, "carnumber" + i);
            bean.addProperty("carnumber" + i, v == null ? "" : v);
        }
        return bean;
    }

    /** POST api/carpark/updatecarnumber {id, cwType, carnumber1..3}: replaces the allowed plates. */
    private JsonElement updateSpacePlates(Req r) {
        JsonObject space = ownSpace(r, "id");
        String[] p = plates(r.param("carnumber1"), r.param("carnumber2"), r.param("carnumber3"));
        for (int i = 0; i < 3; i++) {
            space.addProperty("carnumber" + (i + 1), p[i]);
        }
        return ApiServer.message("车牌已保存");
    }

    /**
     * POST api/masterDown/UpParkingSpaces?parkingSpacesId: the owner moves the lock of an own lock
     * space that nobody rents now. Lowered, the owner uses the space (isMasterUse 1).
     */
    private JsonElement moveLock(Req r, String to) {
        JsonObject space = ownSpace(r, "parkingSpacesId");
        if (Store.integer(space, "cwType") != 1) {
            throw ApiServer.fail("该车位没有车位锁");
        }
        if (activeOrder(space) != null) {
            throw ApiServer.fail("车位正在出租中，不能操作车锁");
        }
        space.addProperty("lock", to);
        space.addProperty("masterUse", "down".equals(to) ? 1 : 0);
        if ("down".equals(to)) {
            space.addProperty("masterSince", System.currentTimeMillis());
        }
        return ApiServer.message("指令已发送");
    }

    /**
     * GET api/getMasterDown/UpSuccess?parkingSpacesId: answers once the lock is where it was sent
     * (DownSuccessBean; UpSuccessBean with the owner's own use: id, money 0, start and end), else 400.
     */
    private JsonElement lockMoved(Req r, String to) {
        return moved(ownSpace(r, "parkingSpacesId"), to, "masterSince");
    }

    /** The answer of a success poll for the lock of that space; since keeps the start of the use. */
    private static JsonElement moved(JsonObject space, String to, String since) {
        if (!to.equals(Store.str(space, "lock"))) {
            throw ApiServer.fail("down".equals(to) ? "车锁尚未降下" : "车锁尚未升起");
        }
        JsonObject bean = ApiServer.message("down".equals(to) ? "车锁已降下" : "车锁已升起");
        if ("up".equals(to)) {
            bean.addProperty("id", id(space));
            bean.addProperty("money", 0.0);
            if (space.has(since)) {
                bean.addProperty("startUseTime", space.get(since).getAsLong());
                bean.addProperty("endUseTime", System.currentTimeMillis());
            }
        }
        return bean;
    }

    /**
     * POST api/remindUserLeave {parkingSpacesId}: sends the tenant who overstays the owner's space a
     * message, at most once in REMIND_GAP_MS.
     */
    private JsonElement remindUserLeave(Req r) {
        JsonObject space = ownSpace(r, "parkingSpacesId");
        JsonObject order = activeOrder(space);
        if (order == null || Store.integer(order, "status") != 5) {
            throw ApiServer.fail("车位未被超时占用");
        }
        long now = System.currentTimeMillis();
        if (order.has("remindTime") && now - order.get("remindTime").getAsLong() < REMIND_GAP_MS) {
            throw ApiServer.fail("催促过于频繁，请稍后再试");
        }
        order.addProperty("remindTime", now);
        JsonObject m = new JsonObject();
        m.addProperty("id", Store.nextId(store.messages));
        m.addProperty("userId", Store.integer(order, "userId"));
        m.addProperty("type", 1);
        m.addProperty("title", "请尽快驶离");
        m.addProperty("content", "您停放的车位" + Store.str(space, "name") + "已超时，车位主人催促您尽快驶离。");
        m.addProperty("isRead", 0);
        m.addProperty("createTime", now);
        store.messages.add(m);
        return ApiServer.message("已催促");
    }

    /** GET api/useParkingDetails?parkingSpacesId: the running rental of a space for its owner or a member (as api/rentDetail). */
    private JsonElement spaceRental(Req r) {
        JsonObject user = r.user();
        JsonObject space = space(r.intParam("parkingSpacesId"));
        if (Store.integer(space, "ownerUserId") != id(user) && !isMember(user, space)) {
            throw ApiServer.fail("您无权查看该车位");
        }
        JsonObject order = activeOrder(space);
        if (order == null) {
            throw ApiServer.fail("该车位当前没有出租");
        }
        return OrderRoutes.rentBean(store, order);
    }

    /**
     * GET api/myParkingSpacesOrderList?type: rentals of the owner's spaces, newest first; type 1 the
     * running ones (status 1, 2, 5), type 2 the finished ones (4, 6). name is the tenant's.
     */
    private JsonElement spaceOrders(Req r) {
        JsonObject user = r.user();
        int type = r.intParam("type");
        List<Integer> mine = new ArrayList<>();
        for (JsonObject s : Store.where(store.table("parkingSpaces"), "ownerUserId", id(user))) {
            mine.add(id(s));
        }
        List<Integer> wanted = type == 1 ? Arrays.asList(1, 2, 5) : Arrays.asList(4, 6);
        List<JsonObject> list = new ArrayList<>();
        double total = 0;
        for (JsonElement e : store.orders) {
            JsonObject o = e.getAsJsonObject();
            if (!"space".equals(Store.str(o, "kind")) || !mine.contains(Store.integer(o, "parkingSpacesId"))
                    || !wanted.contains(Store.integer(o, "status"))) {
                continue;
            }
            JsonObject tenant = store.userById(Store.integer(o, "userId"));
            JsonObject vo = new JsonObject();
            vo.addProperty("id", id(o));
            vo.addProperty("parkingSpacesId", Store.integer(o, "parkingSpacesId"));
            vo.addProperty("name", tenant == null ? "" : Store.str(tenant, "nicename"));
            vo.addProperty("carCode", Store.str(o, "carCode"));
            vo.add("startUseTime", o.get("startUseTime"));
            vo.add("endUseTime", o.get("endUseTime"));
            vo.addProperty("money", Store.dbl(o, "money"));
            total += Store.dbl(o, "money");
            list.add(vo);
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> id(o)).reversed());
        JsonObject bean = new JsonObject();
        bean.add("myParkingOrderVO", array(list));
        bean.addProperty("totalMoney", total);
        return bean;
    }

    /** POST api/parkingSpacesForms {name, phone, address}: an application for a lock / to share a space. */
    private JsonElement spaceForm(Req r) {
        JsonObject user = r.user();
        String name = required(r, "name", "请完善信息");
        String phone = required(r, "phone", "请完善信息");
        String address = required(r, "address", "请完善信息");
        if (!phone.matches("1\\d{10}")) {
            throw ApiServer.fail("手机号格式不正确");
        }
        JsonObject form = new JsonObject();
        form.addProperty("id", Store.nextId(store.table("spaceForms")));
        form.addProperty("userId", id(user));
        form.addProperty("name", name);
        form.addProperty("phone", phone);
        form.addProperty("address", address);
        form.addProperty("createTime", System.currentTimeMillis());
        store.table("spaceForms").add(form);
        return ApiServer.message("提交成功");
    }

    // ------------------------------------------------------------------ member spaces, memberships

    /** GET api/member/myParkingSpaces: the spaces the user is a member of (VipParkBean). */
    private JsonElement memberSpaces(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : Store.where(store.table("memberSpaces"), "userId", id(r.user()))) {
            JsonObject space = space(Store.integer(m, "parkingSpacesId"));
            JsonObject park = park(Store.integer(space, "carParkId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("id", id(space));
            bean.addProperty("carParkName", Store.str(park, "name"));
            bean.addProperty("code", Store.str(space, "code"));
            bean.addProperty("address", Store.str(park, "address"));
            bean.addProperty("endDate", Store.str(m, "endDate"));
            list.add(bean);
        }
        return array(list);
    }

    /** A member space of the logged-in user that has a lock and nobody rents now. */
    private JsonObject memberLockSpace(Req r) {
        JsonObject space = space(r.intParam("parkingSpacesId"));
        if (!isMember(r.user(), space)) {
            throw ApiServer.fail("您不是该车位的会员");
        }
        if (Store.integer(space, "cwType") != 1) {
            throw ApiServer.fail("该车位没有车位锁");
        }
        if (activeOrder(space) != null) {
            throw ApiServer.fail("车位正在出租中，不能操作车锁");
        }
        return space;
    }

    /**
     * POST api/member/memberDown/UpParkingSpaces?parkingSpacesId: a member's command for the lock of
     * the member space; lowering starts the member's use.
     */
    private JsonElement memberCommand(Req r, String to) {
        JsonObject space = memberLockSpace(r);
        if ("down".equals(to)) {
            space.addProperty("memberSince", System.currentTimeMillis());
        }
        return ApiServer.message("指令已发送");
    }

    /**
     * GET api/member/getMemberDown/UpSuccess?parkingSpacesId: answers once the lock is where it was
     * sent (as lockMoved, the member's use in UpSuccessBean), else 400.
     */
    private JsonElement memberLockMoved(Req r, String to) {
        return moved(memberLockSpace(r), to, "memberSince");
    }

    /**
     * GET api/btContNotif?code&type: the app passes on what a Bluetooth lock reported: its code (hex,
     * any case) and type 1 raised or 2 lowered (the lock's state byte plus one). The space of that
     * lock takes the state.
     */
    private JsonElement lockReport(Req r) {
        String code = required(r, "code", "车位锁编号为空");
        int type = r.intParam("type");
        if (type != 1 && type != 2) {
            throw ApiServer.fail("参数错误：type");
        }
        for (JsonElement e : store.table("parkingSpaces")) {
            if (code.equalsIgnoreCase(Store.str(e.getAsJsonObject(), "parkingLockCode"))) {
                e.getAsJsonObject().addProperty("lock", type == 2 ? "down" : "up");
                return ApiServer.message("车锁状态已更新");
            }
        }
        throw ApiServer.fail("车位锁不存在");
    }

    private static JsonObject memberResult(JsonObject m, JsonObject park) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"memberId", "hyname", "phone", "carCodes", "districtId", "districtName",
                "startDate", "endDate", "maxEndDate"}) {
            o.add(key, m.get(key));
        }
        o.addProperty("carParkName", Store.str(park, "name"));
        return o;
    }

    private static boolean hasPlate(JsonObject member, String carCode) {
        return Arrays.asList(Store.str(member, "carCodes").split(",")).contains(carCode);
    }

    /**
     * GET api/hyWeb/findMember?carParkId&carCode: the car's memberships in the park (HyParkBean,
     * resCode "0", result = list). A car that is no member of a park that takes no online members
     * answers resCode "1" with the reason in result.
     */
    private JsonElement findMember(Req r) {
        r.user();
        JsonObject park = park(r.intParam("carParkId"));
        String carCode = required(r, "carCode", "请输入车牌号");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : Store.where(store.table("hyMembers"), "carParkId", id(park))) {
            if (hasPlate(m, carCode)) {
                found.add(memberResult(m, park));
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("carParkNamr", Store.str(park, "name"));
        bean.addProperty("hyWebOpen", Store.integer(park, "hyWebOpen"));
        bean.addProperty("carParkId", String.valueOf(id(park)));
        bean.addProperty("carCode", carCode);
        if (found.isEmpty() && Store.integer(park, "hyWebOpen") != 1) {
            bean.addProperty("resCode", "1");
            bean.addProperty("result", "该车辆不是本停车场会员，本停车场暂未开通线上办理会员");
        } else {
            bean.addProperty("resCode", "0");
            bean.add("result", array(found));
        }
        return bean;
    }

    /** GET api/hyWeb/districtlist?carParkId: the districts of the park besides its main area. */
    private JsonElement districts(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : Store.where(store.table("hyDistricts"), "carParkId", r.intParam("carParkId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id(d));
            o.addProperty("name", Store.str(d, "name"));
            list.add(o);
        }
        return array(list);
    }

    private JsonObject standard(int carParkId, int districtId) {
        for (JsonObject s : Store.where(store.table("hyStandards"), "carParkId", carParkId)) {
            if (Store.integer(s, "districtId") == districtId) {
                JsonObject bean = s.deepCopy();
                bean.remove("carParkId");
                bean.remove("districtId");
                bean.addProperty("resCode", "0");
                return bean;
            }
        }
        throw ApiServer.fail("该区域未设置会员收费标准");
    }

    private JsonObject member(long memberId) {
        JsonObject m = Store.first(store.table("hyMembers"), "memberId", memberId);
        if (m == null) {
            throw ApiServer.fail("会员不存在");
        }
        return m;
    }

    /** GET api/hyWeb/findstandard?memberId: the price standard of the member's district (HycardBean). */
    private JsonElement standardOfMember(Req r) {
        r.user();
        JsonObject m = member(Long.parseLong(required(r, "memberId", "参数错误：memberId")));
        return standard(Store.integer(m, "carParkId"), Store.integer(m, "districtId"));
    }

    /**
     * GET api/hyWeb/standardTwo?carParkId&districtId&carnumber1&type: the price standard of a district
     * (0 = main area). type 1 is a new membership: not for a car that already is a member there.
     */
    private JsonElement standardOfDistrict(Req r) {
        r.user();
        JsonObject park = park(r.intParam("carParkId"));
        int district = r.intParam("districtId");
        String carCode = r.any("carnumber1");
        if ("1".equals(r.any("type")) && carCode != null) {
            for (JsonObject m : Store.where(store.table("hyMembers"), "carParkId", id(park))) {
                if (Store.integer(m, "districtId") == district && hasPlate(m, carCode)) {
                    throw ApiServer.fail("该车辆已是该区域会员，请在会员列表中续费");
                }
            }
        }
        return standard(id(park), district);
    }

    /**
     * POST api/hyWeb/addMemberOrder: an unpaid member order. With "id" (a member) it extends that
     * membership (type 2) up to its maxEndDate; otherwise it opens one (type 3) from the form: car
     * park (taking online members), district, name, phone, plate. Answers HyParkBean resCode "0" and
     * the order id.
     */
    private JsonElement addMemberOrder(Req r) {
        JsonObject user = r.user();
        JsonObject order = new JsonObject();
        String start = required(r, "startdate", "请选择开始时间");
        String end = required(r, "enddate", "请选择结束时间");
        double money;
        try {
            money = Double.parseDouble(required(r, "money", "金额错误"));
        } catch (NumberFormatException e) {
            throw ApiServer.fail("金额错误");
        }
        LocalDate startDay;
        LocalDate endDay;
        try {
            startDay = LocalDate.parse(start, DAY);
            endDay = LocalDate.parse(end, DAY);
        } catch (DateTimeParseException e) {
            throw ApiServer.fail("日期格式不正确");
        }
        if (endDay.isBefore(startDay) || money <= 0) {
            throw ApiServer.fail("请选择正确的会员时长");
        }
        JsonObject park;
        if (r.param("id") != null) {
            JsonObject m = member(Long.parseLong(r.param("id")));
            if (Store.integer(m, "userId") != id(user)) {
                throw ApiServer.fail("会员不存在");
            }
            if (endDay.isAfter(LocalDate.parse(Store.str(m, "maxEndDate"), DAY))) {
                throw ApiServer.fail("失效时间不能超过" + Store.str(m, "maxEndDate"));
            }
            park = park(Store.integer(m, "carParkId"));
            order.addProperty("memberId", m.get("memberId").getAsLong());
            order.addProperty("districtId", Store.integer(m, "districtId"));
            order.addProperty("carCode", Store.str(m, "carCodes").split(",")[0]);
            order.addProperty("type", 2);
        } else {
            park = park(r.intParam("carParkId"));
            if (Store.integer(park, "hyWebOpen") != 1) {
                throw ApiServer.fail("该停车场未开通线上办理会员");
            }
            int district = r.any("districtId") == null ? 0 : r.intParam("districtId");
            standard(id(park), district);
            String name = required(r, "hyname", "请输入会员姓名");
            String phone = required(r, "phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) {
                throw ApiServer.fail("手机号格式不正确");
            }
            String carCode = required(r, "carnumber1", "请输入车牌号");
            checkPlate(carCode);
            order.addProperty("districtId", district);
            order.addProperty("hyname", name);
            order.addProperty("phone", phone);
            order.addProperty("carCode", carCode);
            order.addProperty("cwbh", r.param("cwbh"));
            order.addProperty("remarks", r.param("remarks"));
            order.addProperty("type", 3);
        }
        JsonArray orders = store.table("memberOrders");
        order.addProperty("id", Store.nextId(orders));
        order.addProperty("userId", id(user));
        order.addProperty("carParkId", id(park));
        order.addProperty("startdate", start);
        order.addProperty("enddate", end);
        order.addProperty("money", money);
        order.addProperty("status", 0);
        order.addProperty("createTime", System.currentTimeMillis());
        orders.add(order);
        JsonObject bean = new JsonObject();
        bean.addProperty("resCode", "0");
        bean.addProperty("id", id(order));
        bean.addProperty("carParkId", String.valueOf(id(park)));
        bean.addProperty("carCode", Store.str(order, "carCode"));
        bean.addProperty("carParkNamr", Store.str(park, "name"));
        return bean;
    }

    /**
     * GET api/hyWeb/appPayMemberOrder?busId&type: the payment package of an unpaid member order of the
     * user, for Alipay (34: aliPayPackage.orderStr) or WeChat (74: wechatPayPackage). The payment
     * service is not here: the package only names the order and its amount.
     */
    private JsonElement payMemberOrder(Req r) {
        JsonObject user = r.user();
        JsonObject order = Store.byId(store.table("memberOrders"), r.intParam("busId"));
        if (order == null || Store.integer(order, "userId") != id(user)) {
            throw ApiServer.fail("订单不存在");
        }
        if (Store.integer(order, "status") != 0) {
            throw ApiServer.fail("订单已支付");
        }
        int type = r.intParam("type");
        String tradeNo = "HY" + id(order) + "-" + store.randomHex(4);
        JsonObject bean = new JsonObject();
        if (type == 34) {
            JsonObject ali = new JsonObject();
            ali.addProperty("orderStr", "out_trade_no=" + tradeNo + "&total_amount=" + Store.dbl(order, "money")
                    + "&subject=" + "道闸会员充值");
            bean.add("aliPayPackage", ali);
        } else if (type == 74) {
            JsonObject wx = new JsonObject();
            wx.addProperty("prepayId", "wx" + store.randomHex(12));
            wx.addProperty("nonceStr", store.randomHex(8));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("signType", "MD5");
            wx.addProperty("paySign", store.randomHex(16));
            bean.add("wechatPayPackage", wx);
        } else {
            throw ApiServer.fail("不支持的支付方式");
        }
        order.addProperty("payType", type);
        order.addProperty("outTradeNo", tradeNo);
        return bean;
    }

    // ------------------------------------------------------------------ visitor system

    private static JsonObject ownerBean(JsonObject o) {
        JsonObject bean = o.deepCopy();
        bean.remove("userId");
        bean.remove("status");
        return bean;
    }

    /** GET api/owner/find: the user's approved visitor places (VisitorListBean). */
    private JsonElement ownerPlaces(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Store.where(store.table("visitorOwners"), "userId", id(r.user()))) {
            if (Store.integer(o, "status") == 1) {
                list.add(ownerBean(o));
            }
        }
        return array(list);
    }

    /** GET api/carpark/list?str: the car parks whose name or address holds the text (all for none). */
    private JsonElement carParkList(Req r) {
        String key = r.query("str") == null ? "" : r.query("str").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.carParks) {
            JsonObject p = e.getAsJsonObject();
            if (Store.str(p, "name").contains(key) || Store.str(p, "address").contains(key)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", id(p));
                bean.addProperty("name", Store.str(p, "name"));
                bean.addProperty("latitude", Store.dbl(p, "latitude"));
                bean.addProperty("longitude", Store.dbl(p, "longitude"));
                list.add(bean);
            }
        }
        return array(list);
    }

    /**
     * POST api/owner/add: applies to be owner (1) or seat (2) of a car park, to be reviewed (status
     * 0); one application per park.
     */
    private JsonElement applyOwner(Req r) {
        JsonObject user = r.user();
        JsonObject park = park(r.intParam("carParkId"));
        String name = required(r, "ownerName", "请完善信息");
        String village = required(r, "villageName", "请完善信息");
        String address = required(r, "fullAddress", "请完善信息");
        int ownerType = r.intParam("ownerType");
        if (ownerType != 1 && ownerType != 2) {
            throw ApiServer.fail("参数错误：ownerType");
        }
        String[] p = plates(r.param("carnumber1"), r.param("carnumber2"), r.param("carnumber3"));
        for (JsonObject o : Store.where(store.table("visitorOwners"), "userId", id(user))) {
            if (Store.integer(o, "carParkId") == id(park)) {
                throw ApiServer.fail(Store.integer(o, "status") == 1 ? "您已是该停车场的业主" : "您已申请过该停车场，请等待审核");
            }
        }
        JsonArray owners = store.table("visitorOwners");
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.nextId(owners));
        o.addProperty("userId", id(user));
        o.addProperty("carParkId", id(park));
        o.addProperty("carParkName", Store.str(park, "name"));
        o.addProperty("ownerName", name);
        o.addProperty("ownerType", ownerType);
        o.addProperty("villageName", village);
        o.addProperty("fullAddress", address);
        for (int i = 0; i < 3; i++) {
            o.addProperty("carnumber" + (i + 1), p[i]);
        }
        o.addProperty("status", 0);
        owners.add(o);
        return ApiServer.message("提交成功");
    }

    private JsonObject ownPlace(JsonObject user, int id) {
        JsonObject o = Store.byId(store.table("visitorOwners"), id);
        if (o == null || Store.integer(o, "userId") != id(user) || Store.integer(o, "status") != 1) {
            throw ApiServer.fail("访客车位不存在");
        }
        return o;
    }

    /** GET api/owner/setCarnumber?id&carnumber1..3: the plates of a visitor place (a missing slot is empty). */
    private JsonElement ownerPlates(Req r) {
        JsonObject o = ownPlace(r.user(), r.intParam("id"));
        String[] p = plates(r.query("carnumber1"), r.query("carnumber2"), r.query("carnumber3"));
        for (int i = 0; i < 3; i++) {
            o.addProperty("carnumber" + (i + 1), p[i]);
        }
        return ownerBean(o);
    }

    /**
     * POST api/owner/addorder {carParkId, carCode, type, parkingSpacesId, phone}: an owner of the park
     * books for a visitor: type 2 the entry with that plate, type 1 a free lock space of the park. The
     * order waits (status 0) for the visitor; answers VisitorAddSuccBean.
     */
    private JsonElement addVisitorOrder(Req r) {
        JsonObject user = r.user();
        JsonObject park = park(r.intParam("carParkId"));
        boolean owner = false;
        for (JsonObject o : Store.where(store.table("visitorOwners"), "userId", id(user))) {
            owner |= Store.integer(o, "carParkId") == id(park) && Store.integer(o, "status") == 1;
        }
        if (!owner) {
            throw ApiServer.fail("您还不是该停车场的业主");
        }
        String carCode = required(r, "carCode", "请输入车牌号");
        checkPlate(carCode);
        String phone = required(r, "phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw ApiServer.fail("手机号格式不正确");
        }
        int type = r.intParam("type");
        JsonObject order = new JsonObject();
        order.addProperty("id", Store.nextId(store.visitorOrders));
        order.addProperty("ownerUserId", id(user));
        JsonObject visitor = store.userByPhone(phone);
        order.addProperty("visitorUserId", visitor == null ? 0 : id(visitor));
        order.addProperty("type", type);
        order.addProperty("status", 0);
        order.addProperty("carParkId", id(park));
        order.addProperty("carParkName", Store.str(park, "name"));
        if (type == 1) {
            JsonObject space = r.param("parkingSpacesId") == null ? null : Store.byId(store.table("parkingSpaces"), r.intParam("parkingSpacesId"));
            if (space == null || Store.integer(space, "carParkId") != id(park) || !freeSpaces(id(park)).contains(space)) {
                throw ApiServer.fail("该车位暂不可预约");
            }
            order.addProperty("parkingSpacesId", id(space));
            order.addProperty("parkingSpacesName", Store.str(space, "name"));
            order.addProperty("unitPrice", Store.dbl(space, "unitPrice"));
        } else if (type == 2) {
            order.addProperty("parkingSpacesName", "");
            order.addProperty("unitPrice", Store.dbl(park, "unitPrice"));
        } else {
            throw ApiServer.fail("参数错误：type");
        }
        order.addProperty("carCode", carCode);
        order.addProperty("phone", phone);
        order.addProperty("createTime", System.currentTimeMillis());
        store.visitorOrders.add(order);
        return order.deepCopy();
    }

    /**
     * GET api/owner/orderlist?type: the owner's visitor orders, newest first: type "0" those waiting
     * or confirmed (status 0, 1), any other the closed ones. {content: [...]}.
     */
    private JsonElement visitorOrders(Req r) {
        JsonObject user = r.user();
        boolean running = "0".equals(r.query("type"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Store.where(store.visitorOrders, "ownerUserId", id(user))) {
            int status = Store.integer(o, "status");
            if (running == (status == 0 || status == 1)) {
                list.add(o.deepCopy());
            }
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> id(o)).reversed());
        JsonObject bean = new JsonObject();
        bean.add("content", array(list));
        return bean;
    }

    /**
     * POST api/webApVisit/add {carParkId, appointmentType (1 with plate, 2 without), type, startTime,
     * endTime (yyyy-MM-dd HH:mm:ss), remarks, carCode}: a temporary visit application to a park that
     * takes them (apVisit 1), to be reviewed.
     */
    private JsonElement applyVisit(Req r) {
        JsonObject user = r.user();
        if (r.param("carParkId") == null) {
            throw ApiServer.fail("请选择停车场");
        }
        JsonObject park = park(r.intParam("carParkId"));
        if (Store.integer(park, "apVisit") != 1) {
            throw ApiServer.fail("该停车场未开放访客申请");
        }
        int appointmentType = r.intParam("appointmentType");
        String carCode = r.param("carCode");
        if (appointmentType == 1) {
            if (carCode == null) {
                throw ApiServer.fail("请输入车牌号");
            }
            checkPlate(carCode);
        }
        LocalDateTime start;
        LocalDateTime end;
        try {
            start = LocalDateTime.parse(required(r, "startTime", "请选择开始时间"), DAY_TIME);
            end = LocalDateTime.parse(required(r, "endTime", "请选择结束时间"), DAY_TIME);
        } catch (DateTimeParseException e) {
            throw ApiServer.fail("时间格式不正确");
        }
        if (!end.isAfter(start)) {
            throw ApiServer.fail("结束时间不能小于开始时间");
        }
        JsonArray apps = store.table("visitApplications");
        JsonObject a = new JsonObject();
        a.addProperty("id", Store.nextId(apps));
        a.addProperty("userId", id(user));
        a.addProperty("carParkId", id(park));
        a.addProperty("appointmentType", appointmentType);
        a.addProperty("type", r.intParam("type"));
        a.addProperty("startTime", start.format(DAY_TIME));
        a.addProperty("endTime", end.format(DAY_TIME));
        a.addProperty("remarks", r.param("remarks"));
        a.addProperty("carCode", carCode);
        a.addProperty("status", 0);
        a.addProperty("createTime", System.currentTimeMillis());
        apps.add(a);
        return ApiServer.message("提交成功");
    }
}
