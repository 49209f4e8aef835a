package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable

/**
 * One slot of a dashboard's web layout: its [slotId], the [layoutItem] that places it, the
 * [report] shown in it and that report's [reportType] (the report's own type unless the layout
 * gives another).
 */
@Serializable(with = ZDReportSlotSerializer::class)
class ZDReportSlot(
    val slotId: String,
    val layoutItem: WebLayoutItem,
    val report: ErrorMeta,
    val reportType: ChartTypeClass? = report.chartType,
) {
    /**
     * The serializer's constructor: bits 1, 2 and 4 of [seen] (slotId, layoutItem, report) must
     * all be set; bit 8 tells that reportType was read, else it takes the report's own type.
     */
    constructor(seen: Int, slotId: String?, layoutItem: WebLayoutItem?, report: ErrorMeta?, reportType: ChartTypeClass?) : this(
        slotId ?: throw MissingFieldException("slotId", ZDReportSlotSerializer.descriptor.serialName),
        layoutItem ?: throw MissingFieldException("layoutItem", ZDReportSlotSerializer.descriptor.serialName),
        report ?: throw MissingFieldException("report", ZDReportSlotSerializer.descriptor.serialName),
        if ((seen and 8) != 0) reportType else report.chartType,
    )

    companion object {
        /** The element serializers the serializer takes lazily, by element index (only reportType's is used). */
        val lazyChildSerializers: Array<Lazy<KSerializer<*>?>> = arrayOf(
            lazyOf(null),
            lazyOf(null),
            lazyOf(null),
            lazy(LazyThreadSafetyMode.PUBLICATION) { ChartTypeClass.serializer().nullable },
        )
    }
}
