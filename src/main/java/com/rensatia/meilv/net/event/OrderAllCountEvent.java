package com.rensatia.meilv.net.event;

/**
 * Carries the total money of the tenant's or visitor's orders to the order page's balance text.
 */
public class OrderAllCountEvent {
    private double totalMoney;

    public OrderAllCountEvent(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }
}
