/*
 * Shared Gson instance and the webLayoutJson key, as package-level values.
 */
package com.zoho.dashboards.dataModals

import com.google.gson.Gson

val gson: Gson = Gson()
val WEB_LAYOUT_KEY_JSON = "webLayoutJson"
