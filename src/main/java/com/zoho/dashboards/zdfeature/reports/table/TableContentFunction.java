/*
 * Defers a content lookup until invoke() is called, then casts the stored target to the type its
 * variant expects and returns whatever the static resolver gives back.
 */
package com.zoho.dashboards.zdfeature.reports.table;

import kotlin.jvm.functions.Function0;

import unnamed.ContentStateHolder;
import unnamed.NestedContentState;

public final class TableContentFunction implements Function0 {
    // Selects which of the two content bodies invoke() runs.
    public final int variant;
    public final Object target;

    public TableContentFunction(Object refValue, int i) {
        this.variant = i;
        this.target = refValue;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        // Variant 0 needs a ContentStateHolder and any other value a NestedContentState; a
        // mismatch throws ClassCastException.
        switch (i) {
            case 0:
                return ZDTableViewKt$ZDTableViewContent$1$1.resolveContent((ContentStateHolder) obj);
            default:
                return ZDTableViewKt$ZDTableViewContent$1$1$2.resolveNestedContent((NestedContentState) obj);
        }
    }
}
