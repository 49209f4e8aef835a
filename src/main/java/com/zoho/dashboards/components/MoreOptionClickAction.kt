/*
 * Click handler for one menu option. InfoSection swaps the menu for the info panel without ever
 * calling onClick. Every other option launches a coroutine that hides the menu, waits 300 ms, then
 * passes itself to onClick.
 */
package com.zoho.dashboards.components

import androidx.compose.runtime.MutableState
import com.zoho.dashboards.common.MoreOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MoreOptionClickAction(
    private val moreOption: MoreOption,
    private val coroutineScope: CoroutineScope,
    private val isInfoVisible: MutableState<Boolean>,
    private val isVisible: MutableState<Boolean>,
    private val onClick: (MoreOption?) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (moreOption == MoreOption.InfoSection){
            // Both flags change at once on the calling thread, with no delay and no coroutine.
            isInfoVisible.value = true
            isVisible.value = false
        } else {
            // Hide the menu first, then report the click once it has closed
            coroutineScope.launch {
                isVisible.value = false
                delay(300L)
                onClick.invoke(moreOption)
            }
        }
    }
}
