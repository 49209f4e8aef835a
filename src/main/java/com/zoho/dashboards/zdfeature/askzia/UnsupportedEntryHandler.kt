/*
 * Records that an entry's unsupported message was shown and stores that message for display.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.runtime.MutableState

private class UnsupportedEntryHandler(
    private val shownUnsupportedEntryIds: MutableState<Set<String>>,
    private val unsupportedDialogMessage: MutableState<String>
) : Function2<String, String, Unit> {

    override fun invoke(
        entryId: String,
        message: String
    ) {
        val unsupportedIds = shownUnsupportedEntryIds.value

        // Set plus builds a new set, so a repeated id leaves it unchanged.
        shownUnsupportedEntryIds.value = unsupportedIds + entryId

        unsupportedDialogMessage.value = message
    }
}
