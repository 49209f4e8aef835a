/*
 * Converts Contact values to and from structured form with kotlinx.serialization's composite API,
 * using the three-string descriptor (name, id, zuid) set up in init. Decoding reads elements in
 * any order and records each one in a bit mask. It then takes the unread fields from a
 * default-constructed Contact. Encoding writes a field only when it differs from "" or the encoder
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ZdContactModelSerializer: GeneratedSerializer<Contact> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        // Three string serializers in descriptor order: name, id, zuid.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer)
    }
    override fun deserialize(decoder: Decoder): Contact {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Null marks a field as unread; the non-null assertions in the return run only when the
        // matching mask bit is set.
        var name: String? = null
        var id: String? = null
        var zuid: String? = null
        var decoding = true
        // One bit per element that was read
        var mask = 0
        while (decoding) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    zuid = compositeDecoder.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Fields never read (mask bit clear) take their defaults.
        val defaults = Contact()
        // For example, input holding only id "7" gives mask 2, so id is "7" and name and zuid come
        // from Contact(); a default Contact is built even when all three were read.
        return Contact(
            name = if (mask and 1 != 0) name!! else defaults.name,
            id = if (mask and 2 != 0) id!! else defaults.id,
            zuid = if (mask and 4 != 0) zuid!! else defaults.zuid,
        )
    }

    override fun serialize(encoder: Encoder, value: Contact) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A field equal to "" is left out unless the encoder asks for defaults; for example, name
        // "" is skipped and "x" is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.name)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.id != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.zuid != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.zuid)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    init {
        // Element order fixes indices 0 to 2; each is optional, so absent keys decode without
        // error.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDContactModel", this, 3)
        pluginGeneratedSerialDescriptor.addElement("name", true)
        pluginGeneratedSerialDescriptor.addElement("id", true)
        pluginGeneratedSerialDescriptor.addElement("zuid", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

}
