/*
 * Holds the settings of a bar-style additional setting on a pivot and turns them into a
 * string-based series configuration. toSeriesConfig maps the display mode and bar layout to fixed
 * codes and packs the four placement flags from barConfigs, plus both alignments, into a
 * VisualConfig. The with-functions return modified copies, so callers replace the whole value.
 * withType also keeps the alignment inside the choices that alignmentOptions offers for the new
 * mode.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

data class DataBar(
    val title: String,
    override val instanceID: String,
    val type: ChartDisplayMode,
    val alignment: TextAlignment,
    val dataAlignment: TextAlignment,
    val dataBarPosition: BarLayoutMode,
    val barConfigs: CellStyleRule,
    val barColor: ZDColor,
    val negativeBarColor: ZDColor?,
    val barInConfigEntries: List<PivotValueType>,
) : AdditionalSetting() {

    /**
     * Data mode is sent as "data" and waterfall as "barRange". This implementation always returns
     * a non-null value even though the type allows null.
     */
    override fun toSeriesConfig(): VisualAdditionalSetting? {
        val type = when (type) {
            ChartDisplayMode.Bar -> "bar"
            ChartDisplayMode.WaterFall -> "barRange"
            ChartDisplayMode.Data -> "data"
        }
        // The flags go in the order row grand total, column grand total, data, subtotal, each as
        // the text "true" or "false". The layout becomes "1", "2" or "3". For example, OverLapped
        // with only data enabled gives "false", "false", "true", "false", "3".
        val visualConfig = VisualConfig(barConfigs.rowGrandTotal.toString(), barConfigs.columnGrandTotal.toString(), barConfigs.data.toString(), barConfigs.subTotal.toString(), when (dataBarPosition) {
            BarLayoutMode.DataAndBar -> "1"
            BarLayoutMode.BarAndData -> "2"
            BarLayoutMode.OverLapped -> "3"
        }, AlignmentOption.toName(this.alignment), AlignmentOption.toName(this.dataAlignment))
        return VisualAdditionalSetting(instId = instanceID, visualType = type, visualConfig = visualConfig)
    }

    val alignmentOptions: List<TextAlignment>
        get() = when (type) {
            ChartDisplayMode.Bar -> {
                TextAlignment.entries
            }
            // Waterfall offers every alignment except CENTER, which matches what withType
            // enforces. Data mode offers no choices.
            ChartDisplayMode.WaterFall -> TextAlignment.entries.filter { it != TextAlignment.CENTER }
            ChartDisplayMode.Data -> listOf()
        }

    val isBarOrWaterFall: Boolean
        get() = type == ChartDisplayMode.WaterFall || type == ChartDisplayMode.Bar

    /** Where the bars are shown (data, subtotals, row and column grand totals): the name the pivot views use. */
    val shownIn: CellStyleRule
        get() = barConfigs

    /**
     * Only the flag for the given value type changes; the other three flags and every other field
     * carry over.
     */
    fun withBarOption(valueType: PivotValueType, enabled: Boolean) = copy(
        barConfigs = when (valueType) {
            PivotValueType.ColumnGrandTotal -> barConfigs.copy(columnGrandTotal = enabled)
            PivotValueType.RowGrandTotal -> barConfigs.copy(rowGrandTotal = enabled)
            PivotValueType.Data -> barConfigs.copy(data = enabled)
            PivotValueType.SubTotal -> barConfigs.copy(subTotal = enabled)
        }
    )

    fun withType(type: ChartDisplayMode) = copy(
        type = type,
        alignment = when (type) {
            // A centered alignment becomes LEFT, and dataAlignment is left as it is whenever the
            // type changes.
            ChartDisplayMode.WaterFall -> {
                // Waterfall bars cannot be centered
                if (this.alignment == TextAlignment.CENTER) TextAlignment.LEFT else this.alignment
            }
            ChartDisplayMode.Bar -> this.alignment
            else -> this.alignment
        },
    )
}
