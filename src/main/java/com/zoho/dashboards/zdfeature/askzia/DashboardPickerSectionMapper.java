/*
 * Returns the key of a dashboard picker section; an argument of another type fails the cast with
 * ClassCastException.
 */
package com.zoho.dashboards.zdfeature.askzia;

import kotlin.jvm.functions.Function1;

public final class DashboardPickerSectionMapper implements Function1 {
    @Override
    public final Object invoke(Object section) {
        return ((DashboardPickerSection) section).getKey();
    }
}
