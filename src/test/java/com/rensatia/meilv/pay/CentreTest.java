/*
 * Robolectric tests that drive the tenant centre's menu screens against the in-process server that
 * Host boots. Each test boots a fresh Host, logs in and reaches the centre through Pay.centre,
 * opens one screen with Pay.open, then waits with host.until for the list adapter to reach the
 * expected row count before reading the rows' texts. The invoice test also sets a start date
 * through the picker dialog, filters the list, ticks one order, and checks both the invoice
 * written to server state and the URL the web view loaded. The last test binds MyCouponNewAdapter
 * directly, with no screen.
 */
package com.rensatia.meilv.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.MyCouponNewBean;
import com.rensatia.meilv.ui.activity.parking.visitor.InvoiceListActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.InvoiceWebActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.RentalListActivity;
import com.rensatia.meilv.ui.activity.personal.MyCouponActivity;
import com.rensatia.meilv.ui.adapter.personal.MyCouponNewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the tenant centre's menu: invoices (InvoiceListActivity → InvoiceWebActivity), device
 * deposits (RentalListActivity), my coupons (MyCouponActivity). Seed: user 71 has two paid
 * orders (南池子 15 元 on 2024-03-05, 国贸 45 元 on 2024-04-10) and five coupons, of which three are
 * usable; user 72 has two device deposits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class CentreTest {

    /**
     * Formats in the device's default time zone with the same pattern the rows use, so the
     * expected texts match whatever zone the test runs in.
     */
    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    /** Picks year / month / day on the date picker that shows and confirms. */
    private static void pickDate(int year, int month, int day) {
        // Takes the most recent dialog, so it must be called right after the click that opened the
        // picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // collect walks depth-first in child order, so the wheels come out in layout order and
        // indexes 0, 1 and 2 are taken as year, month and day.
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        Pay.clickInDialog("确定");
    }

    /**
     * Stops at a NumberPicker without descending into it, so a picker's own inner views never add
     * extra entries.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void invoiceForTheTickedOrderOpensTheInvoicePage() throws Exception {
        Host host = Host.boot();
        Pay.centre(host, "13800138071", "717171");
        InvoiceListActivity list = Pay.open(host, R.id.tv_invoice, InvoiceListActivity.class);
        // The adapter count reaches 2 before the rows are laid out; run(100) then gives the
        // RecyclerView time to bind its children, which rowTexts reads.
        host.until(() -> Pay.rows(list, R.id.xrcl_rental) == 2);
        host.run(100);
        assertEquals(Arrays.asList("发票管理", "开发票"), Host.texts(list).subList(0, 2));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Pay.text(list, R.id.tv_end_time));
        // Rows come newest first: the 45 元 order is paid later than the 15 元 one.
        assertEquals(Arrays.asList(
                Arrays.asList("国贸中心停车场", "车牌 京K7A101", time(1712751300000L), "45.00元"),
                Arrays.asList("南池子小区", "车牌 京K7A101", time(1709634600000L), "15.00元")), Pay.rowTexts(list, R.id.xrcl_rental));

        // nothing ticked: the app's own message, nothing sent
        Host.click(list, R.id.title_layout_tv_action);
        assertEquals("请选择至少一条订单", ShadowToast.getTextOfLatestToast());

        // orders paid from 2024-04-01 on
        Host.click(list, R.id.tv_start_time);
        pickDate(2024, 4, 1);
        assertEquals("2024-04-01", Pay.text(list, R.id.tv_start_time));
        // Reloads with the new start date; only the order paid on or after it is left, so the
        // count drops to 1.
        Host.click(list, R.id.tv_reflist);
        host.until(() -> Pay.rows(list, R.id.xrcl_rental) == 1);

        Pay.clickRow(list, R.id.xrcl_rental, "国贸中心停车场");
        Host.click(list, R.id.title_layout_tv_action);
        InvoiceWebActivity web = (InvoiceWebActivity) host.until(() -> host.top() instanceof InvoiceWebActivity);
        // The first entry of the server's invoices array is the invoice just created: its money is
        // that single order's 45.0, and orderIds is the JSON array holding that order's id.
        JsonObject invoice = host.server.state().getAsJsonArray("invoices").get(0).getAsJsonObject();
        assertEquals(45.0, invoice.get("money").getAsDouble(), 0);
        assertEquals("[7105]", invoice.get("orderIds").toString());
        assertEquals(host.server.baseUrl() + "api/invoice/page?code=" + invoice.get("code").getAsString(),
                shadowOf((WebView) web.findViewById(R.id.wb_view)).getLastLoadedUrl());

        // back on the list the invoiced order is gone
        web.finish();
        // When the list reloads, the invoiced 国贸 order is gone and the single row left is the 南池子
        // order, which has not been invoiced.
        host.until(() -> host.top() == list && Pay.rows(list, R.id.xrcl_rental) == 1
                && Host.texts(list).contains("南池子小区"));
    }

    @Test
    public void deviceDepositsAreListed() throws Exception {
        Host host = Host.boot();
        Pay.centre(host, "13800138072", "727272");
        RentalListActivity list = Pay.open(host, R.id.tv_rental, RentalListActivity.class);
        host.until(() -> Pay.rows(list, R.id.xrcl_rental) == 2);
        host.run(100);
        assertEquals("设备/保险金", Pay.text(list, R.id.title_layout_tv_title));
        // Unlike the invoice list, these rows come oldest first: 1706752800000 is earlier than
        // 1717207200000.
        assertEquals(Arrays.asList(
                Arrays.asList("地锁设备押金", time(1706752800000L), "200.00元"),
                Arrays.asList("车位保险金", time(1717207200000L), "50.00元")), Pay.rowTexts(list, R.id.xrcl_rental));
    }

    @Test
    public void myCouponsListsTheUsableOnes() throws Exception {
        Host host = Host.boot();
        Pay.centre(host, "13800138071", "717171");
        MyCouponActivity coupons = Pay.open(host, R.id.iv_my_coupon, MyCouponActivity.class);
        // Three of user 71's five coupons are usable, so three rows; the two 2小时 coupons share one
        // row that shows "2张".
        host.until(() -> Pay.rows(coupons, R.id.rv_gift_list) == 3);
        host.run(100);
        List<String> texts = Host.texts(coupons);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("优惠券", "停车8折券", "2小时停车抵扣券", "2张", "5元停车减免券")));
        assertEquals(View.GONE, coupons.findViewById(R.id.ev_girt).getVisibility());
    }

    /** One row bound to a single 0.68 discount coupon, then reused for two 2小时 coupons. */
    @Test
    public void couponRowShowsDiscountAndCountWhenReused() {
        MyCouponNewBean discount = new MyCouponNewBean();
        discount.setType(1);
        discount.setDiscount("0.68");
        discount.setNumber(1);
        MyCouponNewBean two = new MyCouponNewBean();
        two.setType(2);
        two.setTime(2);
        two.setNumber(2);
        MyCouponNewAdapter adapter = new MyCouponNewAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(discount, two));
        // The FrameLayout is only a parent for inflation; view type 0 is passed because the
        // adapter is given no other.
        MyCouponNewAdapter.MyCouponHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The discount string "0.68" is shown times ten, so 0.68 becomes "6.8折".
        adapter.onBindViewHolder(row, 0);
        assertEquals("6.8折", ((TextView) row.itemView.findViewById(R.id.tv_coupon_left1)).getText().toString());
        // Binding row 1 into the holder just used for row 0 checks that the count view becomes
        // visible for a count of 2, so no visibility left over from the first bind can hide it.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_coupon_num).getVisibility());
    }
}
