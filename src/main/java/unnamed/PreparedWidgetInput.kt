/*
 * Serializable input for building a widget: error metadata, the raw payload, a display value, and
 * many optional chart, text-card and formatting settings. Defaults let a caller pass only meta,
 * rawPayload and value; title falls back to label, which itself defaults to empty.
 */
package unnamed

import kotlinx.serialization.Serializable

import kotlinx.serialization.Transient

/**
 * widgetItem is Transient, so serialization skips it and decoding leaves it null; rawWidgetConfig
 * defaults to JsonElementWrapper.NULL, not a Kotlin null.
 */
@Serializable
data class PreparedWidgetInput(
    val meta: ErrorMeta,
    val rawPayload: RawPayload,
    val value: String,
    val label: String = "",
    val title: String = label,
    val layout: Int = 0,
    val visualType: ChartType2 = ChartType2.None,
    val widgetType: Int? = null,
    val isTextCardSupported: Boolean = false,
    val isWidgetWithData: Boolean = true,
    val bulletData: PreparedBulletData? = null,
    val valueFormats: List<SeriesAxisFormat> = emptyList(),
    val dialVariables: JsonElementWrapper? = null,
    val dialVariableKeys: JsonElementWrapper? = null,
    val widgetBackgroundColor: String? = null,
    val textCard: TextCard? = null,
    val rawWidgetConfig: JsonElementWrapper = JsonElementWrapper.NULL,
    @Transient
    val widgetItem: WidgetItem? = null,
    val common: CommonWidgetData = CommonWidgetData(null),
) {
    /**
     * The printed name carries a ZD prefix.
     */
    override fun toString(): String =
        "ZDPreparedWidgetInput(meta=$meta, rawPayload=$rawPayload, value=$value, label=$label, " +
            "title=$title, layout=$layout, visualType=$visualType, widgetType=$widgetType, " +
            "isTextCardSupported=$isTextCardSupported, isWidgetWithData=$isWidgetWithData, " +
            "bulletData=$bulletData, valueFormats=$valueFormats, dialVariables=$dialVariables, " +
            "dialVariableKeys=$dialVariableKeys, widgetBackgroundColor=$widgetBackgroundColor, " +
            "textCard=$textCard, rawWidgetConfig=$rawWidgetConfig, widgetItem=$widgetItem, " +
            "common=$common)"
}
