package com.zoho.dashboards.shareview.views;

import kotlin.jvm.functions.Function1;

/**
 * Maps a search string through ZDSearchStateImpl.ignoreValueChange.
 */
public final class SearchStringMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException. ignoreValueChange does nothing, so
        // the mapping gives Unit.
        String inputText = (String) obj;
        return kotlin.Unit.INSTANCE;
    }
}
