/*
 * Converts ZDReportSlot to and from a four-element structure. slotId, layoutItem and report are
 * required, and reportType is optional. Decoding loops over element indices, stores each value and
 * sets one mask bit per element (1, 2, 4, 8), then passes the mask and all four values to the
 * constructor. Encoding always writes the first three elements and writes reportType only when the
 * format encodes defaults or the value differs from the report's chartType.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ZDReportSlotSerializer : GeneratedSerializer<ZDReportSlot> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor =
            PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.dashboard.modals.ZDReportSlot", this, 4)
        // A value of false marks an element as required; only reportType, marked true, may be
        // absent from input.
        serialDescriptor.addElement("slotId", false)
        serialDescriptor.addElement("layoutItem", false)
        serialDescriptor.addElement("report", false)
        serialDescriptor.addElement("reportType", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions must match element indices; reportType's serializer comes from index 3 of the
        // shared lazy array.
        val childLazies = ZDReportSlot.lazyChildSerializers
        return arrayOf(
            String.serializer(),
            ZDWebLayoutItemSerializer,
            ErrorMetaSerializer,
            childLazies[3].value as KSerializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): ZDReportSlot {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val childLazies = ZDReportSlot.lazyChildSerializers
        var i = 1
        var seenMask = 0
        var slotId: String? = null
        var reportType: ChartTypeClass? = null
        var layoutItem: WebLayoutItem? = null
        var report: ErrorMeta? = null
        while (i != 0) {
            // A value of -1 ends the loop, and unknown indices throw.
            val index = composite.decodeElementIndex(desc)
            if (index == -1) {
                i = 0
            } else if (index == 0) {
                slotId = composite.decodeStringElement(desc, 0)
                seenMask = seenMask or 1
            } else if (index == 1) {
                layoutItem = composite.decodeSerializableElement(
                    desc,
                    1,
                    ZDWebLayoutItemSerializer,
                    layoutItem
                )
                // The mask bits follow the index: 1 << index, so layoutItem at index 1 sets 2.
                seenMask = seenMask or 2
            } else if (index == 2) {
                report = composite.decodeSerializableElement(
                    desc,
                    2,
                    ErrorMetaSerializer,
                    report
                )
                seenMask = seenMask or 4
            } else if (index == 3) {
                reportType = composite.decodeSerializableElement(
                    desc,
                    3,
                    childLazies[3].value as KSerializer<ChartTypeClass?>,
                    reportType
                )
                seenMask = seenMask or 8
            } else {
                SerializationErrors.throwUnknownIndex(index)
            }
        }
        composite.endStructure(desc)
        // For example, input with slotId, layoutItem and report but no reportType gives a mask of
        // 7 and a null reportType.
        return ZDReportSlot(seenMask, slotId, layoutItem, report, reportType)
    }

    override fun serialize(encoder: Encoder, value: ZDReportSlot) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val childLazies = ZDReportSlot.lazyChildSerializers
        val slotId = value.slotId
        val reportType = value.reportType
        // The three required elements are written unconditionally, in index order.
        composite.encodeStringElement(desc, 0, slotId)
        composite.encodeSerializableElement(
            desc,
            1,
            ZDWebLayoutItemSerializer,
            value.layoutItem
        )
        val report = value.report
        composite.encodeSerializableElement(
            desc,
            2,
            ErrorMetaSerializer,
            report
        )
        // reportType defaults to the report's own type
        if (composite.shouldEncodeElementDefault(desc, 3) || reportType != report.chartType) {
            // For example, when reportType equals report.chartType and the format drops defaults,
            // element 3 is omitted; any differing value is written.
            composite.encodeSerializableElement(
                desc,
                3,
                childLazies[3].value as KSerializer<ChartTypeClass?>,
                reportType
            )
        }
        // endStructure must follow the last element to close the composite started above.
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
