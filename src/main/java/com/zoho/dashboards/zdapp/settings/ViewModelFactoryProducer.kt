/*
 * Returns the activity's default view-model factory on each call, packaged as a function object
 * for view-model lookups.
 */
package com.zoho.dashboards.zdapp.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(
    private val owner: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
