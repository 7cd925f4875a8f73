/*
 * Hands out greenrobot's process-wide default EventBus on every call.
 */
package com.gallelor.lotus;

import org.greenrobot.eventbus.EventBus;

public class BusProvider {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
