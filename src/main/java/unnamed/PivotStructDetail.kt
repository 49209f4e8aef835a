package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PivotStructDetail(
    val yAxisConfig: List<YAxisConfig> = emptyList(),
    val xAxisConfig: List<YAxisConfig> = yAxisConfig,

    val textAxisConfig: List<TextAxisConfig> = emptyList(),

    val repeatLabel: Boolean = false,
    val isCollapsed: Boolean = false,
    val showExpCollButton : Int = 0,
    val dataAsRow : Boolean = false,
    val dataAsRowLabel: String = "Data Column",
    val subTotalText: String? = null,
    val altTextForColList : List<String>? = null,
    val compactLabel: String? = null,
    val sparkLineConfig: String = "onlyData",
    val lineForEachRecord: Boolean = false,
    val sparklineCellHeight: String? = null,
    val freezePos: String? = null,
    val isHideEmptyCol : Boolean = false
) {
    val isSingleTextAxis: Boolean
        get() = textAxisConfig.size == 1

    /** Whether the data (measure) columns are shown as rows. */
    val isDataAsRow: Boolean
        get() = dataAsRow

    /** The row nest levels (one per row axis); expand/collapse applies only with more than one. */
    val levels: List<YAxisConfig>
        get() = yAxisConfig

    /** The data (measure) columns: the text axes. */
    val dataColumns: List<TextAxisConfig>
        get() = textAxisConfig

    /**
     * A fixed initial option always hides. Otherwise the initial option is kept only when the
     * y-axis entry at index is a summary and text axes exist; an out-of-range index hides.
     */
    fun resolveVisibility(index: Int, initial: PositionOption): PositionOption {
        return if (initial.isFixed()) PositionOption.HIDE
        else if (yAxisConfig.getOrNull(index)?.summary == true && textAxisConfig.isNotEmpty()) initial
        else PositionOption.HIDE
    }
}
