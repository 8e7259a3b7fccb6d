/*
 * Drives the lock on one parking space for its owner: it loads the space, then lowers or raises
 * the lock and polls the server until the server reports success or a countdown of about 30
 * seconds runs out; it also sends the urge-to-leave reminder and the notify call. Lowering and
 * raising follow one pattern. A command request goes out, the first status check runs 3000 ms
 * after the server accepts it, and a one-second polling runnable follows, all running beside a
 * countdown runnable on one Handler. The two flows share the millis countdown, the count log
 * counter and carPlaceId, which onLoadMasterCarPlaceData must set before any lock command. detachV
 * removes every pending runnable so that none calls the view after it is gone.
 */
package com.rensatia.meilv.present;

import android.os.Handler;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.DownSuccessBean;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.net.bean.UpSuccessBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.OperationCarPlaceModel;
import com.rensatia.meilv.net.model.RentDetailModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.net.model.impl.OperationCarPlaceModelImpl;
import com.rensatia.meilv.net.model.impl.RentDetailModelImpl;
import com.rensatia.meilv.ui.activity.parking.vip.VipFindPlaceActivity;

public class VipFindPlacePresenter extends BasePresent<VipFindPlaceActivity> {

  /**
   * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
   * the presenter, and every runnable below runs on that thread.
   */
  private Handler handler = new Handler();

  /**
   * Holds the result of the last successful load; the failure paths of the lock commands reload by
   * its id, so they rely on a load having succeeded first.
   */
  private MasterFindPlaceBean placeDataBean;

  /**
   * Goes up once per poll and is reset on start and on success; in this code it is read only by
   * the log lines.
   */
  private int count = 0;
  /**
   * 首次发送降锁的等待时间 （3000） 从首次死后再查询
   */
  private static final long CHECK_TIME_FIRST = 3000;
  private static final long CHECK_TIME = 3000;
  private static final long CHECK_TIME2 = 2 * 3000;
  private boolean isCheck = false;
  /**
   * Seconds left before the timeout. Both flows set it to 31 and the timers decrement it before
   * testing, so the runs go 30, 29 ... 0, and the timeout dialog appears about 30 seconds after
   * the start.
   */
  private int millis;
  private int carPlaceId = 0;//记录上次数据。

  /**
   * Countdown for lowering that reposts itself every second while millis stays above zero; at zero
   * it closes the progress UI and shows the lowering tip. Polling also stops then, because
   * downCallbacks only reposts while millis > 0.
   */
  Runnable millisRun = new Runnable() {

    public void run() {
      millis--;
      if (millis > 0) {
        handler.postDelayed(this, 1000);
      } else {
        //关闭 返回题 并显示提示不可再操作，
        getV().disarmLoadingDialog();
        getV().cancelstateProgress();
        getV().showDownTipsDialog();
      }
    }
  };

  /**
   * Works like millisRun over the same millis value, but at zero it ends with the raising tip
   * dialog.
   */
  Runnable upTimer = new Runnable() {

    public void run() {
      millis--;
      if (millis > 0) {
        handler.postDelayed(this, 1000);
      } else {
        //关闭 返回题 并显示提示不可再操作，
        getV().disarmLoadingDialog();
        getV().cancelstateProgress();
        getV().showUpTipsDialog();
      }
    }
  };

  //下降检测
  private Runnable downCallbacks = new Runnable() {
    // Each run sends one status check and schedules itself again one second later; once the
    // countdown reaches zero it neither checks nor reposts, which ends the polling chain.
    @Override
    public void run() {

      count++;
      if (millis > 0) {
        checkDownStatue2();
        handler.postDelayed(this, 1000);
      }
    }
  };

  //上升车位
  private Runnable upCallbacks = new Runnable() {

    @Override
    public void run() {
      // Same self-scheduling poll as downCallbacks, but it checks the raised state; it stops once
      // millis reaches zero.
      if (millis > 0) {
        checkUpStatue2();
        handler.postDelayed(this, 1000);
      }
      count++;

    }
  };
  private RentDetailModel remindUserLeave;
  private OperationCarPlaceModel mOperationCarPlaceModel;
  private MasterFindPlaceModel mMasterFindPlaceModel;

