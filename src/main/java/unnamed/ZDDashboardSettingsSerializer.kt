/*
 * Serializes DashboardSettings2 as a structure with a single optional "values" element, a map from
 * strings to strings. Decoding loops over the element indices the decoder reports and records
 * whether "values" appeared. A missing "values" becomes an empty map.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class)
object ZDDashboardSettingsSerializer :
    GeneratedSerializer<DashboardSettings2> {
    /**
     * The true flag marks "values" as optional, so input may omit it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDDashboardSettings", this, 1).apply {
        addElement("values", true)
    }

    /** The serializer of each element by index: "values" is a map of setting keys to their text values. */
    private val lazyChildSerializers = arrayOf(lazy { MapSerializer(String.serializer(), String.serializer()) })

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(lazyChildSerializers[0].value)
    }

    override fun deserialize(decoder: Decoder): DashboardSettings2 {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = lazyChildSerializers
        var shouldContinue = true
        var bitMask = 0
        var complexObject0: Any? = null
        while (shouldContinue) {
            // Reads element indices until -1, the decoder's end-of-structure marker.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // Passes any earlier decoded value, so a repeated "values" element is decoded
                    // against it.
                    complexObject0 = composite.decodeSerializableElement(descriptor, elementIndex, childSerializers[elementIndex].value, complexObject0 as Map<String, String>?)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        return DashboardSettings2(if (bitMask and 1 != 0) complexObject0 as Map<String, String> else emptyMap())
    }

    override fun serialize(encoder: Encoder, value: DashboardSettings2) {
        val v = value.values
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = lazyChildSerializers
        // An empty map is written only when the format asks to encode defaults; a non-empty map is
        // always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || v != emptyMap<Nothing, Nothing>()) {
            composite.encodeSerializableElement(descriptor, 0, childSerializers[0].value, v)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.empty
    }
}
