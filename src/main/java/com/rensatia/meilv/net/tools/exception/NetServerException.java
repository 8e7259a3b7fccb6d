/*
 * Unchecked exception; getMessage returns its own field, so the superclass message is never used.
 */
package com.rensatia.meilv.net.tools.exception;

/**
 * 功能：服务器异常<br>
 */

public class NetServerException extends RuntimeException {
    private String message = "服务器异常，请稍后重试";

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
