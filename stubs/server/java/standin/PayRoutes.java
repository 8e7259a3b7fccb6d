package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Payment and wallet endpoints of the API stand-in (see ApiServer): paying a parking order
 * (optionally with a parking coupon) or a barrier-gate order, the parking deposit and its refund,
 * top-up, withdrawal, binding an Alipay account, trade records, coupons, gift records, invoices
 * and device deposits.
 *
 * Pay types (PayOrderActivity, DealDetailAdapter): 2x Alipay, 4x WeChat, 6x the balance
 * ("小旅币"); 20/40 top-up, 21/41/60 deposit, 22/42/62 parking order, 26/46/66 barrier-gate order,
 * 0 withdrawal. Only the balance settles here: it is the server's own money. An Alipay or WeChat
 * payment only gets a pending record (table "payments") and the package the app hands to the
 * payment app; no payment platform can be had, so nothing here ever marks one paid.
 *
 * Seed data: seed-pay.json (see its comment for the tables).
 */
class PayRoutes {
    private final ApiServer api;
    private final Store store;

    private PayRoutes(ApiServer api) {
        this.api = api;
        this.store = api.store;
    }

    static void register(ApiServer api) {
        PayRoutes p = new PayRoutes(api);
        api.route("GET", "api/getCwsCoupon", p::coupons);
        api.route("GET", "api/rdgorder/getCouponDetails", p::coupons);
        api.route("GET", "api/findPayMoney", p::findPayMoney);
        api.route("GET", "api/payParking", p::payParking);
        api.route("GET", "api/rdgorder/payRoadgateOrder", p::payBarrier);
        api.route("GET", "api/getDeposit", r -> p.deposit(p.depositAmount()));
        api.route("GET", "api/myDeposit", p::myDeposit);
        api.route("GET", "api/payDeposit", p::payDeposit);
        api.route("POST", "api/backtrackDeposit", p::refundDeposit);
        api.route("POST", "api/recharge", p::recharge);
        api.route("POST", "api/withdraw", p::withdraw);
        api.route("PUT", "api/bindAlipay", p::bindAlipay);
        api.route("GET", "api/tradeRecord", p::tradeRecord);
        api.route("GET", "api/rewardGiftList", p::giftRecord);
        api.route("GET", "api/getRental", p::rentals);
        api.route("GET", "api/invoice/orderList", p::invoiceOrders);
        api.route("POST", "api/invoice/addInvoice", p::addInvoice);
        api.route("GET", "api/invoice/page", p::invoicePage);
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static JsonObject result(String resCode, String result) {
        JsonObject bean = new JsonObject();
        bean.addProperty("resCode", resCode);
        bean.addProperty("result", result);
        return bean;
    }

    /** The parking deposit asked for (seed key depositAmount). */
    private double depositAmount() {
        return store.root.get("depositAmount").getAsDouble();
    }

    private JsonObject deposit(double money) {
        JsonObject bean = new JsonObject();
        bean.addProperty("deposit", money);
        return bean;
    }

    /** The order with this id: a barrier-gate order is any car's (anyone may pay it), others only the user's. */
    private JsonObject order(JsonObject user, int orderId) {
        JsonObject o = Store.byId(store.orders, orderId);
        if (o == null || !"barrier".equals(Store.str(o, "kind")) && Store.integer(o, "userId") != id(user)) {
            throw ApiServer.fail("订单不存在");
        }
        return o;
    }

    /**
     * What the order costs: a car still inside a barrier-gate car park pays the bill of
     * api/rdgorder/settlementRO (OrderRoutes): the free minutes off, then every hour begun.
     */
    private static double charge(JsonObject order) {
        if ("barrier".equals(Store.str(order, "kind")) && Store.integer(order, "status") == 2) {
            long now = System.currentTimeMillis();
            long billed = order.get("startUseTime").getAsLong() + Store.integer(order, "freeTime") * OrderRoutes.MINUTE;
            return now > billed ? OrderRoutes.hours(billed, now, true) * Store.dbl(order, "unitPrice") : 0.0;
        }
        return Store.dbl(order, "money");
    }

    /** The charge less the coupon: type 1 a discount, 2 hours free at the unit price, 3 an amount off. */
    private static double charge(JsonObject order, JsonObject coupon) {
        double money = charge(order);
        if (coupon != null) {
            int type = Store.integer(coupon, "type");
            if (type == 1) {
                money = money * Double.parseDouble(Store.str(coupon, "discount"));
            } else if (type == 2) {
                money = money - Store.integer(coupon, "time") * Store.dbl(order, "unitPrice");
            } else {
                money = money - Store.dbl(coupon, "value");
            }
        }
        return round(Math.max(0, money));
    }

    /** The user's coupons left and not expired; with an order, only those for its plate and car park. */
    private List<JsonObject> usableCoupons(JsonObject user, JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject c : Store.where(store.table("parkCoupons"), "userId", id(user))) {
            long expire = c.has("expireTime") ? c.get("expireTime").getAsLong() : 0;
            boolean fits = order == null || (Store.str(c, "carCode") == null || Store.str(c, "carCode").equals(Store.str(order, "carCode")))
                    && (!c.has("carParkId") || Store.integer(c, "carParkId") == Store.integer(order, "carParkId"));
            if (Store.integer(c, "number") > 0 && (expire == 0 || expire > now) && fits) {
                list.add(c);
            }
        }
        return list;
    }

