package com.zoho.dashboards.zdfeature.home.ui;

import kotlin.jvm.functions.Function1;

public final class ExceptionMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        // Unchecked cast: a non-Exception argument throws ClassCastException instead of being
        // logged.
        Exception it = (Exception) obj;
        return ZDItemInfoPopoverKt$InfoDetailRow$1$urlModifier$1$1$1.logCopyFailure(it);
    }
}
