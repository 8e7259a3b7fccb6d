/*
 * Loads an owner's parking-space details and lets the owner send a contact notice to the renter.
 * onLoadMasterCarPlaceData records the space id, then keeps the returned bean and passes it to
 * MasterTest, while btContNotif only reports failures as a toast. Two countdown runnables share
 * the millis counter and the handler, and detachV removes both so that no tick reaches a detached
 * view.
 */
package com.rensatia.meilv.present;

import android.os.Handler;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.OperationCarPlaceModel;
import com.rensatia.meilv.net.model.RentDetailModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.net.model.impl.OperationCarPlaceModelImpl;
import com.rensatia.meilv.net.model.impl.RentDetailModelImpl;
import com.rensatia.meilv.ui.activity.parking.master.MasterTest;

public class MasterTestPresenter extends BasePresent<MasterTest> {

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * both runnables run on that thread.
     */
    private Handler handler = new Handler();

    private int millis;

    private int count = 0;

    private static final long CHECK_TIME = 3 * 1000L;
    private static final long CHECK_TIME2 = 6 * 1000L;

    private boolean isCheck = false;

    private static final long CHECK_TIME_FIRST = 1000L;

    private OperationCarPlaceModel mOperationCarPlaceModel;

    private RentDetailModel remindUserLeave;

    private MasterFindPlaceModel mMasterFindPlaceModel;

    //=================服务端返回车位基本信息====================

    private MasterFindPlaceBean placeDataBean;

    //车位ID
    private int carPlaceId = 0;

    public MasterTestPresenter() {
        mOperationCarPlaceModel = OperationCarPlaceModelImpl.getInstance();
        remindUserLeave = RentDetailModelImpl.getInstance();
        mMasterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();
    }


    public void onLoadMasterCarPlaceData(int id) {
        carPlaceId = id;
        // Failures are swallowed: the view gets no callback and placeDataBean keeps its earlier
        // value.
        addSubscription(mMasterFindPlaceModel.onLoadMasterCarPlaceData(id), new ApiSubscriber<MasterFindPlaceBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(MasterFindPlaceBean masterFindPlaceBean) {
                placeDataBean = masterFindPlaceBean;
                getV().onLoadCarPlaceDataSuccess(masterFindPlaceBean);
            }
        });
    }

    /**
     * Each tick lowers millis by one and reposts itself a second later while millis stays
     * positive. Starting at 3 it runs three times: 3→2, 2→1, then 1→0, which closes the dialog. A
     * count already at zero or below closes the dialog on the first tick.
     */
    Runnable millisRun = new Runnable() {
        @Override
        public void run() {
            millis--;
            if (millis > 0) {
                handler.postDelayed(this, CHECK_TIME_FIRST);
            } else {
                getV().disarmLoadingDialog();
            }
        }
    };

    /**
     * Same countdown as millisRun over the same millis field, so running both at once drains it
     * twice as fast.
     */
    Runnable upTimer = new Runnable() {
        @Override
        public void run() {
            millis--;
            if (millis > 0) {
                handler.postDelayed(this, CHECK_TIME_FIRST);
            } else {
                getV().disarmLoadingDialog();
            }
        }
    };

    @Override
    public void detachV() {
        // Pending ticks are removed so that none of them calls getV() after the view is detached.
        super.detachV();
        if (handler != null) {
            handler.removeCallbacks(millisRun);
            handler.removeCallbacks(upTimer);
        }

    }

    /**
     * 车主主动联系租客接口
     */
    public void btContNotif(String pCode, Integer type) {
        // pCode and type pass to the operation model as given, and a successful response is
        // ignored.
        addSubscription(mOperationCarPlaceModel.btContNotif(pCode, type), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {

            }
        });
    }


}
