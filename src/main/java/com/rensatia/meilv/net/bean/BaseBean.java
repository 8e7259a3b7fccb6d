package com.rensatia.meilv.net.bean;

import cn.droidlover.xdroidmvp.net.IModel;

/**
 * Base of every response bean. Business errors come as HTTP 400 and are thrown by NetInterceptor,
 * so a bean only carries the server's message; JsonResponseBodyConverter answers a body it cannot
 * parse with a BaseBean whose message is "body is null".
 */
public class BaseBean implements IModel {
    public static final String BODY_IS_NULL = "body is null";

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean isNull() {
        return BODY_IS_NULL.equals(message);
    }

    @Override
    public String getErrorMsg() {
        return message;
    }
}
