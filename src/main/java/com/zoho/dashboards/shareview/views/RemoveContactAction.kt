/*
 * Click handler that hands whatever contact contactSelectedToRemove holds at click time, possibly
 * null, to the removal callback.
 */
package com.zoho.dashboards.shareview.views

import unnamed.ContactItem
import androidx.compose.runtime.MutableState

class RemoveContactAction(
    private val onContactSelectedForRemove: (ContactItem?) -> Unit,
    private val contactSelectedToRemove: MutableState<ContactItem?>
): () -> Unit {
    override fun invoke() {
        onContactSelectedForRemove(contactSelectedToRemove.value)
    }
}
