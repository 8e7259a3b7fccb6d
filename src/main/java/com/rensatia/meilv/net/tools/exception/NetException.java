/*
 * Unchecked network-failure exception with a preset user-facing message that a setter can replace.
 */
package com.rensatia.meilv.net.tools.exception;

/**
 * 功能：自定义异常<br>
 */

public class NetException extends RuntimeException {
    private String message = "网络异常，请检查网络";

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
