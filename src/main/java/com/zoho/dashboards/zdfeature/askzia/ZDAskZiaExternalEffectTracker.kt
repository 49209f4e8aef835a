/*
 * Turns newly seen chat entries into one-shot open effects. Entry ids are remembered so that
 * passing the same list again opens nothing.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.ChitChatBase
import unnamed.ZDAskZiaOpenVisualViewChatEntry

internal class ZDAskZiaExternalEffectTracker {
    /**
     * This set only grows during the tracker's lifetime; no id is ever removed.
     */
    private val consumedEntryIds = mutableSetOf<String>()

    fun consume(entries: List<ChitChatBase>): List<ZDAskZiaExternalEffect> {
        return entries.mapNotNull { entry ->
            if (!consumedEntryIds.add(entry.id)) {
                return@mapNotNull null
            }

            when (entry) {
                is ZDAskZiaOpenVisualViewChatEntry -> {
                    // The entry's own opened flag is also checked and then set, so an entry
                    // already marked opened yields no effect, even on its first sighting.
                    if (entry.opened) {
                        null
                    } else {
                        entry.opened = true
                        ZDAskZiaExternalEffect.OpenItem(entry.viewData)
                    }
                }
                else -> null
            }
        }
    }
}
