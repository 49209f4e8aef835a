/*
 * Gson type token for a non-null Map<String, Any>, preserving generic arguments.
 */
package com.zoho.dashboards.common

import com.google.gson.reflect.TypeToken

class FilterSearchMapType : TypeToken<Map<String, Any>>()
