/*
 * Unchecked exception whose getMessage returns a replaceable default text rather than a
 * constructor message.
 */
package com.rensatia.meilv.net.tools.exception;

/**
 * 功能：数据格式异常<br>
 */

public class FormatException extends RuntimeException {
    private String message = "数据格式异常";

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
