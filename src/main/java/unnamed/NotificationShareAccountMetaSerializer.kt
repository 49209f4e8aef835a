/*
 * Converts ZDNotificationShareAccountMeta to and from any kotlinx.serialization format as a
 * structure with one optional element, a list of strings named "users". Decoding loops over
 * element indexes, records in a bit mask which element arrived and falls back to an empty list.
 * Encoding writes the list unless it is empty and the format skips defaults.
 */
package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import unnamed.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object NotificationShareAccountMetaSerializer : GeneratedSerializer<ZDNotificationShareAccountMeta> {
    /**
     * The element count of 1 must match the single addElement call, and the true flag marks
     * "users" as optional so input without it still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDNotificationShareAccountMeta", this, 1).apply {
        addElement("users", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(String.serializer())
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ZDNotificationShareAccountMeta {
        val composite = decoder.beginStructure(descriptor)
        var users: List<String>? = null
        var seen1 = 0
        loop@while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Passing the current users value lets the list serializer merge a repeated
                    // key instead of starting over.
                    users = composite.decodeSerializableElement<List<String>?>(descriptor, 0, ListSerializer(String.serializer()) as DeserializationStrategy<List<String>?>, users)
                    // Bit 0 of seen1 means users was present; the constructor receives this mask
                    // alongside the value.
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return ZDNotificationShareAccountMeta(seen1, users ?: emptyList())
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ZDNotificationShareAccountMeta) {
        val composite = encoder.beginStructure(descriptor)
        // Example: users = [] with a format that does not encode defaults writes no "users" key,
        // while ["a"] is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.users != emptyList<String>()) {
            composite.encodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()) as SerializationStrategy<List<String>>, value.users)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
