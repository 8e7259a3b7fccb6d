/*
 * Retrofit converter that reads the whole response body as a string and parses it with the Gson
 * type adapter.
 */
package com.rensatia.meilv.net.tools.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.tools.exception.FormatException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) {
        try {
            String body = value.string();
            return adapter.fromJson(body);
        } catch (Exception e) {
            try {
                BaseBean baseBean = new BaseBean();
                baseBean.setMessage("body is null");
                return baseBean;
            } catch (Exception e1) {
                throw new FormatException();
            }
        } finally {
            // The body is closed on every path, including when the fallback is returned.
            value.close();
        }
    }
}
