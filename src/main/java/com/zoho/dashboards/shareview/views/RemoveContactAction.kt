package com.zoho.dashboards.shareview.views

import unnamed.ContactItem
import androidx.compose.runtime.MutableState as MutableState3

class RemoveContactAction(
    private val onContactSelectedForRemove: (ContactItem?) -> Unit,
    private val contactSelectedToRemove: MutableState3<ContactItem?>
): () -> Unit {
    override fun invoke() {
        // Reads contactSelectedToRemove when invoked, so it may pass null.
        onContactSelectedForRemove(contactSelectedToRemove.value)
    }
}
