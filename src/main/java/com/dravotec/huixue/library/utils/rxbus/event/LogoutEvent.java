package com.dravotec.huixue.library.utils.rxbus.event;

import java.io.Serializable;

/**
 * Posted after the user has logged out. Carries no data.
 */
public final class LogoutEvent implements Serializable {

    public static LogoutEvent create() {
        return new LogoutEvent();
    }
}
