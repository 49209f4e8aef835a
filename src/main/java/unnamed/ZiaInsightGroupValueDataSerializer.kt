/*
 * Converts ZiaInsightGroupValueData to and from six named, optional elements. deserialize reads
 * elements in any order and sets one bit in a mask per element it sees. It then builds a fresh
 * object, copying seen values and filling unseen ones with null or a new empty list. serialize
 * writes an element only if its value differs from that default or the format asks for defaults.
 * The serializers for elements 3 to 5 come from the class's lazy $childSerializers array, so both
 * directions depend on that array's positions matching the descriptor.
 */
@file:OptIn(InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object ZiaInsightGroupValueDataSerializer : GeneratedSerializer<ZiaInsightGroupValueData> {
    /**
     * The order of the addElement calls fixes indexes 0 to 5, which deserialize, serialize and
     * childSerializers all use by number; reordering them would mix up the fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.zdcore.common.insights.ZiaInsightGroupValueData",
        this,
        6
    ).apply {
        // The wire names differ from the property names; element 0 fills rawValue, 1 viewName, 2
        // configHolder, 3 items, 4 entries and 5 options.
        addElement("INSIGHT_CATEGORY_NAME", isOptional = true)
        addElement("INSIGHT_SUBCATEGORY_NAME", isOptional = true)
        addElement("pictorialval", isOptional = true)
        addElement("insightinfo", isOptional = true)
        addElement("insightval", isOptional = true)
        addElement("diagnosticinfo", isOptional = true)
    }

    override
    /**
     * Must follow the descriptor's order. Elements 3 and 4 are not nullable, while 0, 1, 2 and 5
     * accept null.
     */
    fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = ZiaInsightGroupValueData.`$childSerializers`
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            ZiaPictorialValSerializer.nullable,
            lazySerializers[3].value as KSerializer<*>,
            lazySerializers[4].value as KSerializer<*>,
            (lazySerializers[5].value as KSerializer<Any>).nullable
        )
    }

    override
    fun deserialize(decoder: Decoder): ZiaInsightGroupValueData {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = ZiaInsightGroupValueData.`$childSerializers`
        var seen1 = true
        // Despite its name, this is the presence mask: element n sets bit 1 shl n. For example,
        // input with only pictorialval and insightval gives 4 or 16 = 20.
        var index = 0
        var rawValue: String? = null
        var viewName: String? = null
        var configHolder: ZiaPictorialVal? = null
        var items: ArrayList<Any?>? = null
        var entries: ArrayList<Any?>? = null
        var options: ArrayList<Any?>? = null
        while (seen1) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> seen1 = false
                0 -> {
                    rawValue = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), rawValue)
                    index = index or 1
                }
                1 -> {
                    viewName = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), viewName)
                    index = index or 2
                }
                2 -> {
                    configHolder = composite.decodeNullableSerializableElement(descriptor, 2, ZiaPictorialValSerializer, configHolder)
                    index = index or 4
                }
                3 -> {
                    // Uses the non-nullable decode, unlike element 5, so items always comes out
                    // non-null once its bit is set.
                    items = composite.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as KSerializer<ArrayList<Any?>>, items)
                    index = index or 8
                }
                4 -> {
                    entries = composite.decodeSerializableElement(descriptor, 4, lazySerializers[4].value as KSerializer<ArrayList<Any?>>, entries)
                    index = index or 16
                }
                5 -> {
                    options = composite.decodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as KSerializer<ArrayList<Any?>>, options)
                    index = index or 32
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        val data = ZiaInsightGroupValueData()
        // Walks the mask bit by bit. With mask 20, rawValue, viewName and options become null,
        // items gets a new empty list, and configHolder and entries take the decoded values.
        if ((index and 1) == 0) {
            data.rawValue = null
        } else {
            data.rawValue = rawValue
        }
        if ((index and 2) == 0) {
            data.viewName = null
        } else {
            data.viewName = viewName
        }
        if ((index and 4) == 0) {
            data.configHolder = null
        } else {
            data.configHolder = configHolder
        }
        if ((index and 8) == 0) {
            data.items = ArrayList()
        } else {
            // The !! cannot fail, because bit 8 is set only right after items is assigned from a
            // non-null decode.
            data.items = items!!
        }
        if ((index and 16) == 0) {
            data.entries = ArrayList()
        } else {
            data.entries = entries!!
        }
        if ((index and 32) == 0) {
            data.options = null
            return data
        }
        data.options = options
        return data
    }

    override
    fun serialize(encoder: Encoder, value: ZiaInsightGroupValueData) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = ZiaInsightGroupValueData.`$childSerializers`
        // For nullable elements the default is null, so a null value is written only when the
        // format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.rawValue != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.rawValue)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.viewName != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.viewName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.configHolder != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, ZiaPictorialValSerializer, value.configHolder)
        }
        // Compares by list equality with a fresh empty list, so any empty items list counts as the
        // default and is left out; a list with one entry is written.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.items != ArrayList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 3, lazySerializers[3].value as KSerializer<Any?>, value.items)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.entries != ArrayList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 4, lazySerializers[4].value as KSerializer<Any?>, value.entries)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.options != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as KSerializer<Any>, value.options)
        }
        composite.endStructure(descriptor)
    }

    override
    /**
     * ZiaInsightGroupValueData has no type parameters, so no serializers are supplied here.
     */
    fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