    /** The usable coupon with this id (the user's coupon, MyCouponNewBean.id); null means none; else 400. */
    private JsonObject coupon(JsonObject user, JsonObject order, String value) {
        if (value == null || value.equals("0")) {
            return null;
        }
        for (JsonObject c : usableCoupons(user, order)) {
            if (value.equals(Store.str(c, "id"))) {
                return c;
            }
        }
        throw ApiServer.fail("优惠券不可用");
    }

    /** GET api/getCwsCoupon[?orderId] and api/rdgorder/getCouponDetails?orderId: usable coupons (MyCouponNewBean). */
    private JsonElement coupons(Req r) {
        JsonObject user = r.user();
        JsonObject order = r.any("orderId") == null ? null : order(user, r.intParam("orderId"));
        JsonArray list = new JsonArray();
        usableCoupons(user, order).forEach(c -> list.add(c.deepCopy()));
        return list;
    }

    /** GET api/findPayMoney?myCouponId&busId: what the order costs with that coupon (id), as RechargeBaseBean result. */
    private JsonElement findPayMoney(Req r) {
        JsonObject user = r.user();
        JsonObject order = order(user, r.intParam("busId"));
        return result("0", String.format(Locale.ROOT, "%.2f", charge(order, coupon(user, order, r.any("myCouponId")))));
    }

    /**
     * GET api/payParking?type&money[&myCouponId]&busId: pays a finished, unpaid order (status 4) of
     * the user; the server charges its own amount (with the coupon, which is used up).
     */
    private JsonElement payParking(Req r) {
        JsonObject user = r.user();
        JsonObject order = order(user, r.intParam("busId"));
        int status = Store.integer(order, "status");
        if (status != 4) {
            throw ApiServer.fail(status == 6 ? "订单已支付" : "订单未结束，暂不能支付");
        }
        JsonObject coupon = coupon(user, order, r.any("myCouponId"));
        double due = charge(order, coupon);
        return pay(user, r.intParam("type"), 22, 42, 62, due, "停车费", () -> {
            paid(order, coupon, due);
            order.addProperty("status", 6);
        });
    }

    /**
     * GET api/rdgorder/payRoadgateOrder?type&money&busId: pays the stay of a car still inside the
     * barrier-gate car park (status 2) at its bill; the payer's order from then on.
     */
    private JsonElement payBarrier(Req r) {
        JsonObject user = r.user();
        JsonObject order = order(user, r.intParam("busId"));
        if (Store.integer(order, "status") != 2) {
            throw ApiServer.fail("订单已支付");
        }
        double due = charge(order);
        return pay(user, r.intParam("type"), 26, 46, 66, due, "道闸停车费", () -> {
            paid(order, null, due);
            order.addProperty("userId", id(user));
            order.addProperty("endUseTime", System.currentTimeMillis());
            order.addProperty("status", 6);
        });
    }

    private void paid(JsonObject order, JsonObject coupon, double due) {
        order.addProperty("money", due);
        order.addProperty("payTime", System.currentTimeMillis());
        if (coupon != null) {
            coupon.addProperty("number", Store.integer(coupon, "number") - 1);
        }
    }

