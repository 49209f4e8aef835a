/*
 * Encodes and decodes ZDNotificationScheduleDetails with kotlinx.serialization as a structure of
 * nine optional elements: seven strings, an Int failureCount and a Boolean isStopMail. deserialize
 * accepts elements in any order. It records each element read as a bit in a mask, then passes the
 * mask and all nine values to the class's constructor. serialize leaves out values at their
 * defaults unless the format asks for them. The descriptor, childSerializers and both methods
 * share the same indices, so they must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object ZDNotificationScheduleDetailsSerializer : GeneratedSerializer<ZDNotificationScheduleDetails> {
    /**
     * The serial name and element order fix the indices 0 to 8. Every element is marked optional,
     * so input may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDNotificationScheduleDetails", this, 9).apply {
        addElement("dataURL", true)
        addElement("scheduleType", true)
        addElement("fileType", true)
        addElement("connectorName", true)
        addElement("lastFailureTime", true)
        addElement("databridgeName", true)
        addElement("errorMsg", true)
        addElement("failureCount", true)
        addElement("isStopMail", true)
    }

    /**
     * One serializer per index, in descriptor order: strings for 0 to 6, Int for 7, Boolean for 8.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, IntSerializer, BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): ZDNotificationScheduleDetails {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var i = 0
        // Bit k marks element k as read: input with only dataURL and failureCount gives 1 or 128,
        // which is 129.
        var flags = 0
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null
        var v6: String? = null
        var v7: String? = null
        // Unread elements stay null, 0 or false; only the mask tells which values were present.
        var v8 = 0
        var v9 = false
        loop@ while (true) {
            // A repeated index overwrites the earlier value. An index outside 0 to 8 goes to
            // throwUnknownIndex.
            i = composite.decodeElementIndex(desc)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { v1 = composite.decodeStringElement(desc,0); flags = flags or 1 }
                1 -> { v2 = composite.decodeStringElement(desc,1); flags = flags or 2 }
                2 -> { v3 = composite.decodeStringElement(desc,2); flags = flags or 4 }
                3 -> { v4 = composite.decodeStringElement(desc,3); flags = flags or 8 }
                4 -> { v5 = composite.decodeStringElement(desc,4); flags = flags or 16 }
                5 -> { v6 = composite.decodeStringElement(desc,5); flags = flags or 32 }
                6 -> { v7 = composite.decodeStringElement(desc,6); flags = flags or 64 }
                7 -> { v8 = composite.decodeIntElement(desc,7); flags = flags or 128 }
                8 -> { v9 = composite.decodeBooleanElement(desc,8); flags = flags or 256 }
                else -> throwUnknownIndex(i)
            }
        }
        // The structure is ended after DECODE_DONE and before the object is built.
        composite.endStructure(desc)
        return ZDNotificationScheduleDetails(flags, v1, v2, v3, v4, v5, v6, v7, v8, v9)
    }

    override fun serialize(encoder: Encoder, value: ZDNotificationScheduleDetails) {
        val obj1 = value
        // isStopMail is read into containField.
        val containField = obj1.isStopMail
        val failureCount = obj1.failureCount
        val errorMsg = obj1.errorMsg
        val databridgeName = obj1.databridgeName
        val lastFailureTime = obj1.lastFailureTime
        val connectorName = obj1.connectorName
        val fileType = obj1.fileType
        val scheduleType = obj1.scheduleType
        val dataURL = obj1.dataURL
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // A true shouldEncodeElementDefault forces output. Otherwise strings are written only when
        // non-empty, failureCount only when not -1 (so 0 is written) and isStopMail only when
        // true.
        var shouldEmit = composite.shouldEncodeElementDefault(desc, 0)
        if (shouldEmit || dataURL != "") composite.encodeStringElement(desc, 0, dataURL)
        shouldEmit = composite.shouldEncodeElementDefault(desc, 1)
        if (shouldEmit || scheduleType != "") composite.encodeStringElement(desc, 1, scheduleType)
        shouldEmit = composite.shouldEncodeElementDefault(desc, 2)
        if (shouldEmit || fileType != "") composite.encodeStringElement(desc, 2, fileType)
        shouldEmit = composite.shouldEncodeElementDefault(desc, 3)
        if (shouldEmit || connectorName != "") composite.encodeStringElement(desc, 3, connectorName)
        shouldEmit = composite.shouldEncodeElementDefault(desc, 4)
        if (shouldEmit || lastFailureTime != "") composite.encodeStringElement(desc, 4, lastFailureTime)
        shouldEmit = composite.shouldEncodeElementDefault(desc, 5)
        if (shouldEmit || databridgeName != "") composite.encodeStringElement(desc, 5, databridgeName)
        shouldEmit = composite.shouldEncodeElementDefault(desc, 6)
        if (shouldEmit || errorMsg != "") composite.encodeStringElement(desc, 6, errorMsg)
        shouldEmit = composite.shouldEncodeElementDefault(desc, 7)
        if (shouldEmit || failureCount != -1) composite.encodeIntElement(desc, 7, failureCount)
        shouldEmit = composite.shouldEncodeElementDefault(desc, 8)
        if (shouldEmit || containField) composite.encodeBooleanElement(desc, 8, containField)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = SerializerArrays.EMPTY
}
