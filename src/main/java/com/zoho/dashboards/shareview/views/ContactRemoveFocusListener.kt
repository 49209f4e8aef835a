/*
 * Reacts to focus changes on a field. Gaining focus turns sharing mode on, and search mode follows
 * the focus flag either way. Every focus change, gained or lost, passes the contact currently held
 * in contactSelectedToRemove to the removal callback.
 */
package com.zoho.dashboards.shareview.views

import unnamed.ContactItem
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusState as FocusState2
import androidx.compose.runtime.MutableState

class ContactRemoveFocusListener(
    private val shareScreenActions: ShareScreenOutActions,
    private val onContactSelectedForRemove: (ContactItem?) -> Unit,
    private val contactSelectedToRemove: MutableState<ContactItem?>
): (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        val focusState = it as FocusState2
        // Losing focus leaves sharing mode as it is; only searchModeToggle receives false.
        if (focusState.isFocused) shareScreenActions.toggleSharingMode(true)
        shareScreenActions.searchModeToggle(focusState.isFocused)
        onContactSelectedForRemove(contactSelectedToRemove.value)
    }
}
