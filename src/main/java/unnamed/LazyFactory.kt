/*
 * Function0 whose invoke builds the value chosen by a fixed index: mostly serializers for pivot,
 * chart and funnel types, plus a few defaults. Each serializer branch constructs a new object on
 * every call instead of caching one.
 */
package unnamed

import com.zoho.dashboards.components.defaultPopupError
import com.zoho.dashboards.zdfeature.reports.pivot.defaultSelectedPivotCell
import kotlin.jvm.functions.Function0
import com.zoho.zdcore.zdtable.modal.ZDPivotModal
import kotlinx.serialization.builtins.serializer

/**
 * The index is fixed at construction; several indexes yield equivalent serializers (0 and 4, 1 and
 * 5, 2, 6 and 7, 9 and 10, 15, 23 and 25), and any index outside 0 to 28 falls to the breadcrumb
 * list serializer.
 */
internal class LazyFactory(
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> EnumArraySerializer(ZDPivotModal.SubTotalConfig.Position.entries.toTypedArray(), "com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position")
            1 -> ElementListSerializer(EnumArraySerializer(ZDPivotModal.SubTotalConfig.Position.entries.toTypedArray(), "com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position"), 0)
            2 -> EnumArraySerializer(ZDPivotShowHideConfigs.Type.entries.toTypedArray(), "com.zoho.zdcore.zdtable.pivot.ZDPivotShowHideConfigs.Type")
            // Sealed serializer under SwipeDirection: the two arrays are paired by position, so
            // Column goes with its serializer and Row with its own.
            3 -> SealedTypeSerializer(
                "com.zoho.zdcore.zdtable.pivot.ZDPivotShowHideConfigs.Options",
                SwipeDirection::class,
                arrayOf(
                    ZDPivotShowHideConfigs.PivotAxis.Column::class,
                    ZDPivotShowHideConfigs.PivotAxis.Row::class,
                ),
                arrayOf(
                    ZDPivotShowHideConfigs.PivotAxis.Column.PivotCellSerializer,
                    ZDPivotShowHideConfigs.PivotAxis.Row.PivotCellSerializer,
                ),
                emptyArray(),
            )
            4 -> EnumArraySerializer(ZDPivotModal.SubTotalConfig.Position.entries.toTypedArray(), "com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position")
            5 -> ElementListSerializer(EnumArraySerializer(ZDPivotModal.SubTotalConfig.Position.entries.toTypedArray(), "com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position"), 0)
            6 -> EnumArraySerializer(ZDPivotShowHideConfigs.Type.entries.toTypedArray(), "com.zoho.zdcore.zdtable.pivot.ZDPivotShowHideConfigs.Type")
            7 -> EnumArraySerializer(ZDPivotShowHideConfigs.Type.entries.toTypedArray(), "com.zoho.zdcore.zdtable.pivot.ZDPivotShowHideConfigs.Type")
            8 -> ElementListSerializer(PivotDataCell.serializer(), 0)
            9 -> ElementListSerializer(PivotEntry.serializer(), 0)
            10 -> ElementListSerializer(PivotEntry.serializer(), 0)
            // Nested list: each outer element is itself a list of PivotEntry.
            11 -> ElementListSerializer(ElementListSerializer(PivotEntry.serializer(), 0), 0)
            12 -> defaultSelectedPivotCell
            // Reads colorScheme only for the effect of evaluating it; the value is discarded and
            // null is returned.
            13 -> {
                ColorSchemeHolder.colorScheme
                null
            }
            // Calls defaultPopupError afresh on every invoke.
            14 -> defaultPopupError()
            15 -> ElementListSerializer(ItemSerializer, 0)
            16 -> chartTypeClass.serializer()
            17 -> ChartType2.serializer()
            18 -> ElementListSerializer(ZDChartSeries.serializer(), 0)
            19 -> ElementListSerializer(ZDYAxis.serializer(), 0)
            20 -> ElementListSerializer(ChartType2.serializer(), 0)
            // List of plain Int values; index 27 builds the same serializer.
            21 -> ElementListSerializer(Int.serializer(), 0)
            22 -> ElementListSerializer(ChartType2.serializer(), 0)
            23 -> ElementListSerializer(ItemSerializer, 0)
            24 -> ElementListSerializer(JsonElementSerializer, 0)
            25 -> ElementListSerializer(ItemSerializer, 0)
            26 -> ZDFunnelStyle.serializer()
            27 -> ElementListSerializer(Int.serializer(), 0)
            28 -> ElementListSerializer(ZDFunnelSerializer, 0)
            else -> ElementListSerializer(DrillBreadcrumbSerializer.INSTANCE, 0)
        }
    }
}
