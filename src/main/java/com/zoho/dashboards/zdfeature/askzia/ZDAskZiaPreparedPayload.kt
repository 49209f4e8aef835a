/*
 * Private immutable holder pairing a chart's type, subtype and title with its JSON view data.
 */
package com.zoho.dashboards.zdfeature.askzia

import kotlinx.serialization.json.JsonObject as c

private data class ZDAskZiaPreparedPayload(
    val type: String,
    val graphType: String,
    val graphSubType: String,
    val title: String,
    val viewData: c
)
