/*
 * Carries one boolean result, false until set and read through isIsdownSuccess.
 */
package com.rensatia.meilv.net.event;

public class OperationCarLockEvent {
    private boolean isdownSuccess;

    public boolean isIsdownSuccess() {
        return isdownSuccess;
    }

    public void setIsdownSuccess(boolean isdownSuccess) {
        this.isdownSuccess = isdownSuccess;
    }
}
