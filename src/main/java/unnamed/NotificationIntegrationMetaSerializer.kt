/*
 * Converts NotificationIntegrationMeta to and from kotlinx.serialization formats as a structure of
 * six optional elements. Three are Long fields (dbId, versionId, timeVal) and three are Strings.
 * The order of elements in descriptor fixes indices 0 to 5, which deserialize, serialize and
 * childSerializers all rely on, so the four must change together. Absent elements read as 0L or an
 * empty string. Values equal to those defaults are left out on write unless the format asks for
 * defaults.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object NotificationIntegrationMetaSerializer : GeneratedSerializer<NotificationIntegrationMeta> {
    /**
     * The 6 is the element count and must equal the number of addElement calls. The true argument
     * marks each element optional, so input may omit any key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.zdcore.zdservice.modals.ZDNotificationIntegrationMeta",
        this,
        6
    ).apply {
        addElement("dbId", true)
        addElement("versionId", true)
        addElement("connType", true)
        addElement("errorMessage", true)
        addElement("notificationID", true)
        addElement("timeVal", true)
    }

    /**
     * Reads elements in whatever order the decoder reports them until decodeElementIndex returns
     * -1 (CompositeDecoder.DECODE_DONE). A repeated index overwrites the earlier value. Any index
     * outside 0 to 5 goes to SerializationErrors.throwUnknownField.
     */
    override fun deserialize(decoder: Decoder): NotificationIntegrationMeta {
        val descriptor = this.descriptor
        // Bit i is set when element i was read (1, 2, 4, 8, 16, 32). For example, only dbId and
        // timeVal present gives 1 or 32 = 33. Unread elements keep their defaults.
        var flags = 0
        var dbId = 0L
        var versionId = 0L
        // The string fields start as null, and the constructor call turns a null left over from an
        // absent key into an empty string.
        var connType: String? = null
        var errorMessage: String? = null
        var notificationId: String? = null
        var timeVal = 0L
        var running = true

        val reader = decoder.beginStructure(descriptor)
        while (running) {
            val index = reader.decodeElementIndex(descriptor)
            when {
                index == -1 -> running = false
                else -> when (index) {
                    0 -> {
                        dbId = reader.decodeLongElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        versionId = reader.decodeLongElement(descriptor, 1)
                        flags = flags or 2
                    }
                    2 -> {
                        connType = reader.decodeStringElement(descriptor, 2)
                        flags = flags or 4
                    }
                    3 -> {
                        errorMessage = reader.decodeStringElement(descriptor, 3)
                        flags = flags or 8
                    }
                    4 -> {
                        notificationId = reader.decodeStringElement(descriptor, 4)
                        flags = flags or 16
                    }
                    5 -> {
                        timeVal = reader.decodeLongElement(descriptor, 5)
                        flags = flags or 32
                    }
                    else -> SerializationErrors.throwUnknownField(index)
                }
            }
        }
        // endStructure runs only after the loop sees the end marker, so the whole structure has
        // been consumed.
        reader.endStructure(descriptor)
        // Elements never read (their flags bit clear) keep the defaults: 0L or "".
        return NotificationIntegrationMeta(dbId, versionId, connType ?: "", errorMessage ?: "", notificationId ?: "", timeVal)
    }

    override fun serialize(encoder: Encoder, value: NotificationIntegrationMeta) {
        val target = value
        val descriptor = this.descriptor
        val writer = encoder.beginStructure(descriptor)

        // Each field is written when shouldEncodeElementDefault returns true or the value differs from its default
        // (0L or ""); otherwise the key is omitted.
        if (writer.shouldEncodeElementDefault(descriptor, 0) || target.dbId != 0L) writer.encodeLongElement(descriptor, 0, target.dbId)
        if (writer.shouldEncodeElementDefault(descriptor, 1) || target.versionId != 0L) writer.encodeLongElement(descriptor, 1, target.versionId)
        if (writer.shouldEncodeElementDefault(descriptor, 2) || target.connType != "") writer.encodeStringElement(descriptor, 2, target.connType)
        if (writer.shouldEncodeElementDefault(descriptor, 3) || target.errorMessage != "") writer.encodeStringElement(descriptor, 3, target.errorMessage)
        if (writer.shouldEncodeElementDefault(descriptor, 4) || target.notificationId != "") writer.encodeStringElement(descriptor, 4, target.notificationId)
        if (writer.shouldEncodeElementDefault(descriptor, 5) || target.timeVal != 0L) writer.encodeLongElement(descriptor, 5, target.timeVal)

        writer.endStructure(descriptor)
    }

    /**
     * NotificationIntegrationMeta has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY_SERIALIZER_ARRAY

    /**
     * One serializer per element, in descriptor order: Long, Long, three Strings, then Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            LongSerializer,
            LongSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            LongSerializer
        )
    }
}
