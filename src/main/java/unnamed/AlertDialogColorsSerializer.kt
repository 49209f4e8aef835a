/*
 * Serializes and deserializes ZDOrgDetailsListModal as a structure with a single element, orgList.
 * On write, an empty list is left out unless the format asks for default values. On read, only
 * index 0 is accepted. A bitmask records whether orgList was seen, and it goes to the constructor
 * as seen1 together with the decoded list.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object AlertDialogColorsSerializer : GeneratedSerializer<ZDOrgDetailsListModal> {

    /**
     * The true flag marks orgList as optional, so input without it still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDOrgDetailsListModal", this, 1).apply {
        addElement("orgList", true)
    }

    override fun serialize(encoder: Encoder, obj: ZDOrgDetailsListModal) {
        val value = obj.orgList
        val cIn = encoder.beginStructure(descriptor)

        val childSerializers = ZDOrgDetailsListModal.childSerializers

        // An empty orgList is written only when the encoder asks for defaults. For example,
        // listOf(a) is always written, while emptyList() is dropped by default.
        if (cIn.shouldEncodeElementDefault(descriptor, 0) || value != emptyList<Any>()) {
            cIn.encodeSerializableElement(
                descriptor,
                0,
                childSerializers.get(0).value as KSerializer<Any?>,
                value
            )
        }

        cIn.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ZDOrgDetailsListModal {
        val cOut = decoder.beginStructure(descriptor)

        val childSerializers = ZDOrgDetailsListModal.childSerializers

        // Bit 0 is set once orgList is read. If the field never appears, the bitmask stays 0 and
        // tempValue stays null.
        var bitmask = 0
        var tempValue: Any? = null
        var isDecoding = true

        while (isDecoding) {
            val index = cOut.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                // Any element index other than 0 fails the whole decode instead of being skipped.
                if (index != 0) {
                    throw UnknownFieldException(index)
                } else {
                    // Decode the nested list for orgList
                    tempValue = cOut.decodeSerializableElement(
                        descriptor,
                        0,
                        childSerializers.get(0).value as KSerializer<Any?>,
                        tempValue
                    )
                    // Duplicate orgList entries overwrite tempValue, because each read is passed
                    // the earlier value.
                    bitmask = 1
                }
                continue
            }
            isDecoding = false
        }

        cOut.endStructure(descriptor)

        return ZDOrgDetailsListModal(seen1 = bitmask, orgList = tempValue as List<Any>?)
    }

    /**
     * Gives the same single list serializer that serialize and deserialize take from index 0.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(ZDOrgDetailsListModal.childSerializers.get(0).value as KSerializer<*>)

    override fun typeParametersSerializers(): kotlin.Array<KSerializer<*>> = emptyArray()
}
