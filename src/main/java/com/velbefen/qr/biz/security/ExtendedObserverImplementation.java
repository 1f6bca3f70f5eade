/*
 * Logs each observed event. The switch casts the event to the class matching its type and writes
 * its flag, its on status, or its code and active state to the debug log. Types other than these
 * three are ignored.
 */
package com.velbefen.qr.biz.security;

import com.velbefen.qr.biz.util.LogUtil;

import stringres.EventObserver;
import stringres.Event;
import stringres.FlagEvent;
import stringres.StateEvent;
import stringres.ToggleEvent;
import stringres.StringTable;

public class ExtendedObserverImplementation implements EventObserver {

    public String logTag = StringTable.get(10067);

    @Override
    public void onEvent(Event event) {
        // The cast relies on getType agreeing with the concrete class; a mismatch throws
        // ClassCastException.
        switch (event.getType()) {
            case FLAG:
                FlagEvent flagEvent = (FlagEvent) event;
                boolean flag = flagEvent.getFlag();
                LogUtil.d(logTag, StringTable.get(10068) + flag);
                break;
            case TOGGLE:
                ToggleEvent toggleEvent = (ToggleEvent) event;
                boolean status = toggleEvent.isOn();
                LogUtil.d(logTag, StringTable.get(10069) + status);
                break;
            case STATE:
                StateEvent stateEvent = (StateEvent) event;
                boolean active = stateEvent.isActive();
                int result = stateEvent.getCode();
                LogUtil.d(logTag, StringTable.get(10070) + result + StringTable.get(10071) + active);
                break;
        }
    }

}
