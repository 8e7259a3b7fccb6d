/*
 * Fetches the message list with its unread counts and keeps it current after a message is read or
 * deleted. On success, each read or delete call calls reqMesNumberData again with a fixed type: 1
 * for the One variants and 2 for the Two variants. The view is therefore refilled by the same path
 * as the first load. Only the delete calls show a loading dialog.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.InfoListBean;
import com.rensatia.meilv.net.model.MessageModel;
import com.rensatia.meilv.net.model.impl.MessageModelImpl;
import com.rensatia.meilv.ui.activity.message.MessageActivity;

public class MessagePresent extends BasePresent<MessageActivity> {

    private MessageModel messageModel;

    public MessagePresent() {
        messageModel = MessageModelImpl.getInstance();
    }

    /**
     * Failures are ignored, so the view keeps whatever list and counts it last received.
     */
    public void reqMesNumberData(final Integer type) {
        addSubscription(messageModel.infoList(type), new ApiSubscriber<InfoListBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(InfoListBean infoListBean) {
                initData(infoListBean);
            }
        });
    }

    /**
     * The whole bean is handed over first, then the system and ordinary counts are set separately
     * from that same bean.
     */
    private void initData(InfoListBean infoListBean) {
        getV().setData(infoListBean);
        getV().setSystemMesNumber(infoListBean.getSystemNumber());
        getV().setOrdinaryMesNumber(infoListBean.getOrdinaryNumber());
    }

    /**
     * Marking a message as read shows no dialog and reports no failure; after success the type 1
     * list is reloaded.
     */
    public void readInfoOne(int id){
        addSubscription(messageModel.readInfo(id), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(BaseBean infoListBean) {
                reqMesNumberData(1);
            }
        });
    }

    public void readInfoTwo(int id){
        addSubscription(messageModel.readInfo(id), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(BaseBean infoListBean) {
                reqMesNumberData(2);
            }
        });
    }

    /**
     * On failure the dialog closes with the error message and false, and no reload happens. On
     * success it closes plainly and the type 2 list is reloaded.
     */
    public void deleteInfoTwo(int id){
        getV().showLoadingDialog();
        addSubscription(messageModel.deleteInfo(id), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(),false);
            }

            @Override
            public void onNext(BaseBean infoListBean) {
                getV().disarmLoadingDialog();
                reqMesNumberData(2);
            }
        });
    }

    public void deleteInfoOne(int id){
        getV().showLoadingDialog();
        addSubscription(messageModel.deleteInfo(id), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(),false);
            }

            @Override
            public void onNext(BaseBean infoListBean) {
                getV().disarmLoadingDialog();
                reqMesNumberData(1);
            }
        });
    }
}
