package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * Order endpoints of the API stand-in (see ApiServer): a parking-lot reservation's fee so far, the
 * rent detail of a space and its cancel, the lock of a rented space (commands, their state, the
 * settlement), the indoor navigation to a space, the detail of a virtual-space and of a road-gate
 * order, the tenant's road-gate order list.
 *
 * Orders live in the "orders" table (see ParkingRoutes for the status codes); kind "space",
 * "parkingLot", "barrier" (road-gate order) or "virtual". The lock of a space is a device: its
 * record in "locks" (state up/down, online) is created on first use, up and online; an online lock
 * carries out a command at once. Indoor maps are in "floorPlans".
 */
class OrderRoutes {
    static final long MINUTE = 60 * 1000L;
    /** The OSS bucket the floor images of the indoor maps are served from. */
    static final String FLOOR_BUCKET = "meilv-floor";

    private final ApiServer api;
    private final Store store;

    private OrderRoutes(ApiServer api) {
        this.api = api;
        this.store = api.store;
    }

    static void register(ApiServer api) {
        OrderRoutes o = new OrderRoutes(api);
        o.resolveSeedTimes();
        api.route("GET", "api/parkingLot/refresh", o::refreshParking);
        api.route("GET", "api/rentDetail", o::rentDetail);
        api.route("POST", "api/cancelRent", o::cancelRent);
        api.route("GET", "api/operatingParkingSpacesPage", o::operatingPlace);
        api.route("POST", "api/downParkingSpaces", o::downLock);
        api.route("GET", "api/getDownSuccess", o::downSuccess);
        api.route("POST", "api/upParkingSpaces", o::upLock);
        api.route("GET", "api/getUpSuccess", o::upSuccess);
        api.route("GET", "api/settlement", o::settlement);
        api.route("GET", "api/stmnocrol", o::stmnocrol);
        api.route("GET", "api/navigation/findtarget", o::findTarget);
        api.route("GET", "api/navigation/getpoint", o::getPoint);
        api.route("GET", "api/navigation/getroute", o::getRoute);
        api.route("GET", "api/appointDetail", o::appointDetail);
        api.route("GET", "api/rdgorder/settlementRO", o::settlementRO);
        api.route("GET", "api/rdgorder/myRgOrderList", o::myRgOrderList);
    }

