/*
 * Scans a QR code or barcode with the camera and routes the user by the scanned text.
 * toQrCodeActivity asks for camera permission and opens the screen only if it is granted. The
 * scanner preview follows the activity's resume and pause. onScannerCompletion chooses a route by
 * matching a substring of the result. Two kinds of result go to the presenter, and one opens the
 * parking-place screen directly. The other public methods each start a target screen and then
 * finish this one.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.QrCodePresent;
import com.rensatia.meilv.ui.activity.parking.ParkingBookActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceDetailActivity;
import com.rensatia.meilv.utils.ToastUtils;
import com.rensatia.meilv.widget.ParkTopView;

import io.reactivex.functions.Consumer;

public class QrCodeActivity extends BaseActivity<QrCodePresent> implements OnScannerCompletionListener {

    @BindView(R.id.scanner_view)
    ScannerView scannerView;
    @BindView(R.id.topView)
    ParkTopView topView;

    /**
     * Text after the first '=' of the last scan that matched the space-code or car-park pattern.
     */
    private String mCarParkNum;

    @Override
    public void initData(Bundle savedInstanceState) {
        scannerView.setOnScannerCompletionListener(this);

        topView.setViewVisible(1, false);
        topView.setTitle("二维码/条码");
        topView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                QrCodeActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    public QrCodePresent newP() {
        return new QrCodePresent();
    }

    public static void toQrCodeActivity(final Activity activity) {
        RxPermissions permissions = new RxPermissions(activity);
        // Emits true only when the user grants the camera permission. If it is refused, a toast
        // says scanning needs the camera and no screen opens.
        permissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    activity.startActivity(new Intent(activity, QrCodeActivity.class));
                } else {
                    ToastUtils.showToast(activity, "禁用相机权限将会影响扫描二维码功能");
                }
            }
        });

    }

    @Override
    public void onScannerCompletion(Result result, ParsedResult parsedResult, Bitmap bitmap) {
        String url = result.getText();
        XLog.e("QrCodeScanner:" + url);
        // The patterns are checked in this order and the first match wins. The value is the second
        // piece of split("="): for "x/getByCode?code=A12" it is "A12". A later '=' cuts the value
        // short, so "code=A=1" gives "A". Text matching no pattern is only logged.
        if(url.contains("getByCode?code")){
            mCarParkNum = url.split("=")[1];
            getP().CarPlaceStatus(mCarParkNum);
        }else if(url.contains("carPark?carParkId")){
            mCarParkNum = url.split("=")[1];
            // The carParkId value is parsed to an int in toparkPlace. A non-numeric id such as
            // "abc" lands in the catch and shows a toast, and the scanner stays open.
            try {
                toparkPlace(mCarParkNum);
            } catch (NumberFormatException e) {
                XLog.e("QrCodeScanner: invalid carParkId " + mCarParkNum);
                ToastUtils.showToast(this, "二维码无效");
            }
        }else if(url.contains("enter?parkingLotId")){//进入停车场
            // The parking-lot id goes straight to the presenter and is not stored in mCarParkNum.
            getP().ParkEnter(url.split("=")[1]);
        }
    }

    /**
     * Opens the space detail with the id as a String extra and car_park_count 1. toparkPlace sends
     * an int id with count 2, so the two entry paths differ in both extras.
     */
    public void showSpacesDetailDialog(String num) {
        Intent intent = new Intent(this, CarPlaceDetailActivity.class);
        intent.putExtra("parkingSpacesId", num);
        intent.putExtra("car_park_count", 1);
        startActivity(intent);
        finish();
    }

    public void toparkPlace(String num) {
        Intent intent = new Intent(this, QrCodeSecondActivity.class);
        // parseInt runs before startActivity. A bad id therefore throws before anything is started
        // or finished, which is what the caller's catch relies on.
        intent.putExtra("car_park_id", Integer.parseInt(num));
        intent.putExtra("car_park_count", 2);
        startActivity(intent);
        finish();
    }

    public void toParkingBook(){//前往停车预定界面
        Intent intent = new Intent(this, ParkingBookActivity.class);
        startActivity(intent);
        finish();

    }



    @Override
    protected void onResume() {
        // The scanner is resumed and paused together with the activity, so the camera preview runs
        // only while this screen is in front.
        scannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        scannerView.onPause();
        super.onPause();
    }

    /**
     * Passes the content to SixParkActivity's launcher and closes the scanner so that back does
     * not return to it.
     */
    public void toSixActivity(String content){
        SixParkActivity.toSixParkActivity(this,content);
        finish();
    }
}