    /**
     * Pays due with type, one of the codes alipay / wechat / balance (-1: no balance payment). The
     * balance pays at once (paid runs); Alipay and WeChat get a pending payment and the package for
     * the payment app (PayBean).
     */
    private JsonElement pay(JsonObject user, int type, int alipay, int wechat, int balance, double due, String subject, Runnable paid) {
        if (type == balance) {
            if (Store.dbl(user, "balance") < due) {
                throw ApiServer.fail("余额不足");
            }
            user.addProperty("balance", round(Store.dbl(user, "balance") - due));
            trade(user, type, 0, due);
            paid.run();
            return ApiServer.message("支付成功");
        }
        if (type != alipay && type != wechat) {
            throw ApiServer.fail("不支持的支付方式");
        }
        JsonArray payments = store.table("payments");
        String tradeNo = "ML" + System.currentTimeMillis() + store.randomHex(3);
        String amount = String.format(Locale.ROOT, "%.2f", due);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", Store.nextId(payments));
        payment.addProperty("userId", id(user));
        payment.addProperty("type", type);
        payment.addProperty("money", due);
        payment.addProperty("subject", subject);
        payment.addProperty("outTradeNo", tradeNo);
        payment.addProperty("status", "unpaid");
        payment.addProperty("createTime", System.currentTimeMillis());
        payments.add(payment);
        JsonObject pkg = new JsonObject();
        JsonObject bean = new JsonObject();
        if (type == alipay) {
            pkg.addProperty("orderStr", "method=alipay.trade.app.pay&out_trade_no=" + tradeNo + "&total_amount=" + amount
                    + "&subject=" + subject);
            bean.add("aliPayPackage", pkg);
        } else {
            String nonce = store.randomHex(16);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepayId = "wx" + store.randomHex(14);
            pkg.addProperty("prepayId", prepayId);
            pkg.addProperty("nonceStr", nonce);
            pkg.addProperty("timestamp", timestamp);
            pkg.addProperty("signType", "MD5");
            pkg.addProperty("paySign", md5("noncestr=" + nonce + "&prepayid=" + prepayId + "&timestamp=" + timestamp));
            bean.add("wechatPayPackage", pkg);
        }
        return bean;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A trade record (TradeRecordBean.ContentBean): revenue 1 money in, 0 money out. */
    private void trade(JsonObject user, int type, int revenue, double money) {
        JsonArray records = store.table("tradeRecords");
        JsonObject t = new JsonObject();
        t.addProperty("id", Store.nextId(records));
        t.addProperty("userId", id(user));
        t.addProperty("type", type);
        t.addProperty("revenue", revenue);
        t.addProperty("money", money);
        t.addProperty("tradeTime", String.valueOf(System.currentTimeMillis()));
        records.add(t);
    }

    private JsonObject depositOf(JsonObject user) {
        return Store.first(store.table("deposits"), "userId", id(user));
    }

    /** GET api/myDeposit: the deposit the user paid (0 when none). */
    private JsonElement myDeposit(Req r) {
        JsonObject user = r.user();
        JsonObject d = depositOf(user);
        if (Store.integer(user, "isPayParkingDeposit") == 0) {
            return deposit(0.0);
        }
        return deposit(d == null ? depositAmount() : Store.dbl(d, "money"));
    }

    /** GET api/payDeposit?type&money: pays the deposit (depositAmount) with 21 Alipay, 41 WeChat or 60 the balance. */
    private JsonElement payDeposit(Req r) {
        JsonObject user = r.user();
        int state = Store.integer(user, "isPayParkingDeposit");
        if (state != 0) {
            throw ApiServer.fail(state == 1 ? "您已缴纳押金" : "押金正在退还中");
        }
        int type = r.intParam("type");
        double amount = depositAmount();
        return pay(user, type, 21, 41, 60, amount, "停车押金", () -> {
            JsonObject d = new JsonObject();
            d.addProperty("userId", id(user));
            d.addProperty("money", amount);
            d.addProperty("type", type);
            d.addProperty("createTime", System.currentTimeMillis());
            store.table("deposits").add(d);
            user.addProperty("isPayParkingDeposit", 1);
        });
    }

    /**
     * POST api/backtrackDeposit: a deposit paid from the balance goes back to it at once (resCode
     * "0"); one paid with Alipay or WeChat goes back through that platform: the request is taken
     * (resCode "1", result "wait") and the deposit shows as being refunded (isPayParkingDeposit 2).
     */
    private JsonElement refundDeposit(Req r) {
        JsonObject user = r.user();
        int state = Store.integer(user, "isPayParkingDeposit");
        if (state != 1) {
            throw ApiServer.fail(state == 0 ? "您还未缴纳押金" : "押金正在退还中");
        }
        JsonObject d = depositOf(user);
        if (d != null && Store.integer(d, "type") != 60) {
            user.addProperty("isPayParkingDeposit", 2);
            d.addProperty("refundTime", System.currentTimeMillis());
            return result("1", "wait");
        }
        double money = d == null ? depositAmount() : Store.dbl(d, "money");
        store.table("deposits").remove(d);
        user.addProperty("balance", round(Store.dbl(user, "balance") + money));
        user.addProperty("isPayParkingDeposit", 0);
        trade(user, 60, 1, money);
        return result("0", "退还成功");
    }

    /** POST api/recharge {money, type 20 Alipay / 40 WeChat}: a pending top-up and its package (PayBean). */
    private JsonElement recharge(Req r) {
        JsonObject user = r.user();
        double money = r.doubleParam("money");
        if (money <= 0) {
            throw ApiServer.fail("充值金额有误");
        }
        return pay(user, r.intParam("type"), 20, 40, -1, round(money), "小旅币充值", () -> {
        });
    }

    /** POST api/withdraw {money}: moves money from the balance to freeze until it reaches the bound Alipay account. */
    private JsonElement withdraw(Req r) {
        JsonObject user = r.user();
        double money = r.doubleParam("money");
        if (Store.str(user, "alipay") == null || Store.str(user, "alipay").isEmpty()) {
            throw ApiServer.fail("请先绑定支付宝账号");
        }
        if (money <= 0) {
            throw ApiServer.fail("提现金额有误");
        }
        if (money > Store.dbl(user, "balance")) {
            throw ApiServer.fail("余额不足");
        }
        user.addProperty("balance", round(Store.dbl(user, "balance") - money));
        user.addProperty("freeze", round(Store.dbl(user, "freeze") + money));
        JsonArray withdrawals = store.table("withdrawals");
        JsonObject w = new JsonObject();
        w.addProperty("id", Store.nextId(withdrawals));
        w.addProperty("userId", id(user));
        w.addProperty("money", money);
        w.addProperty("alipay", Store.str(user, "alipay"));
        w.addProperty("status", "pending");
        w.addProperty("createTime", System.currentTimeMillis());
        withdrawals.add(w);
        trade(user, 0, 0, money);
        JsonObject bean = new JsonObject();
        bean.addProperty("balance", Store.dbl(user, "balance"));
        return bean;
    }

    /** PUT api/bindAlipay {phone, account, captcha}: the SMS code sent to the user's own phone binds the account. */
    private JsonElement bindAlipay(Req r) {
        JsonObject user = r.user();
        String phone = r.param("phone");
        String account = r.param("account");
        String captcha = r.param("captcha");
        if (account == null || account.trim().isEmpty()) {
            throw ApiServer.fail("请输入支付宝账号");
        }
        if (phone == null || !phone.equals(Store.str(user, "phone"))) {
            throw ApiServer.fail("请使用本账号的手机号");
        }
        if (captcha == null || !captcha.equals(store.codes.get(phone))) {
            throw ApiServer.fail("验证码错误");
        }
        store.codes.remove(phone);
        user.addProperty("alipay", account.trim());
        return ApiServer.message("绑定成功");
    }

    /** Newest first by the key, one page (page from 0) as {content, totalPages, totalElements}. */
    private static JsonObject page(Req r, List<JsonObject> rows, String timeKey) {
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get(timeKey).getAsLong()).reversed());
        int page = r.any("page") == null ? 0 : r.intParam("page");
        int size = r.any("size") == null ? 10 : r.intParam("size");
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(rows.size(), (page + 1) * size); i++) {
            content.add(rows.get(i));
        }
        JsonObject bean = new JsonObject();
        bean.add("content", content);
        bean.addProperty("totalPages", (rows.size() + size - 1) / size);
        bean.addProperty("totalElements", rows.size());
        return bean;
    }

    /** GET api/tradeRecord?page&size: the user's trade records, newest first. */
    private JsonElement tradeRecord(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        Store.where(store.table("tradeRecords"), "userId", id(r.user())).forEach(t -> rows.add(t.deepCopy()));
        return page(r, rows, "tradeTime");
    }

    /**
     * GET api/rewardGiftList?page&size: the gifts given in live rooms (liveGifts, SocialRoutes) by
     * the user or in the user's own rooms, newest first, with the giver's name and avatar.
     */
    private JsonElement giftRecord(Req r) {
        int me = id(r.user());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("liveGifts")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject room = Store.byId(store.table("liveRooms"), Store.integer(g, "roomId"));
            if (Store.integer(g, "userId") == me || room != null && Store.integer(room, "userId") == me) {
                JsonObject giver = store.userById(Store.integer(g, "userId"));
                JsonObject row = new JsonObject();
                row.addProperty("giftId", Store.integer(g, "giftId"));
                row.addProperty("giftNumber", g.has("giftNumber") ? Store.integer(g, "giftNumber") : 1);
                row.addProperty("nicename", giver == null ? "" : Store.str(giver, "nicename"));
                row.addProperty("avatar", giver == null ? "" : Store.str(giver, "avatar"));
                row.add("createTime", g.get("createTime"));
                rows.add(row);
            }
        }
        return page(r, rows, "createTime");
    }

    /** GET api/getRental: the user's device and insurance deposits (RentalListBean). */
    private JsonElement rentals(Req r) {
        JsonArray list = new JsonArray();
        Store.where(store.table("rentals"), "userId", id(r.user())).forEach(o -> list.add(o.deepCopy()));
        return list;
    }

    /** A date bound "yyyy-M-d HH:mm:ss"; empty means none. */
    private static Long bound(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-M-d HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw ApiServer.fail("日期格式错误");
        }
    }

    /**
     * GET api/invoice/orderList?startTime&endTime: the user's paid orders not invoiced yet, paid
     * within the bounds, newest first, as InvoiceDetailBean (type 2 a barrier-gate order, 1 other).
     */
    private JsonElement invoiceOrders(Req r) {
        JsonObject user = r.user();
        Long start = bound(r.query("startTime"));
        Long end = bound(r.query("endTime"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Store.where(store.orders, "userId", id(user))) {
            long paid = o.has("payTime") ? o.get("payTime").getAsLong() : 0;
            if (Store.integer(o, "status") == 6 && !o.has("invoiceId") && (start == null || paid >= start) && (end == null || paid <= end)) {
                JsonObject row = new JsonObject();
                row.addProperty("orderId", id(o));
                row.addProperty("type", "barrier".equals(Store.str(o, "kind")) ? 2 : 1);
                row.addProperty("carParkName", Store.str(o, "carParkName"));
                row.addProperty("carCode", Store.str(o, "carCode"));
                row.addProperty("money", Store.dbl(o, "money"));
                row.addProperty("createTime", paid);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /**
     * POST api/invoice/addInvoice {myOrderVOList: [{type, orderId}]}: one invoice for those paid
     * orders of the user; answers resCode "0" with the address of the invoice page in result.
     */
    private JsonElement addInvoice(Req r) {
        JsonObject user = r.user();
        JsonElement list = r.body().get("myOrderVOList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw ApiServer.fail("请选择至少一条订单");
        }
        List<JsonObject> orders = new ArrayList<>();
        double money = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = Store.byId(store.orders, e.getAsJsonObject().get("orderId").getAsInt());
            if (o == null || Store.integer(o, "userId") != id(user) || Store.integer(o, "status") != 6 || o.has("invoiceId")) {
                throw ApiServer.fail("订单不能开具发票");
            }
            orders.add(o);
            money += Store.dbl(o, "money");
        }
        JsonArray invoices = store.table("invoices");
        JsonObject invoice = new JsonObject();
        int invoiceId = Store.nextId(invoices);
        invoice.addProperty("id", invoiceId);
        invoice.addProperty("code", store.randomHex(8));
        invoice.addProperty("userId", id(user));
        invoice.addProperty("money", round(money));
        JsonArray ids = new JsonArray();
        for (JsonObject o : orders) {
            o.addProperty("invoiceId", invoiceId);
            ids.add(id(o));
        }
        invoice.add("orderIds", ids);
        invoice.addProperty("createTime", System.currentTimeMillis());
        invoices.add(invoice);
        return result("0", api.baseUrl() + "api/invoice/page?code=" + Store.str(invoice, "code"));
    }

    /** GET api/invoice/page?code: the invoice that address names (the page the app opens). */
    private JsonElement invoicePage(Req r) {
        JsonObject invoice = Store.first(store.table("invoices"), "code", r.query("code"));
        if (invoice == null) {
            throw ApiServer.fail("发票不存在");
        }
        return invoice.deepCopy();
    }
}
