/*
 * Reads and writes a drill column with kotlinx.serialization, using nine optional elements in a
 * fixed index order. The descriptor, childSerializers and both coding directions must agree on
 * that order, with index 5 being the filter list whose serializer comes from the class's lazily
 * held array. Deserializing collects each element into a local and sets one bit per element seen,
 * then passes the bit mask with the values to the constructor. Serializing omits each element
 * equal to its default unless the encoder asks for defaults.
 */
package unnamed

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object ZDPreparedDrillColumnSerializer : GeneratedSerializer<PreparedDrillColumn> {
    /**
     * Every element is flagged optional, so any of them may be absent from the input without
     * failing the decode.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDPreparedDrillColumn", this, 9).apply {
        addElement("displayName", true)
        addElement("tableId", true)
        addElement("columnId", true)
        addElement("operation", true)
        addElement("type", true)
        addElement("filterValues", true)
        addElement("timeOperation", true)
        addElement("isDrillable", true)
        addElement("timeOps", true)
    }
    /**
     * The array order matches the descriptor indices; only timeOperation and timeOps accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = {
        val j = PreparedDrillColumn.lazySerializers
        arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            j[5].value,
            StringSerializer.nullable,
            BooleanSerializer,
            PreparedTimeDrillOps.serializer().nullable
        )
    }()

    override fun deserialize(decoder: Decoder): PreparedDrillColumn {
        val descriptor = this.descriptor
        val mu = decoder.beginStructure(descriptor)
        val j = PreparedDrillColumn.lazySerializers
        var isDrillable = false
        var loop = true
        // Bit n is set when element n is read; for input holding only displayName and isDrillable
        // the mask is 1 or 128, which is 129.
        var mask0 = 0
        var operation: String?
        var tableId: String?
        var type: String?
        var timeOperation: String?
        var filterValues: List<String>?
        var timeOps: PreparedTimeDrillOps?
        var columnId: String?
        var displayName: String?
        operation = null
        tableId = null
        type = null
        timeOperation = null
        filterValues = null
        timeOps = null
        columnId = null
        displayName = null
        while (loop) {
            // Index -1 means no elements remain; an index outside 0 to 8 throws through
            // throwUnknownIndex.
            val elementIndex = mu.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    displayName = mu.decodeStringElement(descriptor, 0)
                    mask0 = mask0 or 1
                }
                1 -> {
                    tableId = mu.decodeStringElement(descriptor, 1)
                    mask0 = mask0 or 2
                }
                2 -> {
                    columnId = mu.decodeStringElement(descriptor, 2)
                    mask0 = mask0 or 4
                }
                3 -> {
                    operation = mu.decodeStringElement(descriptor, 3)
                    mask0 = mask0 or 8
                }
                4 -> {
                    type = mu.decodeStringElement(descriptor, 4)
                    mask0 = mask0 or 16
                }
                5 -> {
                    filterValues =
                        mu.decodeSerializableElement(descriptor, 5, j[5].value, filterValues)
                    mask0 = mask0 or 32
                }
                6 -> {
                    timeOperation = mu.decodeNullableSerializableElement(descriptor, 6, StringSerializer, timeOperation)
                    mask0 = mask0 or 64
                }
                7 -> {
                    isDrillable = mu.decodeBooleanElement(descriptor, 7)
                    mask0 = mask0 or 128
                }
                8 -> {
                    timeOps = mu.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        PreparedTimeDrillOps.serializer(),
                        timeOps
                    )
                    mask0 = mask0 or 256
                }
                else -> {
                    SerializationErrors.throwUnknownIndex(elementIndex)
                }
            }
        }
        // endStructure runs only after the loop, so the whole object has been read before the
        // constructor is called.
        mu.endStructure(descriptor)
        return PreparedDrillColumn(
            mask0,
            displayName,
            tableId,
            columnId,
            operation,
            type,
            filterValues,
            timeOperation,
            isDrillable,
            timeOps
        )
    }

    override fun serialize(encoder: Encoder, value: PreparedDrillColumn) {
        val mu = encoder.beginStructure(descriptor)
        val j = PreparedDrillColumn.lazySerializers
        // Strings are written only when non-empty unless the encoder wants defaults, so an empty
        // displayName is left out of the output.
        if (mu.shouldEncodeElementDefault(descriptor, 0) || value.displayName != "") {
            mu.encodeStringElement(descriptor, 0, value.displayName)
        }
        if (mu.shouldEncodeElementDefault(descriptor, 1) || value.tableId != "") {
            mu.encodeStringElement(descriptor, 1, value.tableId)
        }
        if (mu.shouldEncodeElementDefault(descriptor, 2) || value.columnId != "") {
            mu.encodeStringElement(descriptor, 2, value.columnId)
        }
        if (mu.shouldEncodeElementDefault(descriptor, 3) || value.operation != "") {
            mu.encodeStringElement(descriptor, 3, value.operation)
        }
        if (mu.shouldEncodeElementDefault(descriptor, 4) || value.type != "") {
            mu.encodeStringElement(descriptor, 4, value.type)
        }
        val field5 = emptyList<String>()
        // An empty filter list counts as the default and is skipped; null is the default for
        // timeOperation and timeOps, and false for isDrillable.
        if (mu.shouldEncodeElementDefault(descriptor, 5) || value.filterValues != field5) {
            mu.encodeSerializableElement(descriptor, 5, j[5].value, value.filterValues)
        }
        val field6 = null
        if (mu.shouldEncodeElementDefault(descriptor, 6) || value.timeOperation != field6) {
            mu.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.timeOperation)
        }
        val field7 = false
        if (mu.shouldEncodeElementDefault(descriptor, 7) || value.isDrillable != field7) {
            mu.encodeBooleanElement(descriptor, 7, value.isDrillable)
        }
        val nullable = null
        if (mu.shouldEncodeElementDefault(descriptor, 8) || value.timeOps != nullable) {
            mu.encodeNullableSerializableElement(descriptor, 8, PreparedTimeDrillOps.serializer(), value.timeOps)
        }
        mu.endStructure(descriptor)
    }

    /**
     * The class has no type parameters, so the list of their serializers is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = SerializerDefaults.emptySerializers
}
