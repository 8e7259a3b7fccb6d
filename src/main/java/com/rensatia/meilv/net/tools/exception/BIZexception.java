/*
 * Unchecked exception whose message is exactly the description string passed to its constructor.
 */
package com.rensatia.meilv.net.tools.exception;

/**
 * 功能：自定义异常<br>
 */

public class BIZexception extends RuntimeException {
    private String message;

    @Override
    public String getMessage() {
        return message;
    }

    public BIZexception(String desc) {
        this.message = desc;
    }
}
