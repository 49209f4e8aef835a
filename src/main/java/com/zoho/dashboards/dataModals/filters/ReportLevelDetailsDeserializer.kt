/*
 * Reads a JSON object whose values are strings, each parsed a second time into a Detail under the
 * same key. A null or empty object gives null details.
 */
package com.zoho.dashboards.dataModals.filters

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ReportLevelDetailsDeserializer  : JsonDeserializer<ReportLevelDetails> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ReportLevelDetails
    {
        return ReportLevelDetails(
			(json?.asJsonObject?: JsonObject())
			.takeIf{ it.size() > 0 }
			?.let{
				// Values are first read as plain strings, so each Detail arrives as JSON inside a
				// string.
				Gson().fromJson<Map<String, String>>(
					it, object : TypeToken<Map<String, String>>() {}.type
				)
				.mapValues { entry->
					Gson().fromJson(entry.value, Detail::class.java)
				}
			}
        )
    }
}
