/*
 * Returns the activity's default ViewModel factory, read from the activity each time it is
 * invoked.
 */
package com.zoho.dashboards.reportView

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val owner: ComponentActivity) :
    () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
