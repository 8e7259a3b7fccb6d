/*
 * Unchecked exception whose getMessage ignores the superclass message and returns this field,
 * preset to a default text.
 */
package com.rensatia.meilv.net.tools.exception;

/**
 * 功能：403 禁止访问异常<br>
 */

public class NetForbiddenException extends RuntimeException {
    private String message = "没有访问权限";

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
