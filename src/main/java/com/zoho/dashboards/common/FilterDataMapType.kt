/*
 * Gson type token for a nullable Map<String, Any>, keeping its generic arguments at runtime.
 */
package com.zoho.dashboards.common

import com.google.gson.reflect.TypeToken

class FilterDataMapType : TypeToken<Map<String, Any>?>()
