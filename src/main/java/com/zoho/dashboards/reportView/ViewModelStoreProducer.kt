/*
 * Returns the activity's ViewModel store, read from it each time it is invoked.
 */
package com.zoho.dashboards.reportView

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