  public VipFindPlacePresenter() {
    remindUserLeave = RentDetailModelImpl.getInstance();
    mOperationCarPlaceModel = OperationCarPlaceModelImpl.getInstance();
    mMasterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();

  }

  /**
   * 车位信息数据加载
   */
  public void onLoadMasterCarPlaceData(int carPlaceId) {

    // Stored before the request goes out, so later lock commands target this space even if this
    // load fails.
    this.carPlaceId = carPlaceId;

    addSubscription(mMasterFindPlaceModel.onLoadMasterCarPlaceData(carPlaceId),
        new ApiSubscriber<MasterFindPlaceBean>() {

          /**
           * 错误处理
           */
          @Override
          protected void onFail(NetError error) {
            // Compares the exact class, so a subclass of the activity used as the view does not
            // get setUserNotCarPlace on failure.
            if (getV().getClass() == VipFindPlaceActivity.class) {//处理extend.
              getV().setUserNotCarPlace();
            }
          }

          @Override
          public void onNext(MasterFindPlaceBean placeDataBean) {

            VipFindPlacePresenter.this.placeDataBean = placeDataBean;

            getV().cancelstateProgress();
            getV().onLoadCarPlaceDataSuccess(placeDataBean);

          }
        });
  }

//===============下锁  开始

  /**
   * 降车锁
   */
  public void downParking() {
    // Removing pending runs first keeps a single countdown and a single poll chain even when the
    // user taps again in the middle of an operation.
    handler.removeCallbacks(downCallbacks);
    handler.removeCallbacks(millisRun);
    isCheck = true;
    count = 0;

    getV().setstateProgress();
    downParkingSpaces();
    // The value is 31 rather than 30 because millisRun decrements before it tests; posting with
    // zero delay makes the first tick happen at once.
    millis = 31;
    handler.postDelayed(millisRun, 0);
  }

  /**
   * 降车位定时任 务开启
   */
  public void downParkingSpaces() {

    XLog.e("下降车锁");
    addSubscription(mMasterFindPlaceModel.memberDownParkingSpaces(carPlaceId),
        new ApiSubscriber<BaseBean>() {

          /**
           * 错误码处理
           *
           * @param error
           */
          @Override
          protected void onFail(NetError error) {

            getV().disarmLoadingDialog(error.getMessage(), false);
            // Reads placeDataBean, which stays null until a load has succeeded.
            onLoadMasterCarPlaceData(placeDataBean.getId());//重新加载检查车位状态。
          }

          @Override
          public void onNext(BaseBean baseBean) {

            // The first status check waits 3000 ms, giving the lock time to move; after that
            // downCallbacks polls every second.
            handler.postDelayed(downCallbacks, CHECK_TIME_FIRST);
          }
        });
  }

  /**
   * 只进行降车锁
   */

  public void downonly() {
    XLog.e("下降车锁:" + count);
    addSubscription(mMasterFindPlaceModel.memberDownParkingSpaces(carPlaceId),
        new ApiSubscriber<BaseBean>() {
          @Override
          protected void onFail(NetError error) {
          }

          @Override
          public void onNext(BaseBean baseBean) {
          }
        });
  }

  /**
   * 降车位定时任务
   */

  private void checkDownStatue2() {
    XLog.e("下降是否成功:" + count);
    addSubscription(mMasterFindPlaceModel.getMemberDownSuccess(carPlaceId),
        new ApiSubscriber<Object>() {
          @Override
          protected void onFail(NetError error) {//降车锁失败

            // While the countdown still runs, a failed check clears any pending poll and queues
            // one more run a second later, so this path and the self-repost in downCallbacks leave
            // only one pending run.
            if (millis >= 0) {//必须降车位成功后才可以取道桩。

              handler.removeCallbacks(downCallbacks);
              handler.postDelayed(downCallbacks, 1000);
            } else {
              getV().showDialogForNotDown(false, error.getMessage());
              handler.removeCallbacks(downCallbacks); //取消退出
              count = 0;
            }
          }

          @Override
          public void onNext(final Object result) {
            // Only a DownSuccessBean counts as lowered; any other result leaves both the poll and
            // the countdown running.
            if (result instanceof DownSuccessBean) {
              getV().showDialogForNotDown(true, "");

              handler.removeCallbacks(downCallbacks); //取消退出
              handler.removeCallbacks(millisRun); //取消退出

              count = 0;
            }
          }
        });
  }
//===============下锁 END

//============  上升部分 开始

