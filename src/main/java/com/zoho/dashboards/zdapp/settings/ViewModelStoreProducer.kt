/*
 * Returns the activity's view-model store on each call, so view models obtained through it are
 * scoped to that activity.
 */
package com.zoho.dashboards.zdapp.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(
    private val owner: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
