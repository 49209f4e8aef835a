/*
 * A Kotlin function object that tests a DataSet's visibility and returns a boxed Boolean. Selector
 * 0 keeps visible data sets, and any other value keeps hidden ones.
 */
package com.zoho.dashboards.reportView.presenter;

import com.zoho.charts.model.data.DataSet;

import kotlin.jvm.functions.Function1;

public final class DataSetFilter implements Function1 {
    // Chooses which data set check invoke applies.
    public final int selector;

    public DataSetFilter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        DataSet dataSet = (DataSet) obj;
        boolean result;
        switch (this.selector) {
            case 0:
                result = dataSet.isVisible();
                break;
            // Every non-zero selector, such as 1 or -1, negates isVisible.
            default:
                result = !dataSet.isVisible();
                break;
        }
        return result;
    }
}
