/*
 * Serializes ZDShareFilterDetail as three optional fields: filterCriteriaMessage,
 * isFilterCriteriaAllowed and filterAllowedColumns. The list field, both when encoding and when
 * decoding, uses the serializer at index 2 of ZDShareFilterDetail.childSerializers, read through
 * .value, and childSerializers exposes that same serializer. Encoding skips a field that equals
 * its default (the empty string, false or an empty list) unless the format asks for defaults.
 * Decoding records each field read in a bit mask and passes that mask, together with the raw
 * values, to a ZDShareFilterDetail constructor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object ZDShareFilterDetailSerializer : GeneratedSerializer<ZDShareFilterDetail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.share.modals.ZDShareFilterDetail", this, 3).apply {
        addElement("filterCriteriaMessage", true)
        addElement("isFilterCriteriaAllowed", true)
        addElement("filterAllowedColumns", true)
    }

    override fun serialize(encoder: Encoder, value: ZDShareFilterDetail) {
        val detail = value
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // Entries in childSerializers expose their serializer through value; only index 2, the
        // list, is looked up here.
        val kSerializerArr = ZDShareFilterDetail.childSerializers

        if ((output.shouldEncodeElementDefault(desc, 0) || detail.filterCriteriaMessage != "")) {
            output.encodeStringElement(desc, 0, detail.filterCriteriaMessage)
        }
        // false is treated as the default, so the flag is written only when it is true or when
        // defaults are requested.
        if ((output.shouldEncodeElementDefault(desc, 1) || detail.isFilterCriteriaAllowed)) {
            output.encodeBooleanElement(desc, 1, detail.isFilterCriteriaAllowed)
        }
        // An empty list counts as the default and is skipped, so empty columns produce no
        // filterAllowedColumns key in a format that leaves out defaults.
        if ((output.shouldEncodeElementDefault(desc, 2) || detail.filterAllowedColumns != emptyList<String>())) {
            output.encodeSerializableElement(desc, 2, kSerializerArr[2].value as KSerializer<List<String>>, detail.filterAllowedColumns)
        }
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder) : ZDShareFilterDetail {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val kSerializerArr = ZDShareFilterDetail.childSerializers
        var message: String? = null
        var shouldContinue = true
        var allowed: Boolean? = null
        var columns: List<String>? = null
        var index: Int
        var seenFields = 0
        while ((shouldContinue))
        {

            index = input.decodeElementIndex(desc)
            when (index)

            {
                -1 -> {
                    shouldContinue = false
                }

                0 -> {
                    message = (input.decodeStringElement(desc, 0))
                    seenFields = (seenFields or 1)
                }
                1 -> {
                    allowed = (input.decodeBooleanElement(desc, 1))
                    seenFields = (seenFields or 2)
                }
                2 -> {

                    // columns is passed in as the previous value; it is null unless this key has
                    // already appeared in the input.
                    columns = input.decodeSerializableElement(desc, 2, kSerializerArr[2].value as KSerializer<List<String>>, columns)
                    seenFields = (seenFields or 4)
                }
                else -> throw UnknownFieldException(
                    index
                )
            }
        }
        input.endStructure(desc)
        // A missing flag becomes false through allowed == true. message and columns stay null when
        // absent, and the mask tells the constructor which fields were actually read.
        return ZDShareFilterDetail(seenFields, message, allowed == true, columns)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Returns the element serializers in descriptor order: string, boolean, then the shared list
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr = ZDShareFilterDetail.childSerializers
        return arrayOf(String.serializer(), Boolean.serializer(), kSerializerArr[2].value)
    }
}
