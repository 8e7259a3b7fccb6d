/*
 * Unchecked exception carrying its message in its own field; getMessage returns the default until
 * setMessage replaces it.
 */
package com.rensatia.meilv.net.tools.exception;

/**
 * 功能：201 已创建异常<br>
 */

public class NetCreatedException extends RuntimeException {
    private String message = "请求已创建，请稍后重试";

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
