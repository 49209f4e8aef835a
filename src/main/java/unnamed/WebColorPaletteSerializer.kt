/*
 * kotlinx.serialization serializer for ZDWebColorPalatte with four elements: DETAILS, KEYS, TYPE
 * and SUBTYPE. By index they map to labels, indices, name and description. deserialize accepts
 * elements in any order, records which ones arrived in a bit mask, and fills the missing ones with
 * defaults. serialize compares against those same defaults. The descriptor built in init,
 * childSerializers, deserialize and serialize must all keep this index order.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Generated serializer of [ZDWebColorPalatte]. Every element is optional and is
 * only written when it differs from its default value or defaults are encoded.
 */
object WebColorPaletteSerializer : GeneratedSerializer<Any?> {
    override val descriptor: SerialDescriptor

    init {
        // Each element is added with true as its optional flag, so a format does not reject input
        // that lacks it.
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte", this, 4)
        pluginDescriptor.addElement("DETAILS", true)
        pluginDescriptor.addElement("KEYS", true)
        pluginDescriptor.addElement("TYPE", true)
        pluginDescriptor.addElement("SUBTYPE", true)
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 0 uses the entry at position 0 of the class's serializers array, read through
        // value. deserialize and serialize read the same entry.
        val serializers = ZDWebColorPalatte.serializers
        return arrayOf(
            serializers[0].value as KSerializer<*>,
            PaletteKeysSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = ZDWebColorPalatte.serializers
        // Loop flag; it becomes 0 once the decoder reports the end of the structure.
        var reading: Int = 1
        // Bits: 1 for labels, 2 for indices, 4 for name, 8 for description. Example: input holding
        // only KEYS and TYPE gives 2 | 4 = 6, so labels becomes an empty list and description
        // becomes "".
        var readMask: Int = 0
        var labels: List<Any?>? = null
        var indices: PaletteKeys? = null
        var name: String? = null
        var description: String? = null

        while (reading != 0) {
            val index = composite.decodeElementIndex(descriptor)
            // decodeElementIndex returns -1 (DECODE_DONE) at the end of the structure.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Any index outside 0 to 3 goes to
                                // SerializationErrors.unknownField; if that call returns,
                                // deserialize returns null.
                                SerializationErrors.unknownField(index)
                                return null
                            } else {
                                description = composite.decodeStringElement(descriptor, 3)
                                readMask = readMask or 8
                            }
                        } else {
                            name = composite.decodeStringElement(descriptor, 2)
                            readMask = readMask or 4
                        }
                    } else {
                        // The earlier value is passed as previousValue, so a repeated element is
                        // decoded with the value read before it.
                        indices = composite.decodeSerializableElement(descriptor, 1, PaletteKeysSerializer, indices) as PaletteKeys?
                        readMask = readMask or 2
                    }
                } else {
                    labels =
                        composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, labels) as List<Any?>?
                    readMask = readMask or 1
                }
            } else {
                reading = 0
            }
        }
        // endStructure runs after the loop and before the object is built, closing the structure
        // opened by beginStructure.
        composite.endStructure(descriptor)
        val palette = ZDWebColorPalatte()
        // A missing element gets the same default that serialize compares against, so a value
        // written without its defaults reads back unchanged.
        if ((readMask and 1) == 0) {
            palette.labels = emptyList<Any?>()
        } else {
            palette.labels = labels
        }
        if ((readMask and 2) == 0) {
            palette.indices = PaletteKeys()
        } else {
            palette.indices = indices
        }
        if ((readMask and 4) == 0) {
            palette.name = ""
        } else {
            palette.name = name
        }
        if ((readMask and 8) == 0) {
            palette.description = ""
        } else {
            palette.description = description
        }
        return palette
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // A value that is not a ZDWebColorPalatte throws ClassCastException here.
        val palette = value as ZDWebColorPalatte
        val description = palette.description
        val name = palette.name
        val indices = palette.indices
        val labels = palette.labels
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers = ZDWebColorPalatte.serializers
        // A true result from shouldEncodeElementDefault writes the element even when it equals its
        // default. List equality compares contents, so any empty list counts as the default.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || labels != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, labels)
        }
        // Default detection depends on PaletteKeys equality with a freshly built PaletteKeys().
        if (composite.shouldEncodeElementDefault(descriptor, 1) || indices != PaletteKeys()) {
            composite.encodeSerializableElement(descriptor, 1, PaletteKeysSerializer, indices)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || name != "") {
            composite.encodeStringElement(descriptor, 2, name)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || description != "") {
            composite.encodeStringElement(descriptor, 3, description)
        }
        composite.endStructure(descriptor)
    }

    /**
     * The class has no type parameters, so a shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptyArrays.serializers
    }
}
