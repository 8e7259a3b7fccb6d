/*
 * Implements the IBus event contract with a fixed tag and no payload.
 */
package com.rensatia.meilv.net.event;

import cn.droidlover.xdroidmvp.event.IBus;

public class ParkingNotifinEvent implements IBus.IEvent {
    @Override
    public int getTag() {
        return 0;
    }
}
