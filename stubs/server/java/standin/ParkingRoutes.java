package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Parking endpoints of the API stand-in (see ApiServer): nearby car parks, the running
 * parking-lot order, unpaid orders, visitor application check.
 *
 * Orders (seed "orders") use the app's status codes (RentDetailActivity, ParkingBookActivity):
 * 1 reserved, 2 in use, 3 cancelled, 4 finished and unpaid, 5 overtime, 6 paid. "kind" is "space"
 * (a rented parking space) or "parkingLot" (a parking-lot reservation, ParkingOrderBean).
 */
class ParkingRoutes {
    /** Car parks farther than this from the asked position are not "nearby". */
    static final double NEARBY_KM = 10;

    private final Store store;

    private ParkingRoutes(ApiServer api) {
        this.store = api.store;
    }

    static void register(ApiServer api) {
        ParkingRoutes p = new ParkingRoutes(api);
        api.route("GET", "api/nearbyCarPar", p::nearbyCarPark);
        api.route("GET", "api/parkingLot/order", p::parkingLotOrder);
        api.route("GET", "api/isHaveUnpaidOrder", p::haveUnpaidOrder);
        api.route("GET", "api/myOrderList", p::myOrderList);
        api.route("GET", "api/findApVisit", p::findApVisit);
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0088;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /**
     * GET api/nearbyCarPar?longitude&latitude: the car parks within NEARBY_KM, nearest first, each
     * with "distance" in km (two decimals; the app shows it as distance + "km").
     */
    private JsonElement nearbyCarPark(Req r) {
        double lng = r.doubleParam("longitude");
        double lat = r.doubleParam("latitude");
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : store.carParks) {
            JsonObject park = e.getAsJsonObject();
            double d = distanceKm(lat, lng, Store.dbl(park, "latitude"), Store.dbl(park, "longitude"));
            if (d <= NEARBY_KM) {
                JsonObject o = park.deepCopy();
                o.addProperty("distance", Math.round(d * 100) / 100.0);
                near.add(o);
            }
        }
        near.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        JsonArray list = new JsonArray();
        near.forEach(list::add);
        return list;
    }

    private List<JsonObject> ordersOf(JsonObject user, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Store.where(store.orders, "userId", user.get("id").getAsInt())) {
            if (kind == null || kind.equals(Store.str(o, "kind"))) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * GET api/parkingLot/order: the user's unfinished parking-lot order (not cancelled, not paid)
     * as ParkingOrderBean with systemTime = now; none gives {} (lockingTime null = no order).
     */
    private JsonElement parkingLotOrder(Req r) {
        JsonObject user = r.user();
        JsonObject current = null;
        for (JsonObject o : ordersOf(user, "parkingLot")) {
            int status = Store.integer(o, "status");
            if (status != 3 && status != 6 && (current == null || o.get("id").getAsInt() > current.get("id").getAsInt())) {
                current = o;
            }
        }
        if (current == null) {
            return new JsonObject();
        }
        JsonObject bean = current.deepCopy();
        JsonObject park = Store.byId(store.carParks, Store.integer(current, "carParkId"));
        if (park != null) {
            bean.addProperty("parkingLotName", Store.str(park, "name"));
            bean.addProperty("latitude", Store.dbl(park, "latitude"));
            bean.addProperty("longitude", Store.dbl(park, "longitude"));
            if (!bean.has("unitPrice")) {
                bean.addProperty("unitPrice", Store.dbl(park, "unitPrice"));
            }
        }
        bean.addProperty("systemTime", String.valueOf(System.currentTimeMillis()));
        if (bean.has("lockingTime")) {
            bean.addProperty("lockingTime", Store.str(bean, "lockingTime"));
        }
        return bean;
    }

    private JsonObject unpaidOrder(JsonObject user) {
        for (JsonObject o : ordersOf(user, null)) {
            if (Store.integer(o, "status") == 4) {
                return o;
            }
        }
        return null;
    }

    /**
     * GET api/isHaveUnpaidOrder: flag 1 when the user has a finished but unpaid order (status 4);
     * lockFlag 1 when a rented space is still in use (status 1, 2 or 5).
     */
    private JsonElement haveUnpaidOrder(Req r) {
        JsonObject user = r.user();
        int lockFlag = 0;
        for (JsonObject o : ordersOf(user, "space")) {
            int status = Store.integer(o, "status");
            if (status == 1 || status == 2 || status == 5) {
                lockFlag = 1;
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("flag", unpaidOrder(user) == null ? 0 : 1);
        bean.addProperty("lockFlag", lockFlag);
        return bean;
    }

    /**
     * GET api/myOrderList: MyOrderBean; type 0 = no unpaid order, otherwise type 1 and the unpaid
     * order's fields (its id as parkingOrderId too).
     */
    private JsonElement myOrderList(Req r) {
        JsonObject user = r.user();
        JsonObject unpaid = unpaidOrder(user);
        JsonObject bean = new JsonObject();
        if (unpaid != null) {
            bean = unpaid.deepCopy();
            bean.addProperty("parkingOrderId", unpaid.get("id").getAsInt());
        }
        bean.addProperty("type", unpaid == null ? 0 : 1);
        return bean;
    }

    /**
     * GET api/findApVisit?carParkId: whether visitors may apply at this car park, as
     * RechargeBaseBean resCode "0" = yes / "1" = no with the reason in result (type repeats it as
     * 1/0); unknown park = 400.
     */
    private JsonElement findApVisit(Req r) {
        JsonObject park = Store.byId(store.carParks, r.intParam("carParkId"));
        if (park == null) {
            throw ApiServer.fail("停车场不存在");
        }
        int open = Store.integer(park, "apVisit");
        JsonObject bean = new JsonObject();
        bean.addProperty("type", open);
        bean.addProperty("resCode", open == 1 ? "0" : "1");
        bean.addProperty("result", open == 1 ? "该停车场可申请访客" : "该停车场未开放访客申请");
        return bean;
    }
}
