package com.rensatia.meilv.net.event;

/**
 * Carries the total money of the master's orders to the order page's balance text.
 */
public class RefreshOrderAllCostEvent {
    private double money;

    public RefreshOrderAllCostEvent(double money) {
        this.money = money;
    }

    public double getMoney() {
        return money;
    }
}
