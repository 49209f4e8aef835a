package unnamed

import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The style of a line-type series (line; area and radar through MetricsRecord), as ChartUiHelpers'
 * applyLineStyle and applyLineDefaults set it: the point markers ([markerStyle], [showMarkers]), how
 * the line is curved, its stroke width (px) and dash pattern, and the area fill under it. Callers name
 * it LineSeriesStyle.
 */
open class BaseRecord : Measurement() {
    @JvmField var showMarkers: Boolean = true
    @JvmField var curveType: LineDatasetOption.Mode = LineDatasetOption.Mode.LINEAR
    @JvmField var strokeWidth: Int = 1

    /** Null for a solid line. */
    @JvmField var dashPattern: List<DashPattern>? = null

    @JvmField var fillArea: Boolean = false
    @JvmField var fillColor: ZDColor? = null
    @JvmField var fillOpacity: Double = 1.0
}

typealias LineSeriesStyle = BaseRecord

/** A dash pattern as the line styles name it: the on/off lengths ([DashEffectSpec]). */
typealias DashPattern = DashEffectSpec
