/*
 * Gives a payload's JSON text, or null for payloads that are not InsightsSuccess.
 */
package com.zoho.dashboards.common

import unnamed.InsightsSuccess
import unnamed.SealedPayload

val SealedPayload.compressedString: String?
    get() {
        return if (this is InsightsSuccess) this.json else null
    }
