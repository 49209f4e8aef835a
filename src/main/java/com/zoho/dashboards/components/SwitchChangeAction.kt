/*
 * Switch toggle handler for one option. It stores the new value on the option and hides the menu.
 * After 300 ms it passes the option and value to onSwitchChange.
 */
package com.zoho.dashboards.components

import androidx.compose.runtime.MutableState
import com.zoho.dashboards.common.MoreOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SwitchChangeAction(
    private val coroutineScope: CoroutineScope,
    private val moreOption: MoreOption,
    private val onSwitchChange: (MoreOption, Boolean) -> Unit,
    private val isVisible: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        coroutineScope.launch {
            // Set before the callback runs, so the option's isSwitchEnable already holds the new
            // value.
            moreOption.isSwitchEnable = enable
            isVisible.value = false
            delay(300L)
            onSwitchChange.invoke(moreOption, enable)
        }
    }
}
