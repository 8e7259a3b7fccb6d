/*
 * Loads invoice entries for a time range into InvoiceListActivity and submits selected entries as
 * an invoice application, both through the InvoiceModel instance. Listing and applying are
 * separate requests, and only applying drives the loading dialog.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.InvoiceDetailBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.net.model.InvoiceModel;
import com.rensatia.meilv.net.model.impl.InvoiceModelImpl;
import com.rensatia.meilv.ui.activity.parking.visitor.InvoiceListActivity;

import java.util.List;
import java.util.Map;

public class InvoiceListPrestent extends BasePresent<InvoiceListActivity> {
    private InvoiceModel invoiceModel = InvoiceModelImpl.getInstance();
    /**
     * The received list reaches setlistData even when empty, so it replaces the view's current
     * list. Any failure is reported as setUserNotCarPlace.
     */
    public void invoiceorderListData( String startTime, String endTime) {
        addSubscription(invoiceModel.invoicelist(startTime,endTime), new ApiSubscriber<List<InvoiceDetailBean>>() {
            @Override
            protected void onFail(NetError error) {
                getV().setUserNotCarPlace();
            }

            @Override
            public void onNext(List<InvoiceDetailBean> bean) {

                // A null list is dropped here, so setlistData receives only a non-null list and a
                // null response leaves the view's entries unchanged.
                if (bean != null){
                    getV().setlistData(bean);
                }

            }
        });
    }

    /**
     * Each Map describes one entry to apply for, and the list is handed to addInvoiceJson as is.
     * On failure the dialog is dismissed with the error message and false.
     */
    public void applyInvoicetoJson(List<Map>   invoiceOrderId){
        getV().showLoadingDialog();
        addSubscription(invoiceModel.addInvoiceJson(invoiceOrderId), new ApiSubscriber<RechargeBaseBean>() {
            @Override
            protected void onFail(NetError error) {

                getV().disarmLoadingDialog(error.getMessage(),false);
            }

            @Override
            public void onNext(RechargeBaseBean bean) {

                getV().disarmLoadingDialog();

                // Only a resCode of "0" leads to applySuccess. Any other code leaves the dialog
                // dismissed with no further callback.
                if(bean.getResCode().equals("0")){
                    getV().applySuccess(bean);
                }

            }
        });
    }
}
