/*
 * Hands out the library's default EventBus through a static getter; the constructor is private.
 */
package com.example.netsports.common.config;

import de.greenrobot.event.EventBus;

public class BusProvider {
    private static final EventBus EVENT_BUS = new EventBus();
    public static EventBus getEventBusInstance() {
        return EventBus.getDefault();
    }
    private BusProvider() {
    }
}
