/*
 * Gson type token for a nullable Map<String, Any>, keeping generic arguments at runtime.
 */
package com.zoho.dashboards.common

import com.google.gson.reflect.TypeToken

class FiltersMetaDataMapType : TypeToken<Map<String, Any>?>()
