package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Rent endpoints of the API stand-in (see ApiServer): the detail of a car park, of a parking lot,
 * of a lockable or virtual space, and booking them with a plate number; the tenant's orders; a
 * barrier-gate order found by plate.
 *
 * Spaces (seed table "parkingSpaces", CarPlaceDetail field names, startTime/endTime "HH:mm" of the
 * day, answered as today's times): "kind" "virtual" marks a virtual (community) space, every other
 * space has a lock (CarPlaceDetailActivity). A space is free while its owner does not use it
 * himself (masterUse 1) and no order on it is reserved, in use or overtime (status 1, 2, 5).
 *
 * Orders go into the seed table "orders" with the status codes of ParkingRoutes: renting a space
 * adds kind "space" (rent end as "date"), renting a virtual space kind "virtual", reserving a
 * parking-lot place kind "parkingLot", all with status 1 (reserved) and lockingTime = now. Kind
 * "barrier" is a car in a barrier-gate car park (status 2 while it is inside); the gate knows only
 * the plate (userId 0) until a user looks the order up by it.
 */
class RentRoutes {
    /** Province, letter, then 5 letters/digits (the last may be 学 警 港 澳 挂 领); new-energy plates have one more. */
    private static final String PLATE = "[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4,5}[A-Z0-9\\u4e00-\\u9fa5]";

    private final Store store;

    private RentRoutes(ApiServer api) {
        this.store = api.store;
    }

    static void register(ApiServer api) {
        RentRoutes p = new RentRoutes(api);
        api.route("GET", "api/parkingSpacesDetail", r -> p.spaceBean(p.firstFree(r, "lock")));
        api.route("GET", "api/getParkingSpacesDetailById", r -> p.spaceBean(p.space(r.intParam("parkingSpacesId"), null)));
        api.route("GET", "api/getParkingSpacesList", r -> p.freeSpaces(r, "lock"));
        api.route("GET", "api/virtualSpaceDetail", r -> p.spaceBean(p.firstFree(r, "virtual")));
        api.route("GET", "api/getVirtualSpacesList", r -> p.freeSpaces(r, "virtual"));
        api.route("GET", "api/carPark", p::carPark);
        api.route("GET", "api/roadSide", p::roadSide);
        api.route("GET", "api/parkingLot/detail", p::parkingLotDetail);
        api.route("GET", "api/rentNow", p::usedPlates);
        api.route("POST", "api/definiteRent", r -> p.rent(r, "lock", "space"));
        api.route("POST", "api/definiteRentVir", r -> p.rent(r, "virtual", "virtual"));
        api.route("POST", "api/parkingLot/order", p::reserveParkingLot);
        api.route("GET", "api/rdgorder/findByCarCode", p::findByCarCode);
    }

    private JsonObject park(int id) {
        JsonObject park = Store.byId(store.carParks, id);
        if (park == null) {
            throw ApiServer.fail("停车场不存在");
        }
        return park;
    }

    private JsonArray spaces() {
        return store.table("parkingSpaces");
    }

    /** "virtual" or "lock". */
    private static String kind(JsonObject space) {
        return "virtual".equals(Store.str(space, "kind")) ? "virtual" : "lock";
    }

    /** The space with this id (of this kind, when kind is given); else 400. */
    private JsonObject space(int id, String kind) {
        JsonObject space = Store.byId(spaces(), id);
        if (space == null || kind != null && !kind.equals(kind(space))) {
            throw ApiServer.fail("车位不存在");
        }
        return space;
    }

    private boolean isFree(JsonObject space) {
        if (Store.integer(space, "masterUse") == 1) {
            return false;
        }
        for (JsonObject o : Store.where(store.orders, "parkingSpacesId", space.get("id").getAsInt())) {
            int status = Store.integer(o, "status");
            if (status == 1 || status == 2 || status == 5) {
                return false;
            }
        }
        return true;
    }

    /** The free spaces of that kind in the car park (400 if there is no such car park). */
    private List<JsonObject> free(int carParkId, String kind) {
        park(carParkId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : Store.where(spaces(), "carParkId", carParkId)) {
            if (kind.equals(kind(s)) && isFree(s)) {
                list.add(s);
            }
        }
        return list;
    }

    /** ?carParkId: the first free space of that kind in the car park; none is a 400. */
    private JsonObject firstFree(Req r, String kind) {
        List<JsonObject> list = free(r.intParam("carParkId"), kind);
        if (list.isEmpty()) {
            throw ApiServer.fail("该停车场暂无空闲车位");
        }
        return list.get(0);
    }

    /** ?carParkId: the free spaces of that kind, as CarPlaceDetail. */
    private JsonElement freeSpaces(Req r, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject s : free(r.intParam("carParkId"), kind)) {
            list.add(spaceBean(s));
        }
        return list;
    }

    /** Today's time at "HH:mm" in ms. */
    private static long today(String hm) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(hm.substring(3, 5)));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** CarPlaceDetail: the space with its car park's address and position and today's hours. */
    private JsonObject spaceBean(JsonObject space) {
        JsonObject park = park(Store.integer(space, "carParkId"));
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "carParkId", "name", "code", "type", "unitPrice", "overTimePrice",
                "systemParkingTimeout", "dayInWeek", "villageVip"}) {
            if (space.has(key)) {
                o.add(key, space.get(key));
            }
        }
        o.addProperty("address", Store.str(park, "address"));
        o.addProperty("carParkAddress", Store.str(park, "address"));
        o.addProperty("latitude", Store.dbl(park, "latitude"));
        o.addProperty("longitude", Store.dbl(park, "longitude"));
        o.addProperty("startTime", today(Store.str(space, "startTime")));
        o.addProperty("endTime", today(Store.str(space, "endTime")));
        return o;
    }

    /**
     * CarPlaceNoLockBean of a car park. Its type counts 1 a community and 2 a person's place; a
     * public car park (type 2 on the map) is answered as 3, a road-side place keeps 6.
     */
    private static JsonObject noLockBean(JsonObject park, int places) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"address", "latitude", "longitude", "unitPrice", "leaveOverTime", "ownerNature"}) {
            if (park.has(key)) {
                o.add(key, park.get(key));
            }
        }
        int type = Store.integer(park, "type");
        o.addProperty("type", type == 2 ? 3 : type);
        o.addProperty("nopsNumber", places);
        return o;
    }

    /** GET api/carPark?carParkId: a car park without locks; nopsNumber is its places without a lock. */
    private JsonElement carPark(Req r) {
        JsonObject park = park(r.intParam("carParkId"));
        return noLockBean(park, Store.integer(park, "nopsNumber"));
    }

    /** GET api/roadSide?roadSideId: a road-side place (car park type 6); none of its places has a lock. */
    private JsonElement roadSide(Req r) {
        JsonObject park = Store.byId(store.carParks, r.intParam("roadSideId"));
        if (park == null || Store.integer(park, "type") != 6) {
            throw ApiServer.fail("路侧停车点不存在");
        }
        return noLockBean(park, Store.integer(park, "number") + Store.integer(park, "nopsNumber"));
    }

    /** GET api/parkingLot/detail?parkingLotId: ParkingCarPlaceDetail of the car park. */
    private JsonElement parkingLotDetail(Req r) {
        JsonObject park = park(r.intParam("parkingLotId"));
        JsonObject o = new JsonObject();
        o.addProperty("parkingLotId", park.get("id").getAsInt());
        o.addProperty("parkingLotName", Store.str(park, "name"));
        o.addProperty("parkingLotType", park.has("parkingLotType") ? Store.integer(park, "parkingLotType") : 1);
        o.addProperty("photo", Store.str(park, "photo"));
        o.addProperty("fullAddress", Store.str(park, "address"));
        o.addProperty("latitude", Store.dbl(park, "latitude"));
        o.addProperty("longitude", Store.dbl(park, "longitude"));
        o.addProperty("price", Store.dbl(park, "unitPrice"));
        o.addProperty("chargeDescription", Store.str(park, "chargeDescription"));
        o.addProperty("tel", Store.str(park, "tel"));
        return o;
    }

    private List<JsonObject> ordersOf(JsonObject user) {
        List<JsonObject> list = Store.where(store.orders, "userId", user.get("id").getAsInt());
        list.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return list;
    }

    /** GET api/rentNow: the plates of the user's orders, newest first, each once (BeforeUseCarNumber). */
    private JsonElement usedPlates(Req r) {
        Set<String> plates = new LinkedHashSet<>();
        for (JsonObject o : ordersOf(r.user())) {
            if (Store.str(o, "carCode") != null) {
                plates.add(Store.str(o, "carCode"));
            }
        }
        JsonArray list = new JsonArray();
        for (String plate : plates) {
            JsonObject o = new JsonObject();
            o.addProperty("carCode", plate);
            list.add(o);
        }
        return list;
    }

    private static String plate(Req r) {
        String carCode = r.any("carCode");
        if (carCode == null) {
            throw ApiServer.fail("请输入车牌号");
        }
        if (!carCode.matches(PLATE)) {
            throw ApiServer.fail("车牌号格式不正确");
        }
        return carCode;
    }

    /** A finished but unpaid order (status 4) must be paid before a new booking. */
    private void checkPaid(JsonObject user) {
        for (JsonObject o : ordersOf(user)) {
            if (Store.integer(o, "status") == 4) {
                throw ApiServer.fail("您有未支付的订单，请先支付");
            }
        }
    }

    private JsonObject newOrder(JsonObject user, String kind, JsonObject park, String carCode) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.nextId(store.orders));
        o.addProperty("userId", user.get("id").getAsInt());
        o.addProperty("kind", kind);
        o.addProperty("carParkId", park.get("id").getAsInt());
        o.addProperty("carParkName", Store.str(park, "name"));
        o.addProperty("address", Store.str(park, "address"));
        o.addProperty("carCode", carCode);
        o.addProperty("status", 1);
        o.addProperty("lockingTime", System.currentTimeMillis());
        o.addProperty("amount", 0.0);
        o.addProperty("money", 0.0);
        return o;
    }

    /**
     * POST api/definiteRent / api/definiteRentVir {carCode, id}: rents the space id of that kind
     * for the plate; the user may have no unpaid order nor another running one of this kind; the
     * space must be free. Answers the new order as RentDetailBean.
     */
    private JsonElement rent(Req r, String spaceKind, String orderKind) {
        JsonObject user = r.user();
        String carCode = plate(r);
        JsonObject space = space(r.intParam("id"), spaceKind);
        checkPaid(user);
        for (JsonObject o : ordersOf(user)) {
            int status = Store.integer(o, "status");
            if (orderKind.equals(Store.str(o, "kind")) && (status == 1 || status == 2 || status == 5)) {
                throw ApiServer.fail("您有进行中的订单，不能重复预约");
            }
        }
        if (!isFree(space)) {
            throw ApiServer.fail("该车位已被预约");
        }
        JsonObject park = park(Store.integer(space, "carParkId"));
        JsonObject order = newOrder(user, orderKind, park, carCode);
        order.addProperty("parkingSpacesId", space.get("id").getAsInt());
        order.addProperty("name", Store.str(space, "name"));
        order.addProperty("code", Store.str(space, "code"));
        order.addProperty("unitPrice", Store.dbl(space, "unitPrice"));
        order.addProperty("overTimePrice", Store.dbl(space, "overTimePrice"));
        order.addProperty("date", today(Store.str(space, "endTime")));
        order.addProperty("createTime", order.get("lockingTime").getAsLong());
        order.addProperty("updateTime", order.get("lockingTime").getAsLong());
        store.orders.add(order);
        JsonObject bean = order.deepCopy();
        bean.add("endTime", order.get("date"));
        bean.addProperty("systemParkingTimeout", Store.integer(space, "systemParkingTimeout"));
        bean.addProperty("latitude", Store.dbl(park, "latitude"));
        bean.addProperty("longitude", Store.dbl(park, "longitude"));
        bean.addProperty("systemTime", System.currentTimeMillis());
        return bean;
    }

    /**
     * POST api/parkingLot/order {carCode, parkingLotId, userId}: reserves a place in the parking
     * lot for the logged-in user, who may have no unpaid order and no other unfinished parking-lot
     * order. Answers CareteOrderBean.
     */
    private JsonElement reserveParkingLot(Req r) {
        JsonObject user = r.user();
        String carCode = plate(r);
        JsonObject park = park(r.intParam("parkingLotId"));
        checkPaid(user);
        for (JsonObject o : ordersOf(user)) {
            int status = Store.integer(o, "status");
            if ("parkingLot".equals(Store.str(o, "kind")) && status != 3 && status != 6) {
                throw ApiServer.fail("您已有进行中的停车场订单");
            }
        }
        JsonObject order = newOrder(user, "parkingLot", park, carCode);
        order.addProperty("orderType", 1);
        order.addProperty("unitPrice", Store.dbl(park, "unitPrice"));
        store.orders.add(order);
        JsonObject bean = order.deepCopy();
        bean.addProperty("parkingLotId", park.get("id").getAsInt());
        bean.addProperty("latitude", Store.dbl(park, "latitude"));
        bean.addProperty("longitude", Store.dbl(park, "longitude"));
        return bean;
    }

    /**
     * GET api/rdgorder/findByCarCode?carCode&carParkId: the barrier-gate order of the car still
     * inside that car park, as WilOrderBean with the charge if it left now (the free minutes off,
     * then every hour begun at the unit price) and the minutes left to drive out after paying. An
     * order the gate opened for the plate alone becomes the user's.
     */
    private JsonElement findByCarCode(Req r) {
        JsonObject user = r.user();
        JsonObject park = park(r.intParam("carParkId"));
        String carCode = r.any("carCode");
        for (JsonObject o : Store.where(store.orders, "carParkId", park.get("id").getAsInt())) {
            if ("barrier".equals(Store.str(o, "kind")) && Store.integer(o, "status") == 2
                    && Store.str(o, "carCode").equals(carCode)) {
                if (Store.integer(o, "userId") == 0) {
                    o.addProperty("userId", user.get("id").getAsInt());
                }
                JsonObject bean = o.deepCopy();
                long now = System.currentTimeMillis();
                long billed = o.get("startUseTime").getAsLong() + Store.integer(o, "freeTime") * 60000L;
                long minutes = Math.max(0, now - billed) / 60000;
                bean.addProperty("endUseTime", now);
                bean.addProperty("money", (minutes + 59) / 60 * Store.dbl(o, "unitPrice"));
                bean.addProperty("carParkName", Store.str(park, "name"));
                bean.addProperty("leaveOverTime", Store.integer(park, "leaveOverTime"));
                return bean;
            }
        }
        throw ApiServer.fail("未查询到该车辆的停车记录");
    }
}