  /**
   * 升车锁
   */
  public void upParking() {
    // Mirrors downParking for the raise flow, with its own countdown and poll runnables.
    handler.removeCallbacks(upTimer);//移去倒计时
    handler.removeCallbacks(upCallbacks); //取消退出
    isCheck = true;
    count = 0;

    getV().setstateProgress();
    upParkingSpaces();
    millis = 31;
    handler.postDelayed(upTimer, 0);
  }

  /**
   * 升车位定时任务
   */
  public void upParkingSpaces() {

    XLog.e("上升车位");
    addSubscription(mMasterFindPlaceModel.memberUpParkingSpaces(carPlaceId),
        new ApiSubscriber<BaseBean>() {

          @Override
          protected void onFail(NetError error) {

            getV().disarmLoadingDialog(error.getMessage(), false);
            onLoadMasterCarPlaceData(placeDataBean.getId());//重新加载检查车位状态。
          }

          @Override
          public void onNext(BaseBean baseBean) {

            // Raising uses the same 3000 ms delay before its first status check.
            handler.postDelayed(upCallbacks, CHECK_TIME_FIRST);
          }
        });
  }

  /**
   * 只进行升车位
   */

  public void uponly() {
    XLog.e("上升车位:" + count);
    addSubscription(mMasterFindPlaceModel.memberUpParkingSpaces(carPlaceId),
        new ApiSubscriber<BaseBean>() {

          @Override
          protected void onFail(NetError error) {
          }

          @Override
          public void onNext(BaseBean baseBean) {
          }
        });
  }

  private void checkUpStatue2() {
    XLog.e("上升是否成功:" + count);
    addSubscription(mMasterFindPlaceModel.getMemberUpSuccess(carPlaceId),
        new ApiSubscriber<Object>() {

          @Override
          protected void onFail(NetError error) {
            // Same retry rule as the failure path of checkDownStatue2.
            if (millis >= 0) {
              handler.removeCallbacks(upCallbacks);
              handler.postDelayed(upCallbacks, 1000);
            } else {
              getV().showDialogForNotUp(false, error.getMessage());
              getV().disarmLoadingDialog();
              getV().cancelstateProgress();
              handler.removeCallbacks(upCallbacks); //取消退出
              count = 0;
            }
          }

          @Override
          public void onNext(final Object result) {

            // Any result stops both the poll and the countdown, unlike the lowering check; only an
            // UpSuccessBean also closes the loading dialog and shows the success dialog.
            handler.removeCallbacks(upCallbacks);
            handler.removeCallbacks(upTimer);
            if (result instanceof UpSuccessBean) {

              count = 0;

              handler.removeCallbacks(upCallbacks); //取消退出
              handler.removeCallbacks(upTimer);//移去倒计时
              getV().disarmLoadingDialog();
              getV().showDialogForNotUp(true, "");

            }
          }
        });
  }

  /**
   * 清理定时任务
   */
  @Override
  public void detachV() {
    super.detachV();

    if (handler != null) {
      // All four runnables call getV(), so removing them here stops a timer or a poll from
      // reaching a detached view.
      handler.removeCallbacks(millisRun);
      handler.removeCallbacks(upTimer);
      handler.removeCallbacks(downCallbacks);
      handler.removeCallbacks(upCallbacks);
    }
  }

  //========================升锁 END

  /**
   * 催促退租
   */
  public void onUrgeLeave(int parkingSpacesId) {

    getV().showLoadingDialog();

    addSubscription(remindUserLeave.remindUserLeave(parkingSpacesId),
        new ApiSubscriber<BaseBean>() {
          @Override
          protected void onFail(NetError error) {
            //错误处理。
            getV().disarmLoadingDialog("催促用户离开过于频繁", false);
          }

          @Override
          public void onNext(BaseBean rentDetailBean) {

            getV().disarmLoadingDialog("催促成功", true);
          }
        });
  }

  public void btContNotif(String code, Integer type) {

    // Only a failure reaches the view, as a toast of the error message; success changes nothing.
    addSubscription(mOperationCarPlaceModel.btContNotif(code, type),
        new ApiSubscriber<BaseBean>() {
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
