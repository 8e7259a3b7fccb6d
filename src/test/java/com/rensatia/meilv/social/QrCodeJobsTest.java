/*
 * Robolectric tests that log in, open the scanner from the main map's scan button, show it a QR
 * image generated with zxing, and check which screen the scanned text leads to and the extras it
 * carries. scan drives the scanner, leadsTo waits for the resulting screen by recording activity
 * creation through Created, and backTo unwinds the stack to the main map so the next scan starts
 * from it. The cases cover an ignored code, a refused car-park id, space and "six" park codes,
 * car-park codes with and without an unfinished order, and a gate code that must open only one
 * parking-lot order.
 */
package com.rensatia.meilv.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mylhyl.zxing.scanner.ScannerView;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingBookActivity;
import com.rensatia.meilv.ui.activity.parking.personal.QrCodeActivity;
import com.rensatia.meilv.ui.activity.parking.personal.QrCodeSecondActivity;
import com.rensatia.meilv.ui.activity.parking.personal.SixParkActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.InputCarNumberActivity2;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Scanning QR codes from the main map's scan button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class QrCodeJobsTest {
    /**
     * Prefix for every scanned code but the one meant to be ignored; the path after it (carPark,
     * getByCode, parkingLot/enter) picks what the scan leads to in these tests.
     */
    private static final String SITE = "https://www.service.example/app/";

    /** Main map ⇢ "scan" ⇢ the scanner, which is shown a QR code with that text (encoded with zxing). */
    private static QrCodeActivity scan(Host host, MainActivity main, String text) throws Exception {
        Host.click(main, R.id.tv_qrcode);
        // The scan button has to bring the scanner to the top before an image can be handed to its
        // ScannerView.
        QrCodeActivity qr = (QrCodeActivity) host.until(() -> host.top() instanceof QrCodeActivity);
        // Encodes the text into a 240 by 240 BitMatrix in which a set bit is a dark module.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // Copies the matrix pixel by pixel, black for set bits and white otherwise, so the scanner
        // gets an ordinary bitmap of the same 240 by 240 size.
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The assertion requires scanImage to report true, so an image the scanner does not take
        // fails here instead of in a later wait.
        assertTrue(((ScannerView) qr.findViewById(R.id.scanner_view)).scanImage(image));
        return qr;
    }

    /**
     * Waits until the screen the scan leads to is created (the scanner closes itself; screens of
     * other areas may close themselves at once too) and returns it.
     */
    private static <T extends Activity> T leadsTo(Host host, MainActivity main, Class<T> screen) {
        // Screens can be created and finished before host.top() is ever checked, so every creation
        // is recorded for the duration of the wait.
        List<Activity> created = new java.util.ArrayList<>();
        android.app.Application.ActivityLifecycleCallbacks watch = new Created(created);
        main.getApplication().registerActivityLifecycleCallbacks(watch);
        try {
            // Finished as soon as either a recorded activity or the current top is of the
            // requested class.
            host.until(() -> created.stream().anyMatch(screen::isInstance) || screen.isInstance(host.top()));
        } finally {
            // Each call registers its own callback with its own list, so it is removed even when
            // the wait throws.
            main.getApplication().unregisterActivityLifecycleCallbacks(watch);
        }
        // The current top is preferred; otherwise the first recorded instance is returned, which
        // may already be finishing.
        return screen.isInstance(host.top()) ? screen.cast(host.top())
                : screen.cast(created.stream().filter(screen::isInstance).findFirst().get());
    }

    private static void backTo(Host host, MainActivity main) {
        // Finishes the top and waits until it changes before finishing the next, so the same
        // activity is not finished twice; the loop ends once main is back on top.
        while (host.top() != main) {
            Activity top = host.top();
            top.finish();
            host.until(() -> host.top() != top);
        }
    }

    /**
     * Each scan returns to the main map through backTo, so every case begins from the same stack.
     */
    @Test
    public void spaceCodeOpensTheSpaceAndSixCodeListsItsPlaces() throws Exception {
        Host host = Host.boot();
        MainActivity main = host.logIn("13800138001", "123456");

        // a code without a known marker is ignored: the scanner stays
        QrCodeActivity qr = scan(host, main, "https://www.example.org/hello");
        // Gives the app time to react to the unknown code before checking that the scanner is
        // still on top.
        host.run(300);
        assertEquals(qr, host.top());
        backTo(host, main);

        // a car park's code whose id is no number is refused: the scanner stays
        qr = scan(host, main, SITE + "carPark?carParkId=x1");
        host.until(() -> "二维码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(qr, host.top());
        backTo(host, main);

        // a parking space's code opens that space
        qr = scan(host, main, SITE + "getByCode?code=301");
        CarPlaceDetailActivity space = leadsTo(host, main, CarPlaceDetailActivity.class);
        assertTrue(qr.isFinishing() || qr.isDestroyed());
        assertEquals("301", space.getIntent().getStringExtra("parkingSpacesId"));
        // A single space's code carries a count of 1, while car park 3 in the next test carries 5.
        assertEquals(1, space.getIntent().getIntExtra("car_park_count", 0));
        backTo(host, main);

        // a "six" park's code lists its places
        scan(host, main, SITE + "getByCode?code=660103");
        SixParkActivity six = leadsTo(host, main, SixParkActivity.class);
        host.until(() -> Steps.has(six, "车位号 六号院-03"));
        List<String> texts = Host.texts(six);
        // Host.texts keeps screen order, so the status text is the entry right after each space
        // number.
        assertEquals("使用中", texts.get(texts.indexOf("车位号 六号院-01") + 1));
        assertEquals("空闲", texts.get(texts.indexOf("车位号 六号院-02") + 1));
        Host.click(six, R.id.tv_sure);
        host.until(() -> host.top() == main);
    }

    @Test
    public void parkCodeOffersTheSpacesOrThePlate() throws Exception {
        Host host = Host.boot();
        MainActivity main = host.logIn("13800138001", "123456");
        scan(host, main, SITE + "carPark?carParkId=3");
        QrCodeSecondActivity choose = leadsTo(host, main, QrCodeSecondActivity.class);
        // Lets the order check run long enough that a warning dialog would already show before its
        // absence is asserted.
        host.run(500);
        // user 1 has no unfinished order: no warning
        assertFalse(Steps.dialogTexts().contains("当前尚有未完成订单，点击确定查看订单"));
        Host.click(choose, R.id.topark);
        CarPlaceDetailActivity spaces = leadsTo(host, main, CarPlaceDetailActivity.class);
        assertEquals(3, spaces.getIntent().getIntExtra("car_park_id", 0));
        assertEquals(5, spaces.getIntent().getIntExtra("car_park_count", 0));
        backTo(host, main);

        scan(host, main, SITE + "carPark?carParkId=3");
        choose = leadsTo(host, main, QrCodeSecondActivity.class);
        Host.click(choose, R.id.payorder);
        Activity plate = leadsTo(host, main, InputCarNumberActivity2.class);
        // The plate screen is told the "daozha" type and the car park's id, 3.
        assertEquals("daozha", plate.getIntent().getStringExtra("type"));
        assertEquals(3, plate.getIntent().getIntExtra("car_place_id", 0));
    }

    @Test
    public void parkCodeWarnsOfAnUnfinishedOrder() throws Exception {
        Host host = Host.boot();
        // user 4 is parked at 王府井 (order 3, in use)
        MainActivity main = host.logIn("13800138004", "888888");
        scan(host, main, SITE + "carPark?carParkId=3");
        leadsTo(host, main, QrCodeSecondActivity.class);
        host.until(() -> Steps.dialogTexts().contains("当前尚有未完成订单，点击确定查看订单"));
        Steps.clickInDialog("确定");
        Activity order = leadsTo(host, main, RentDetailActivity.class);
        assertEquals("3", order.getIntent().getStringExtra("park_order_id"));
    }

    @Test
    public void gateCodeEntersTheCarPark() throws Exception {
        Host host = Host.boot();
        MainActivity main = host.logIn("13800138001", "123456");
        View banner = main.findViewById(R.id.ll_parking_order);
        assertFalse(banner.isShown());
        scan(host, main, SITE + "parkingLot/enter?parkingLotId=4");
        // the scanner closes; back on the map the running order shows
        host.until(() -> host.top() == main && banner.isShown());
        assertEquals("前门大街停车场", ((android.widget.TextView) main.findViewById(R.id.tv_parking_name)).getText().toString());
        List<JsonObject> lot = StrategyJobsTest.rows(host, "orders", "kind", "parkingLot");
        // The last parking-lot row is taken as the order this scan opened; it must belong to user
        // 1, lot 4, with status 2.
        JsonObject mine = lot.get(lot.size() - 1);
        assertEquals(1, mine.get("userId").getAsInt());
        assertEquals(4, mine.get("carParkId").getAsInt());
        assertEquals(2, mine.get("status").getAsInt());
        // The banner opens the running order (the gate read the car's plate)
        banner.performClick();
        Activity book = leadsTo(host, main, ParkingBookActivity.class);
        // The book screen shows its renting panel once the running order is loaded.
        host.until(() -> book.findViewById(R.id.ll_renting).isShown());
        assertEquals("前门大街停车场", ((android.widget.TextView) book.findViewById(R.id.tv_rent_name)).getText().toString());
        assertFalse(book.isFinishing());
        backTo(host, main);

        // scanning the gate again while parked opens no second order
        scan(host, main, SITE + "parkingLot/enter?parkingLotId=4");
        host.until(() -> host.top() == main);
        // lot was read before the second scan, so an equal size means the repeated gate scan added
        // no row.
        assertEquals(lot.size(), StrategyJobsTest.rows(host, "orders", "kind", "parkingLot").size());
    }

    /**
     * Lifecycle callback that only appends each created activity to the list shared with leadsTo;
     * the other callbacks do nothing.
     */
    private static final class Created implements android.app.Application.ActivityLifecycleCallbacks {
        private final List<Activity> created;

        Created(List<Activity> created) {
            this.created = created;
        }

        public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {
            created.add(activity);
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, android.os.Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
