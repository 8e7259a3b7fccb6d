/*
 * Invoice requests: a paged list whose page values are Strings, and two submissions of raw Map
 * lists. The two submissions return different bean types.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.InvoiceDetailBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface InvoiceModel {
    /**
     * 获取发票列表
     * @return
     */
    Flowable<List<InvoiceDetailBean>> invoicelist(String pageNum, String pageSize);

    Flowable<InvoiceDetailBean> addInvoice(List<Map> invoiceMap);

    Flowable<RechargeBaseBean> addInvoiceJson(List<Map> invoiceMap);
}
