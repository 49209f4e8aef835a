/*
 * Supplies ViewModel creation extras: the producer's result when it gives non-null, otherwise the
 * activity's default extras.
 */
package com.zoho.dashboards.dashboardView.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class DashboardActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
