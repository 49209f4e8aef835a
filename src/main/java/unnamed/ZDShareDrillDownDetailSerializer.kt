/*
 * Reads and writes ZDShareDrillDownDetail as a structure of four elements: two string lists,
 * flatTableId and isDashBoard. The descriptor built in init fixes the element names and indices 0
 * to 3. childSerializers, deserialize and serialize must all use that same order. Deserializing
 * accepts fields in any order, records a bit mask of which ones appeared, and passes the mask and
 * the values to the class constructor. Serializing writes a field only when it differs from its
 * empty or false value, or when the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object ZDShareDrillDownDetailSerializer : GeneratedSerializer<ZDShareDrillDownDetail> {
    public override val descriptor: SerialDescriptor

    init {
        // The 4 is the element count; the true in each addElement call marks that element
        // optional, so the input may omit it.
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.share.modals.ZDShareDrillDownDetail", this, 4)
        pluginDescriptor.addElement("defaultDrillColumns", true)
        pluginDescriptor.addElement("drillAllowedColumns", true)
        pluginDescriptor.addElement("flatTableId", true)
        pluginDescriptor.addElement("isDashBoard", true)
        descriptor = pluginDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ZDShareDrillDownDetail.serializers
        // The list serializers come from the class's shared serializers array, and their positions
        // must match the descriptor indices.
        return arrayOf(serializers[0].value, serializers[1].value, StringSerializer, BooleanSerializer)
    }

    public override fun deserialize(decoder: Decoder): ZDShareDrillDownDetail {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = ZDShareDrillDownDetail.serializers
        var defaultDrillColumns: List<String>? = null
        var drillAllowedColumns: List<String>? = null
        var flatTableId: String? = null
        var isDashBoard = false
        // Bit n is set when element n is read; for example, input holding only flatTableId and
        // isDashBoard gives 4 or 8 = 12.
        var mask = 0
        var running = true
        while (running) {
            val index = input.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements.
            if (index == -1) {
                running = false
            } else if (index == 0) {
                // The current value is passed back in, so a repeated key is decoded with the
                // earlier value available to the serializer.
                defaultDrillColumns = input.decodeSerializableElement(descriptor, 0, serializers[0].value, defaultDrillColumns) as List<String>?
                mask = mask or 1
            } else if (index == 1) {
                drillAllowedColumns = input.decodeSerializableElement(descriptor, 1, serializers[1].value, drillAllowedColumns) as List<String>?
                mask = mask or 2
            } else if (index == 2) {
                flatTableId = input.decodeStringElement(descriptor, 2)
                mask = mask or 4
            } else if (index == 3) {
                isDashBoard = input.decodeBooleanElement(descriptor, 3)
                mask = mask or 8
            } else {
                // Any index outside 0 to 3 fails the whole decode.
                throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return ZDShareDrillDownDetail(mask, defaultDrillColumns, drillAllowedColumns, flatTableId, isDashBoard)
    }

    public override fun serialize(encoder: Encoder, value: ZDShareDrillDownDetail) {
        val isDashBoard = value.isDashBoard
        val flatTableId = value.flatTableId
        val drillAllowedColumns = value.drillAllowedColumns
        val defaultDrillColumns = value.defaultDrillColumns
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = ZDShareDrillDownDetail.serializers
        // Example: an empty defaultDrillColumns list is skipped unless the format encodes
        // defaults, while a list with one column is always written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || defaultDrillColumns != emptyList<String>()) {
            output.encodeSerializableElement(descriptor, 0, serializers[0].value, defaultDrillColumns)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || drillAllowedColumns != emptyList<String>()) {
            output.encodeSerializableElement(descriptor, 1, serializers[1].value, drillAllowedColumns)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || flatTableId != "") {
            output.encodeStringElement(descriptor, 2, flatTableId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || isDashBoard) {
            output.encodeBooleanElement(descriptor, 3, isDashBoard)
        }
        output.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
