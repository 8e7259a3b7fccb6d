/*
 * Unchecked exception with a mutable message: the default text stays until setMessage is called,
 * and a null passed there makes getMessage return null.
 */
package com.rensatia.meilv.net.tools.exception;

/**
 * 功能：404 找不到异常<br>
 */

public class NetNotFoundException extends RuntimeException {
    private String message = "请求的资源不存在";

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
