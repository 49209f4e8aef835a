/*
 * Adapts a DataSetFilter to java.util.function.Predicate by invoking it on each element and
 * unboxing the Boolean it returns.
 */
package com.zoho.dashboards.reportView.presenter;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class DataSetFilterPredicate implements Predicate {
    public final int mode;
    public final Function1 filter;

    public DataSetFilterPredicate(Function1 filter, int mode) {
        this.mode = mode;
        this.filter = filter;
    }

    @Override
    public final boolean test(Object obj) {
        // A filter of any other Function1 class throws ClassCastException here.
        DataSetFilter dataSetFilter = (DataSetFilter) this.filter;
        switch (this.mode) {
            case 0:
                return (Boolean) dataSetFilter.invoke(obj);
            default:
                return (Boolean) dataSetFilter.invoke(obj);
        }
    }
}
