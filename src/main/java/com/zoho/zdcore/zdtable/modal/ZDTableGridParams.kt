/*
 * Holds table grid settings decoded from JSON, including header rows that are kept as raw
 * positional JSON arrays. Each ZDGridHeader is read and written through
 * ZDPivotGridHeaderSerializer, which passes the array through unchanged. Its fields are therefore
 * read by index only when they are accessed. Decoding needs a kotlinx Json decoder, and any
 * missing properties take the constructor defaults.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

@Serializable
data class ZDTableGridParams(
    val lastImportStatus: Int? = null,
    val isLiveTable: Boolean = false,
    val dataColOrder: List<String> = emptyList(),
    val importInProgress: Boolean = false,
    val type: String = "",
    val isMultiTable: Boolean = false,
    val isGSheet: Boolean = false,
    val canDoImpFromEmail: Boolean = false,
    val canShowImpFromEmail: Boolean = false,
    val newComments: Boolean = false,
    val isODataTbl: Boolean = false,
    val syncDet: Int? = null,
    val isCloudDBTbl: Boolean = false,
    val schImportStatus: Int? = null,
    val isAnalyticsTbl: Boolean = false,
    val disablePhysicalLookup: Boolean = false,
    val gridHeaderRows: List<List<ZDGridHeader>> = emptyList(),
) {
    /**
     * Recomputed from type on each access, so it always follows whatever string was decoded.
     */
    val tableType
        get() = ZDCommonTable.Type.fromValue(type)

    @Serializable(with = ZDPivotGridHeaderSerializer::class)
    data class ZDGridHeader(val headArray: JsonArray) {
        // Element 0; a missing element or a JSON null gives an empty string, while a nested array
        // or object makes jsonPrimitive throw.
        val headerValue
            get() = headArray.getOrNull(0)?.jsonPrimitive?.contentOrNull ?: ""

        val displayValue
            get() = headArray.getOrNull(1)?.jsonPrimitive?.contentOrNull ?: ""

        // Unlike getSafeColSpan, this throws when element 2 is absent or is not an integer; for
        // ["a","A"], colSpan throws and getSafeColSpan returns 1.
        val colSpan
            get() = headArray[2].jsonPrimitive.int
        fun getSafeColSpan(): Int = headArray.getOrNull(2)?.jsonPrimitive?.contentOrNull?.toIntOrNull() ?: 1

        val instanceId
            get() = headArray.getOrNull(3)?.jsonPrimitive?.contentOrNull ?: ""
    }

    @OptIn(ExperimentalSerializationApi::class)
    object ZDPivotGridHeaderSerializer : KSerializer<ZDGridHeader> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ZDGridHeader") { }

        override fun deserialize(decoder: Decoder): ZDGridHeader {
            // Any decoder that is not a JsonDecoder, such as one for a binary format, is rejected
            // with a SerializationException.
            decoder as? JsonDecoder
                ?: throw SerializationException("This class can be loaded only by Json")
            return ZDGridHeader(decoder.decodeJsonElement().jsonArray)
        }

        override fun serialize(encoder: Encoder, value: ZDGridHeader) {
            // With an encoder that is not a JsonEncoder, nothing is written for this header and no
            // error is raised.
            encoder as? JsonEncoder
                ?: return
            return encoder.encodeJsonElement(value.headArray)
        }
    }
}
