package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * A prepared report's drill state: the current drill level, label and path, whether a further
 * drill is allowed, the breadcrumbs of the levels drilled so far, the tables that can be drilled
 * into, the default drill columns of the axis and of the colour, and which kinds of drill the
 * chart allows. Written and read by [ZDPreparedDrillInfoSerializer].
 */
@Serializable(with = ZDPreparedDrillInfoSerializer::class)
data class DrillInfo2(
    val drillLevel: Int? = null,
    val drillLabel: String? = null,
    val drillPath: String? = null,
    val isNextDrillAllowed: Boolean = false,
    val breadcrumbs: List<DrillBreadcrumb> = emptyList(),
    val tables: List<DrillColumnGroup> = emptyList(),
    val axisDrillColumn: PreparedDrillColumn? = null,
    val colorDrillColumn: PreparedDrillColumn? = null,
    val isChartDrillable: Boolean = false,
    val isXYDrillable: Boolean = false,
    val isClrDrillable: Boolean = false,
    val isXYDynDrillable: Boolean = false,
    val isClrDynDrillable: Boolean = false,
    val isAxisDrillable: Boolean = false,
) {
    /**
     * The decoder's form: bit i of [seenMask] is set when element i was read; the two lists that
     * were not read take their empty default (every other unread element arrives as its default).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seenMask: Int,
        drillLevel: Int?,
        drillLabel: String?,
        drillPath: String?,
        isNextDrillAllowed: Boolean,
        breadcrumbs: List<*>?,
        tables: List<*>?,
        axisDrillColumn: PreparedDrillColumn?,
        colorDrillColumn: PreparedDrillColumn?,
        isChartDrillable: Boolean,
        isXYDrillable: Boolean,
        isClrDrillable: Boolean,
        isXYDynDrillable: Boolean,
        isClrDynDrillable: Boolean,
        isAxisDrillable: Boolean,
    ) : this(
        drillLevel,
        drillLabel,
        drillPath,
        isNextDrillAllowed,
        if (seenMask and 16 != 0 && breadcrumbs != null) breadcrumbs as List<DrillBreadcrumb> else emptyList(),
        if (seenMask and 32 != 0 && tables != null) tables as List<DrillColumnGroup> else emptyList(),
        axisDrillColumn,
        colorDrillColumn,
        isChartDrillable,
        isXYDrillable,
        isClrDrillable,
        isXYDynDrillable,
        isClrDynDrillable,
        isAxisDrillable,
    )

    /**
     * Whether the drill-down-by entry shows for a selection on the X axis (ZDDrillOptionsMenu with showSecondary = the X
     * selection): the legacy drill dialog's test (MyCustomDialogFragment.updateDrillDownBySection: X selection and
     * isXYDynDrillable, else isClrDynDrillable).
     */
    val drillByExpanded: Boolean get() = isXYDynDrillable

    /** The same entry for a selection on the colour: [isClrDynDrillable]. */
    val drillByCollapsed: Boolean get() = isClrDynDrillable

    companion object {
        /** The serializers of the 14 elements, by element index (the serializer reads the two lists' from here). */
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Int.serializer().nullable },
            lazy { String.serializer().nullable },
            lazy { String.serializer().nullable },
            lazy { Boolean.serializer() },
            lazy { ListSerializer(DrillBreadcrumb.serializer()) },
            lazy { ListSerializer(DrillColumnGroup.serializer()) },
            lazy { PreparedDrillColumn.serializer().nullable },
            lazy { PreparedDrillColumn.serializer().nullable },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
        )
    }
}
