/*
 * Wraps invoice requests against the shared API service as Flowables behind the InvoiceModel
 * interface. Invoices are listed by a start and an end date. They are created by sending a list of
 * order maps under the key myOrderVOList, either through RequestBodyParam or as a JSON body built
 * with Gson. The add methods return different bean types, and only they apply the XApi API
 * transformer.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.Gson;
import com.rensatia.meilv.net.bean.InvoiceDetailBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.net.model.InvoiceModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InvoiceModelImpl implements InvoiceModel {
    private static InvoiceModel invoiceModel;
    public static InvoiceModel  getInstance(){
            if(invoiceModel==null){
                invoiceModel=new InvoiceModelImpl();
            }
        return invoiceModel;
    }

    @Override
    public Flowable<List<InvoiceDetailBean>> invoicelist(String startdate, String enddate) {
        // Only the scheduler transformer is applied, so the list skips the XApi API transformer
        // that both add methods use.
        return HttpRequest.getApiService()
                .invoiceorderList(startdate,enddate)
                .compose(XApi.<List<InvoiceDetailBean>>getScheduler());
    }

    @Override
    public Flowable<InvoiceDetailBean> addInvoice(List<Map> list) {
        // The whole list goes in as one value under myOrderVOList; its maps are not inspected or
        // changed here.
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("myOrderVOList",list);
        return HttpRequest.getApiService()
                .addInvoice(requestBodyParam)
                .compose(XApi.<InvoiceDetailBean>getScheduler())
                .compose(XApi.<InvoiceDetailBean>getApiTransformer());
    }
    @Override
    public Flowable<RechargeBaseBean> addInvoiceJson(List<Map> list) {
        Map<String, Object> param = new HashMap<>();
        param.put("myOrderVOList",list);
        //使用Gson转化为json字符串
        Gson gson = new Gson();
        // Wrapping the list in a map yields a JSON object, for example one order map {orderId=3}
        // becomes {"myOrderVOList":[{"orderId":3}]}.
        String strEntity = gson.toJson(param);
        // The string is sent as a raw body with a UTF-8 JSON media type, bypassing
        // RequestBodyParam, and the reply is read as a RechargeBaseBean.
        RequestBody requestBody = RequestBody.create (MediaType.parse ("application/json; charset=utf-8"), strEntity);
        return HttpRequest.getApiService()
                .addInvoiceBody(requestBody)
                .compose(XApi.<RechargeBaseBean>getScheduler())
                .compose(XApi.<RechargeBaseBean>getApiTransformer());
    }
}