    /** Order times seeded as "<field>Minutes" (minutes from now) become "<field>" in ms. */
    private void resolveSeedTimes() {
        long now = System.currentTimeMillis();
        for (JsonElement e : store.orders) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new ArrayList<>(o.keySet())) {
                if (key.endsWith("Minutes")) {
                    o.addProperty(key.substring(0, key.length() - "Minutes".length()), now + o.get(key).getAsLong() * MINUTE);
                    o.remove(key);
                }
            }
        }
    }

    // ------------------------------------------------------------------ orders and fees

    /** The order with the id in this parameter, of this kind, of the logged-in user. */
    private JsonObject ownOrder(Req r, String param, String kind) {
        JsonObject user = r.user();
        JsonObject o = Store.byId(store.orders, r.intParam(param));
        if (o == null || !kind.equals(Store.str(o, "kind"))) {
            throw ApiServer.fail("订单不存在");
        }
        if (Store.integer(o, "userId") != user.get("id").getAsInt()) {
            throw ApiServer.fail("无权查看该订单");
        }
        return o;
    }

    /** A space order named by parkingOrderId whose space is parkingSpacesId (the lock commands). */
    private JsonObject lockOrder(Req r) {
        JsonObject o = ownOrder(r, "parkingOrderId", "space");
        if (Store.integer(o, "parkingSpacesId") != r.intParam("parkingSpacesId")) {
            throw ApiServer.fail("车位与订单不符");
        }
        return o;
    }

    private static int status(JsonObject o) {
        return Store.integer(o, "status");
    }

    private static long time(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** Hours begun between two times (whole minutes counted); minOne: a started hour under a minute counts. */
    static long hours(long from, long to, boolean minOne) {
        long minutes = (to - from) / MINUTE;
        long h = minutes % 60 != 0 ? minutes / 60 + 1 : minutes / 60;
        return h == 0 && minOne && to > from ? 1 : h;
    }

    /**
     * The fee of a space order up to now: every hour begun at the unit price until the rent end
     * (date), every hour begun after it at the overtime price. Billing starts when the car
     * parked, or at the booking for a car that never parked.
     */
    private static double spaceFee(JsonObject o, long now) {
        long start = o.has("startUseTime") ? time(o, "startUseTime") : time(o, "lockingTime");
        long date = o.has("date") ? time(o, "date") : time(o, "endTime");
        double unit = Store.dbl(o, "unitPrice");
        if (now > date) {
            return hours(start, date, false) * unit + hours(date, now, false) * Store.dbl(o, "overTimePrice");
        }
        return hours(start, now, true) * unit;
    }

    /** Ends a space order now: finished and unpaid with its fee. */
    private static void settle(JsonObject o) {
        long now = System.currentTimeMillis();
        double fee = spaceFee(o, now);
        o.addProperty("status", 4);
        o.addProperty("endUseTime", now);
        o.addProperty("amount", fee);
        o.addProperty("money", fee);
    }

    /**
     * GET api/parkingLot/refresh?id: ParkingRefreshBean of a running parking-lot reservation, the
     * fee so far (every hour begun since the booking at the unit price); the order is unchanged.
     */
    private JsonElement refreshParking(Req r) {
        JsonObject o = ownOrder(r, "id", "parkingLot");
        int status = status(o);
        if (status != 1 && status != 2 && status != 5) {
            throw ApiServer.fail("订单已结束");
        }
        long locking = time(o, "lockingTime");
        JsonObject bean = new JsonObject();
        bean.addProperty("id", o.get("id").getAsInt());
        bean.addProperty("lockingTime", String.valueOf(locking));
        bean.addProperty("money", hours(locking, System.currentTimeMillis(), true) * Store.dbl(o, "unitPrice"));
        return bean;
    }

    /**
     * GET api/rentDetail?parkingOrderId: RentDetailBean of the user's space order, with the rent
     * end as date and endTime, the server time, the car park's position (carParkId as text) and the
     * number of overtime violations before a ban (the order's, else the server's setting).
     */
    private JsonElement rentDetail(Req r) {
        return rentBean(store, ownOrder(r, "parkingOrderId", "space"));
    }

    /** The RentDetailBean of a space order; the owner sees the rental on his space the same way (OwnerRoutes). */
    static JsonObject rentBean(Store store, JsonObject o) {
        JsonObject bean = o.deepCopy();
        bean.addProperty("carParkId", String.valueOf(Store.integer(o, "carParkId")));
        // date and endTime both name the end of the rent time
        if (o.has("date") && !o.has("endTime")) {
            bean.add("endTime", o.get("date"));
        } else if (o.has("endTime") && !o.has("date")) {
            bean.add("date", o.get("endTime"));
        }
        bean.addProperty("systemTime", System.currentTimeMillis());
        if (!o.has("systemParkingTimeout")) {
            bean.addProperty("systemParkingTimeout", Store.integer(store.root, "systemParkingTimeout"));
        }
        JsonObject park = Store.byId(store.carParks, Store.integer(o, "carParkId"));
        if (park != null) {
            bean.addProperty("latitude", Store.dbl(park, "latitude"));
            bean.addProperty("longitude", Store.dbl(park, "longitude"));
        }
        return bean;
    }

    /** POST api/cancelRent {parkingOrderId}: cancels a reservation whose car has not parked (status 3). */
    private JsonElement cancelRent(Req r) {
        JsonObject o = ownOrder(r, "parkingOrderId", "space");
        int status = status(o);
        if (status == 2 || status == 5) {
            throw ApiServer.fail("车辆已停入，无法取消订单");
        }
        if (status != 1) {
            throw ApiServer.fail("订单已结束");
        }
        o.addProperty("status", 3);
        return ApiServer.message("取消成功");
    }

    // ------------------------------------------------------------------ the lock of a rented space

    /**
     * GET api/operatingParkingSpacesPage: OperationCarPlaceDataBean of the user's latest space order
     * whose lock can be worked (reserved, in use, overtime); code is the space's name.
     */
    private JsonElement operatingPlace(Req r) {
        JsonObject user = r.user();
        JsonObject current = null;
        for (JsonObject o : Store.where(store.orders, "userId", user.get("id").getAsInt())) {
            int status = status(o);
            if ("space".equals(Store.str(o, "kind")) && (status == 1 || status == 2 || status == 5)
                    && (current == null || o.get("id").getAsInt() > current.get("id").getAsInt())) {
                current = o;
            }
        }
        if (current == null) {
            throw ApiServer.fail("当前没有可操作的车位");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", current.get("id").getAsInt());
        bean.addProperty("parkingSpacesId", Store.integer(current, "parkingSpacesId"));
        bean.addProperty("carCode", Store.str(current, "carCode"));
        bean.addProperty("address", Store.str(current, "address"));
        bean.addProperty("code", Store.str(current, "name"));
        bean.addProperty("unitPrice", Store.dbl(current, "unitPrice"));
        bean.addProperty("status", status(current));
        return bean;
    }

    private JsonObject lock(int parkingSpacesId) {
        JsonArray locks = store.table("locks");
        JsonObject lock = Store.first(locks, "parkingSpacesId", parkingSpacesId);
        if (lock == null) {
            lock = new JsonObject();
            lock.addProperty("parkingSpacesId", parkingSpacesId);
            lock.addProperty("state", "up");
            lock.addProperty("online", true);
            locks.add(lock);
        }
        return lock;
    }

    /** The lock of the order's space, which must be online to take a command. */
    private JsonObject onlineLock(JsonObject order) {
        JsonObject lock = lock(Store.integer(order, "parkingSpacesId"));
        if (!lock.get("online").getAsBoolean()) {
            throw ApiServer.fail("车位锁离线，请稍后再试");
        }
        return lock;
    }

    /**
     * POST api/downParkingSpaces {parkingSpacesId, parkingOrderId}: lowers the lock of a reserved
     * space; the car parks, the order is in use (status 2) from now.
     */
    private JsonElement downLock(Req r) {
        JsonObject o = lockOrder(r);
        if (status(o) != 1) {
            throw ApiServer.fail("订单当前不可降锁");
        }
        onlineLock(o).addProperty("state", "down");
        o.addProperty("status", 2);
        o.addProperty("startUseTime", System.currentTimeMillis());
        return ApiServer.message("指令已发送");
    }

    /** GET api/getDownSuccess?parkingSpacesId&parkingOrderId: DownSuccessBean once the lock is down. */
    private JsonElement downSuccess(Req r) {
        JsonObject o = lockOrder(r);
        if (!"down".equals(Store.str(lock(Store.integer(o, "parkingSpacesId")), "state"))) {
            throw ApiServer.fail("车位锁尚未降下");
        }
        return ApiServer.message("下降成功");
    }

    /**
     * POST api/upParkingSpaces {parkingSpacesId, parkingOrderId}: raises the lock of a space in use
     * and ends the parking: the order is finished and unpaid (status 4) with its fee.
     */
    private JsonElement upLock(Req r) {
        JsonObject o = lockOrder(r);
        if (status(o) != 2 && status(o) != 5) {
            throw ApiServer.fail("车辆未停入");
        }
        onlineLock(o).addProperty("state", "up");
        settle(o);
        return ApiServer.message("指令已发送");
    }

    /**
     * GET api/getUpSuccess?parkingSpacesId&parkingOrderId: once the lock is up and the order
     * settled, UpSuccessBean (order id, fee, start and end of the parking).
     */
    private JsonElement upSuccess(Req r) {
        JsonObject o = lockOrder(r);
        if (!"up".equals(Store.str(lock(Store.integer(o, "parkingSpacesId")), "state")) || status(o) != 4) {
            throw ApiServer.fail("车位锁尚未升起");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", o.get("id").getAsInt());
        bean.addProperty("money", Store.dbl(o, "money"));
        bean.add("startUseTime", o.get("startUseTime"));
        bean.add("endUseTime", o.get("endUseTime"));
        return bean;
    }

    /**
     * GET api/settlement?parkingSpacesId&parkingOrderId: the lock did not report raising; the
     * parking is settled without it (status 4 with its fee).
     */
    private JsonElement settlement(Req r) {
        JsonObject o = lockOrder(r);
        if (status(o) != 2 && status(o) != 5) {
            throw ApiServer.fail("订单已结束");
        }
        settle(o);
        return ApiServer.message("结算成功");
    }

    /**
     * GET api/stmnocrol?parkingSpacesId&parkingOrderId: a reservation whose car never parked and
     * whose rent time is over is settled (status 4): the reserved time is charged from the booking.
     */
    private JsonElement stmnocrol(Req r) {
        JsonObject o = lockOrder(r);
        if (status(o) != 1) {
            throw ApiServer.fail("订单当前不可结算");
        }
        if (System.currentTimeMillis() <= (o.has("date") ? time(o, "date") : time(o, "endTime"))) {
            throw ApiServer.fail("预约尚未超时");
        }
        settle(o);
        return ApiServer.message("结算成功");
    }

    // ------------------------------------------------------------------ indoor navigation

    private JsonObject floorPlan(int carParkId) {
        JsonObject plan = Store.first(store.table("floorPlans"), "carParkId", carParkId);
        if (plan == null) {
            throw ApiServer.fail("该停车场暂无室内导航");
        }
        return plan;
    }

    private static JsonObject point(JsonObject plan, String name) {
        return name == null ? null : Store.first(plan.getAsJsonArray("points"), "name", name);
    }

    /**
     * GET api/navigation/findtarget?parkingOrderId: ParkFindtargetBean, the car park and the point
     * of the indoor map where the order's space is.
     */
    private JsonElement findTarget(Req r) {
        JsonObject o = ownOrder(r, "parkingOrderId", "space");
        JsonObject plan = floorPlan(Store.integer(o, "carParkId"));
        if (point(plan, Store.str(o, "name")) == null) {
            throw ApiServer.fail("该车位不在室内地图上");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("carParkId", Store.integer(o, "carParkId"));
        bean.addProperty("pointName", Store.str(o, "name"));
        return bean;
    }

    /**
     * GET api/navigation/getpoint?carParkId&type: the car park's entrances of this type
     * (ParkEntranceBean: name, the floor image URL, borderline = the side of the map the entrance
     * is on). The floor image is drawn from the plan when first asked for and kept in the OSS
     * bucket FLOOR_BUCKET.
     */
    private JsonElement getPoint(Req r) {
        JsonObject plan = floorPlan(r.intParam("carParkId"));
        String name = plan.get("carParkId").getAsInt() + ".png";
        if (api.oss.get(FLOOR_BUCKET, name) == null) {
            api.oss.put(FLOOR_BUCKET + "/" + name, drawFloor(plan), "image/png");
        }
        JsonArray list = new JsonArray();
        for (JsonObject entrance : Store.where(plan.getAsJsonArray("entrances"), "type", r.any("type"))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("pointName", Store.str(entrance, "pointName"));
            bean.addProperty("image", "http://127.0.0.1:" + api.port() + "/" + FLOOR_BUCKET + "/" + name);
            bean.addProperty("borderline", Store.integer(entrance, "borderline"));
            list.add(bean);
        }
        return list;
    }

    /** The floor image: grey ground, the lanes in white, a dark square on every point. */
    private static byte[] drawFloor(JsonObject plan) {
        BufferedImage image = new BufferedImage(plan.get("width").getAsInt(), plan.get("height").getAsInt(),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xDDDDDD));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(40));
        for (JsonElement lane : plan.getAsJsonArray("lanes")) {
            JsonObject a = point(plan, lane.getAsJsonArray().get(0).getAsString());
            JsonObject b = point(plan, lane.getAsJsonArray().get(1).getAsString());
            g.drawLine(Store.integer(a, "x"), Store.integer(a, "y"), Store.integer(b, "x"), Store.integer(b, "y"));
        }
        g.setColor(new Color(0x555555));
        for (JsonElement e : plan.getAsJsonArray("points")) {
            JsonObject p = e.getAsJsonObject();
            g.fillRect(Store.integer(p, "x") - 20, Store.integer(p, "y") - 20, 40, 40);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * GET api/navigation/getroute?carParkId&point1&point2: the shortest way along the lanes of the
     * indoor map as LinesBean: line = [floor, "x,y" of every point from point1 to point2], names =
     * [floor, the names of those points but the target].
     */
    private JsonElement getRoute(Req r) {
        JsonObject plan = floorPlan(r.intParam("carParkId"));
        JsonObject from = point(plan, r.any("point1"));
        JsonObject to = point(plan, r.any("point2"));
        if (from == null || to == null) {
            throw ApiServer.fail("未找到线路");
        }
        // Dijkstra over the lanes, lengths in pixels
        Map<String, Double> dist = new HashMap<>();
        Map<String, String> previous = new HashMap<>();
        List<String> open = new ArrayList<>();
        dist.put(Store.str(from, "name"), 0.0);
        open.add(Store.str(from, "name"));
        while (!open.isEmpty()) {
            open.sort((a, b) -> Double.compare(dist.get(a), dist.get(b)));
            String here = open.remove(0);
            for (JsonElement e : plan.getAsJsonArray("lanes")) {
                String a = e.getAsJsonArray().get(0).getAsString();
                String b = e.getAsJsonArray().get(1).getAsString();
                String next = a.equals(here) ? b : b.equals(here) ? a : null;
                if (next == null) {
                    continue;
                }
                JsonObject p = point(plan, here);
                JsonObject q = point(plan, next);
                double d = dist.get(here) + Math.hypot(Store.integer(p, "x") - Store.integer(q, "x"),
                        Store.integer(p, "y") - Store.integer(q, "y"));
                if (!dist.containsKey(next) || d < dist.get(next)) {
                    dist.put(next, d);
                    previous.put(next, here);
                    open.add(next);
                }
            }
        }
        if (!dist.containsKey(Store.str(to, "name"))) {
            throw ApiServer.fail("未找到线路");
        }
        List<String> way = new ArrayList<>();
        for (String p = Store.str(to, "name"); p != null; p = previous.get(p)) {
            way.add(0, p);
        }
        JsonArray line = new JsonArray();
        JsonArray names = new JsonArray();
        line.add(Store.str(plan, "floor"));
        names.add(Store.str(plan, "floor"));
        for (String name : way) {
            JsonObject p = point(plan, name);
            line.add(Store.integer(p, "x") + "," + Store.integer(p, "y"));
        }
        // the app labels the target itself ("到达指定停车位")
        for (String name : way.subList(0, way.size() - 1)) {
            names.add(name);
        }
        JsonObject bean = new JsonObject();
        bean.add("line", line);
        bean.add("names", names);
        return bean;
    }

    // ------------------------------------------------------------------ virtual and road-gate orders

    /** The server's time text (it runs in Beijing). */
    static String beijingTime(long ms) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(ms));
    }

    private void addPark(JsonObject bean, int carParkId) {
        JsonObject park = Store.byId(store.carParks, carParkId);
        if (park != null) {
            bean.addProperty("carParkName", Store.str(park, "name"));
            bean.addProperty("address", Store.str(park, "address"));
            bean.addProperty("latitude", Store.dbl(park, "latitude"));
            bean.addProperty("longitude", Store.dbl(park, "longitude"));
        }
    }

    /**
     * GET api/appointDetail?id: RentVirDetailBean of the user's virtual-space order: car park,
     * space code, plate, rent and update time as text, the car park's position.
     */
    private JsonElement appointDetail(Req r) {
        JsonObject o = ownOrder(r, "id", "virtual");
        JsonObject bean = new JsonObject();
        addPark(bean, Store.integer(o, "carParkId"));
        bean.addProperty("code", Store.str(o, "code"));
        bean.addProperty("carCode", Store.str(o, "carCode"));
        bean.addProperty("createTime", beijingTime(time(o, "createTime")));
        bean.addProperty("updateTime", beijingTime(time(o, "updateTime")));
        return bean;
    }

    /**
     * GET api/rdgorder/settlementRO?id: the bill of a road-gate order if the car left now
     * (WilOrderBean; endUseTime = now): the free minutes off, then every hour begun at the unit
     * price; the minutes to drive out after paying are the order's, else the car park's. The order
     * is unchanged; a paid order has no bill. Any logged-in user may ask: the gate
     * knows a car only by its plate (RentRoutes.findByCarCode finds the order).
     */
    private JsonElement settlementRO(Req r) {
        r.user();
        JsonObject o = Store.byId(store.orders, r.intParam("id"));
        if (o == null || !"barrier".equals(Store.str(o, "kind"))) {
            throw ApiServer.fail("订单不存在");
        }
        if (status(o) == 6) {
            throw ApiServer.fail("订单已支付");
        }
        long now = System.currentTimeMillis();
        long billed = time(o, "startUseTime") + Store.integer(o, "freeTime") * MINUTE;
        JsonObject bean = o.deepCopy();
        addPark(bean, Store.integer(o, "carParkId"));
        JsonObject park = Store.byId(store.carParks, Store.integer(o, "carParkId"));
        if (!o.has("leaveOverTime") && park != null) {
            bean.addProperty("leaveOverTime", Store.integer(park, "leaveOverTime"));
        }
        bean.addProperty("endUseTime", now);
        bean.addProperty("money", now > billed ? hours(billed, now, true) * Store.dbl(o, "unitPrice") : 0.0);
        return bean;
    }

    private static JsonObject orderRow(JsonObject o) {
        JsonObject row = new JsonObject();
        row.addProperty("id", o.get("id").getAsInt());
        row.addProperty("parkingSpacesId", Store.integer(o, "parkingSpacesId"));
        row.addProperty("name", Store.str(o, "name"));
        row.addProperty("parkingSpacesName", Store.str(o, "name"));
        row.addProperty("carCode", Store.str(o, "carCode"));
        row.add("startUseTime", o.get("startUseTime"));
        row.add("endUseTime", o.get("endUseTime"));
        row.addProperty("money", Store.dbl(o, "money"));
        row.addProperty("carParkName", Store.str(o, "carParkName"));
        return row;
    }

    /** TenantOrderBean of these orders, newest first, with the sum of their money. */
    private static JsonObject orderList(List<JsonObject> orders) {
        orders.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonArray rows = new JsonArray();
        double total = 0;
        for (JsonObject o : orders) {
            rows.add(orderRow(o));
            total += Store.dbl(o, "money");
        }
        JsonObject bean = new JsonObject();
        bean.add("myParkingOrderVO", rows);
        bean.addProperty("totalMoney", total);
        return bean;
    }

    /** GET api/rdgorder/myRgOrderList: the user's road-gate orders not paid yet. */
    private JsonElement myRgOrderList(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Store.where(store.orders, "userId", r.user().get("id").getAsInt())) {
            if ("barrier".equals(Store.str(o, "kind")) && status(o) != 3 && status(o) != 6) {
                list.add(o);
            }
        }
        return orderList(list);
    }
}
