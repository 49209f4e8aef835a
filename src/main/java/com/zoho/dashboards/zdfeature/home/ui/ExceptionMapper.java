package com.zoho.dashboards.zdfeature.home.ui;

import kotlin.jvm.functions.Function1;

public final class ExceptionMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        // Unchecked cast: a non-Exception argument throws ClassCastException instead of being
        // logged.
        Exception it = (Exception) obj;
        // The clipboard copy failure handler of ZDItemInfoPopover's URL row.
        unnamed.ExceptionMapper.logError(it, "ZDItemInfoPopover", "Failed to copy URL to clipboard");
        return kotlin.Unit.INSTANCE;
    }
}
