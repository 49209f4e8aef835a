/*
 * Maps an integer kind to one value: a serializer for a report model, a list or a sealed
 * report-type hierarchy, the result of an imported factory function, or the current time in
 * milliseconds. Kinds 4 and 14 return the same serializer. Kinds 18 and 19 describe the full
 * report-type hierarchy and its chart subset with the same tags. Kinds 20 onward give the
 * standalone serializers for single types.
 */
package unnamed

import com.zoho.dashboards.zdfeature.reports.ui.createBooleanState
import com.zoho.dashboards.zdfeature.reports.ui.createDefaultPivotBridge
import com.zoho.dashboards.zdfeature.reports.ui.createReportViewState
import com.zoho.dashboards.zdfeature.reports.ui.noOpChartShellReset
import com.zoho.dashboards.zdfeature.reports.ui.noOpOverlayDismiss
import com.zoho.dashboards.zdfeature.reports.ui.noOpReportRefresh
import com.zoho.dashboards.zdfeature.reports.ui.noOpScreenAction
import com.zoho.dashboards.zdfeature.reports.ui.noOpSelectionAction
import com.zoho.dashboards.zdfeature.reports.ui.noOpTooltipOverlayAction
import java.time.Clock
import kotlinx.serialization.SealedClassSerializer as SealedHierarchySerializer
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.KSerializer

// Produces a serializer or default value chosen by kind; any unlisted kind yields the pivot serializer.
class SerializerSupplier(
    val kind: Int
) : () -> Any? {
    /**
     * Nothing is cached. Each call runs the when again, so cases that call a constructor build a
     * new serializer every time, and kind 16 reads the clock again.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 5 wrap an element serializer in a list serializer, giving lists of strings
        // and of ReportElement.
        0 -> kotlinx.serialization.builtins.ListSerializer(StringSerializer)
        // Gets an empty annotation array, unlike the report-type singletons below, which all carry
        // the dashboardReportType discriminator annotation.
        1 -> SingletonSerializer("loading", LoadingReportState, arrayOf())
        // Kinds 2 and 6 through 13 return what the imported factory functions give, called again
        // on each invoke.
        2 -> createDefaultPivotBridge()
        3 -> ReportDetail.serializer()
        4 -> ZDReportType.serializer()
        5 -> kotlinx.serialization.builtins.ListSerializer(ReportElement.serializer())
        6 -> createBooleanState()
        7 -> createReportViewState()
        8 -> noOpChartShellReset()
        9 -> noOpOverlayDismiss()
        10 -> noOpReportRefresh()
        11 -> noOpScreenAction()
        12 -> noOpSelectionAction()
        13 -> noOpTooltipOverlayAction()
        // Same value as kind 4.
        14 -> ZDReportType.serializer()
        // The subclass and serializer arrays pair up by position, so a new state goes at the same
        // index in both. The trailing empty array gives this hierarchy no annotations.
        // The body stands once, beside its site: SerializerHolder15 (the tree's report states).
        15 -> SerializerHolder15.reportStateSerializer()
        // Milliseconds since the epoch at the moment of the call, read from the UTC system clock.
        16 -> Clock.systemUTC().instant().toEpochMilli()
        // Kinds 3, 4, 14 and 17 each return the serializer their class provides through
        // serializer().
        17 -> ReportConfig.serializer()
        // Entries pair by position as in kind 15. Every subtype except ReportHeaderTemplate (the "unknown" type) is an object
        // with a singleton serializer named by its lowercase tag. All of them carry the
        // dashboardReportType discriminator annotation, as does the hierarchy itself.
        // SealedClassSerializer's constructor with class annotations is @PublishedApi internal (the form the serialization
        // plugin emits); it is called as the plugin does.
        18 -> @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") SealedHierarchySerializer(
            "com.zoho.zdcore.zdservice.report.modals.ZDReportType",
            ZDReportType::class,
            arrayOf(
                AreaType::class,
                BarType::class,
                BubbleType::class,
                Geo::class,
                LineType::class,
                PieType::class,
                ScatterType::class,
                StackedBarType::class,
                ZDError::class,
                ZDPivot::class,
                TableReportType::class,
                ReportHeaderTemplate::class,
                WidgetReportType::class,
            ),
            arrayOf(
                SingletonSerializer("area", AreaType, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("bar", BarType, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("bubble", BubbleType, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("geo", Geo.INSTANCE, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("line", LineType.INSTANCE, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("pie", PieType, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("scatter", ScatterType.INSTANCE, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("stacked", StackedBarType.INSTANCE, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("error", ZDError, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("pivot", ZDPivot, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("table", TableReportType, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                @Suppress("UNCHECKED_CAST") (DashboardReportTypeSerializer.INSTANCE as kotlinx.serialization.KSerializer<ReportHeaderTemplate>),
                SingletonSerializer("widget", WidgetReportType, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
            ),
            arrayOf(JsonClassDiscriminator("dashboardReportType")),
        )
        // Registers only the eight chart objects. Under the dashboardReportType discriminator, a
        // payload such as {"dashboardReportType":"bar"} decodes to BarType, while the error,
        // pivot, table and widget tags that kind 18 accepts fail to decode here. The tags match
        // kind 18 entry for entry, so a chart payload reads the same under both.
        19 -> @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") SealedHierarchySerializer(
            "com.zoho.zdcore.zdservice.report.modals.ZDReportType.Chart",
            ZDReportTypeChart::class,
            arrayOf(
                AreaType::class,
                BarType::class,
                BubbleType::class,
                Geo::class,
                LineType::class,
                PieType::class,
                ScatterType::class,
                StackedBarType::class,
            ),
            arrayOf(
                SingletonSerializer("area", AreaType, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("bar", BarType, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("bubble", BubbleType, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("geo", Geo.INSTANCE, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("line", LineType.INSTANCE, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("pie", PieType, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("scatter", ScatterType.INSTANCE, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
                SingletonSerializer("stacked", StackedBarType.INSTANCE, arrayOf(JsonClassDiscriminator("dashboardReportType"))),
            ),
            arrayOf(JsonClassDiscriminator("dashboardReportType")),
        )
        // Kinds 20 through 28 and the fallback build the same tagged serializers that kind 18
        // lists as entries. Kind 23 instead comes from Geo.geoSerializer().
        20 -> SingletonSerializer("area", AreaType, arrayOf(JsonClassDiscriminator("dashboardReportType")))
        21 -> SingletonSerializer("bar", BarType, arrayOf(JsonClassDiscriminator("dashboardReportType")))
        22 -> SingletonSerializer("bubble", BubbleType, arrayOf(JsonClassDiscriminator("dashboardReportType")))
        23 -> Geo.geoSerializer()
        24 -> SingletonSerializer("line", LineType.INSTANCE, arrayOf(JsonClassDiscriminator("dashboardReportType")))
        25 -> SingletonSerializer("pie", PieType, arrayOf(JsonClassDiscriminator("dashboardReportType")))
        26 -> SingletonSerializer("scatter", ScatterType.INSTANCE, arrayOf(JsonClassDiscriminator("dashboardReportType")))
        27 -> SingletonSerializer("stacked", StackedBarType.INSTANCE, arrayOf(JsonClassDiscriminator("dashboardReportType")))
        // Uses the same tag as the error entry in kind 18, and the fallback below matches its
        // pivot entry.
        28 -> SingletonSerializer("error", ZDError, arrayOf(JsonClassDiscriminator("dashboardReportType")))
        else -> SingletonSerializer("pivot", ZDPivot, arrayOf(JsonClassDiscriminator("dashboardReportType")))
    }
}
