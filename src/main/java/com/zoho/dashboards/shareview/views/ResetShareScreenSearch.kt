/*
 * Empties the search text, clears focus, waits 100 ms, then switches sharing mode off. Because of
 * the pause, it must run inside a coroutine.
 */
package com.zoho.dashboards.shareview.views

import unnamed.ActionHandler3
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay as pause

suspend fun resetShareScreenSearch(
    focusManager: ActionHandler3,
    shareScreenActions: ShareScreenOutActions,
    searchText: MutableState<String>
){
    searchText.value = ""
    focusManager.clearFocus()
    pause(100)
    shareScreenActions.toggleSharingMode(state = false)
}
