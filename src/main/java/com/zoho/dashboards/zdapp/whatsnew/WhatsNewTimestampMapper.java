/*
 * Casts its argument to Long, discards it and returns Unit; an argument of another type throws
 * ClassCastException.
 */
package com.zoho.dashboards.zdapp.whatsnew;

import kotlin.jvm.functions.Function1;

public final class WhatsNewTimestampMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Long frameTimeNanos = (Long) value;
        return kotlin.Unit.INSTANCE;
    }
}
