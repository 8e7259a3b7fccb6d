/*
 * Drives the tenant centre, reached from the main map, for two seed users and checks three things:
 * the profile texts it shows, whether the space-owner icon is selected, and which screen each
 * entry opens. The first test walks every entry through opens(), which finishes the opened screen
 * and waits for the centre to be back on top, so each tap starts from the same state. That test
 * ends with the customer-service menu and the dial intent it starts. The second test uses a user
 * without deposit and checks that the deposit entry goes to payment, with the amount carried in
 * the intent.
 */
package com.rensatia.meilv.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.parking.master.MasterFindPlacesActivity;
import com.rensatia.meilv.ui.activity.parking.master.MasterOrderActivity;
import com.rensatia.meilv.ui.activity.parking.personal.DepositRechargeActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;
import com.rensatia.meilv.ui.activity.parking.vip.ParkListActivity;
import com.rensatia.meilv.ui.activity.parking.vip.VipFindPlacesActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.InvoiceListActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.RentalListActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorPlacesActivity;
import com.rensatia.meilv.ui.activity.personal.BaseInfoEditActivity;
import com.rensatia.meilv.ui.activity.personal.MyCouponActivity;
import com.rensatia.meilv.ui.activity.personal.WalletActivity;
import com.rensatia.meilv.ui.activity.setting.SettingActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tenant centre (ParkingMineActivitySingle → TenantCenterPlaceFragment) from the main map. */
@RunWith(RobolectricTestRunner.class)
public class TenantCentreTest {

    /** Taps the entry; the screen of that class opens; it is closed again. */
    private static void opens(Host host, Activity centre, int id, Class<? extends Activity> screen) {
        // OwnerSteps.open taps a view on centre and then waits until an instance of the given
        // class is on top.
        Activity opened = OwnerSteps.open(host, centre, id, screen);
        // Finishing and then waiting for the centre matters, because the next open() taps a view
        // on centre; a screen left on top would receive nothing and the wait would fail or match
        // the wrong screen.
        opened.finish();
        host.until(() -> host.top() == centre);
    }

    @Test
    public void showsTheOwnerAndOpensEveryEntry() throws Exception {
        Host host = Host.boot();
        // ownerCentre returns only once the username field has text, so the profile has loaded
        // before the texts are collected below.
        Activity centre = OwnerSteps.ownerCentre(host);
        List<String> texts = Host.texts(centre);
        // Passing the whole text list as the message shows every collected string when one of the
        // expected values is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("张伟", "13800138001", "58.5元", "已缴纳")));
        // user 1 is a space owner
        assertTrue(centre.findViewById(R.id.iv_park_icon).isSelected());

        opens(host, centre, R.id.tv_my_car_place, MasterFindPlacesActivity.class);
        opens(host, centre, R.id.tv_my_vip, VipFindPlacesActivity.class);
        opens(host, centre, R.id.tv_park_record, MasterOrderActivity.class);
        opens(host, centre, R.id.tv_visitor, VisitorPlacesActivity.class);
        opens(host, centre, R.id.tv_daozha_recharge, ParkListActivity.class);
        opens(host, centre, R.id.tv_my_income, WalletActivity.class);
        // the deposit is paid: the refund screen
        opens(host, centre, R.id.tv_my_deposit_txt, DepositRechargeActivity.class);
        opens(host, centre, R.id.iv_my_coupon, MyCouponActivity.class);
        opens(host, centre, R.id.tv_invoice, InvoiceListActivity.class);
        opens(host, centre, R.id.tv_rental, RentalListActivity.class);
        opens(host, centre, R.id.rl_userinfo, BaseInfoEditActivity.class);
        // Every tap here uses an id, not a text, so entries whose label changes with user state
        // (such as the deposit) are still found.
        opens(host, centre, R.id.ml_title_bar_right_image, SettingActivity.class);

        // customer service: the menu offers the number, the dialer opens with it
        Host.click(centre, R.id.tv_mine_kefu);
        // menu() asserts that the latest popup window is showing and then taps the row with
        // exactly this text.
        OwnerSteps.menu("400-0000000");
        // Under Robolectric the dial intent is only recorded, so getNextStartedActivity returns it
        // for inspection.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000000", dial.getDataString());
    }

    /** A user without deposit and not owning a space: the deposit entry opens its payment instead. */
    @Test
    public void unpaidDepositLeadsToPayment() throws Exception {
        Host host = Host.boot();
        Activity centre = OwnerSteps.centre(host, "13800138002", "654321");
        List<String> texts = Host.texts(centre);
        assertTrue(texts.toString(), texts.containsAll(List.of("李娜", "5.0元", "未缴纳")));
        assertFalse(centre.findViewById(R.id.iv_park_icon).isSelected());
        Activity pay = OwnerSteps.open(host, centre, R.id.tv_my_deposit_txt, PayOrderActivity.class);
        // The default of 0 makes a missing extra fail, and the 0.001 delta absorbs floating-point
        // error in the amount.
        assertEquals(10.0, pay.getIntent().getDoubleExtra("money_key", 0), 0.001);
    }
}
