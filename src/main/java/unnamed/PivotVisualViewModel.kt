/*
 * Holds the Compose state behind a pivot visualization picker: the option list with its selected
 * item, and a map of per-instance data bar and sparkline settings. update rebuilds both from a
 * chart model and a visualization type, labelling each option by its kind. Derived states follow
 * the selection to its option and to whether that option shows as a data bar or a sparkline.
 * updateVisualState copies one setting with the given overrides and publishes a new map.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.zoho.zadashboards.R
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDPivotVisualizationOptions as PivotVisualizationOptions
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDSelectionListState as PivotVisualsState
import com.zoho.zdcore.zdcommon.libs.ZDColor

class PivotVisualViewModel : ViewModel() {

    val visualStateHolder = StateFactory2.mutableStateOf(PivotVisualsState())

    init {
        StateFactory2.mutableStateOf(emptyList<PivotVisualizationOptions>())
    }

    val selectedVisualHolder = StateFactory2.derivedStateOf { (visualStateHolder.value as PivotVisualsState).selectedItem }
    val updateCounter = androidx.compose.runtime.mutableIntStateOf(26)
    val selectedVisual = StateFactory2.mutableStateOf(null)
    /**
     * Falls back to EmptyVisualOption when nothing is selected or the selected item is not a
     * PivotVisualizationOptions.
     */
    val selectedVisualOptionHolder = StateFactory2.derivedStateOf { (selectedVisualHolder.value as? PivotVisualizationOptions)?.option ?: EmptyVisualOption() }
    val visualMap = StateFactory2.mutableStateOf(emptyMap<Any?, Any?>())
    val visualOptions = StateFactory2.mutableStateOf(emptyMap<Any?, Any?>())
    /**
     * True only when the selected option's resolved display type is a data bar or a sparkline; it
     * is recomputed when the selection changes.
     */
    val visualOptionsStore = StateFactory2.derivedStateOf { getSelectedVisualOption().resolveDisplayType().let { it.isDataBar() || it.isSparkline() } }

    fun getSelectedVisualOption(): SparklineVariant {
        // The cast requires the held option, including the EmptyVisualOption fallback, to be a
        // SparklineVariant.
        return selectedVisualOptionHolder.value as SparklineVariant
    }

    fun updateVisualState(
        setting: AdditionalSetting,
        dataType: VisualDataType? = null,
        color: ZDColor? = null,
        negativeColor: ZDColor? = null,
        barOption: Pair<PivotValueType, Boolean>? = null,
        layoutMode: BarLayoutMode? = null,
    ) {
        val selectedType = dataType
        @Suppress("UNCHECKED_CAST")
        val map = (visualMap.value as Map<Any?, Any?>).toMutableMap()
        val updated: AdditionalSetting
        if (setting is DataBarConfig) {
            var ref: DataBarConfig = setting
            // A null dataType, or any other wrapper kind, matches no branch and leaves alignment
            // and type unchanged.
            when (selectedType) {
                is DataSourceWrapper -> ref = ref.copy(dataAlignment = selectedType.value as TextAlignment)
                is ChartBuilderWrapper -> ref = ref.copy(alignment = selectedType.value as TextAlignment)
                is PvaBackedWrapper -> ref = ref.withType(selectedType.value as ChartDisplayMode)
            }
            if (color != null) {
                ref = ref.copy(barColor = color)
            }
            if (negativeColor != null) {
                ref = ref.copy(negativeBarColor = negativeColor)
            }
            if (barOption != null) {
                ref = ref.withBarOption(barOption.first, barOption.second)
            }
            if (layoutMode != null) {
                ref = ref.copy(dataBarPosition = layoutMode)
            }
            updated = ref
        } else {
            // A setting that is neither a data bar nor a sparkline reaches the early return and
            // leaves visualMap unchanged.
            if (setting !is SparkLine) {
                Preconditions.noWhenBranchMatched()
                return
            }
            var sparkLine = setting as SparkLine
            if (selectedType != null) {
                // For a non-null dataType that is not a SparklineTypeWrapper, the sparkline keeps
                // its current type.
                val chartType = if (selectedType is SparklineTypeWrapper) selectedType.value else setting.type
                sparkLine = sparkLine.copy(type = chartType as ChartType3)
            }
            if (color != null) {
                sparkLine = sparkLine.copy(sparkLineZDColor = color)
            }
            updated = sparkLine
        }
        // The map is keyed by instanceId, so the edited setting replaces any earlier entry for
        // that instance.
        map[setting.instanceId] = updated
        visualMap.value = map
    }

    fun update(model: PivotChartModel, visualization: VisualizationType) {
        val state = visualStateHolder.value as PivotVisualsState
        val entries = model.createDefaultItems(visualization.showsTotals())
        // Presized to the entry count when entries is a Collection, otherwise to 10.
        val arrayList = ArrayList<PivotVisualizationOptions>(((entries as? Collection<*>)?.size ?: 10))
        for (option in entries) {
            // Each label defaults to the sparkline string; an unknown option kind ends update
            // before the state or the map changes.
            var labelRes = R.string.zd_pivot_visuals_sparkline
            when (option) {
                is EmptyVisualOption -> labelRes = R.string.zd_pivot_visuals_only_data
                is DataBarStyle -> labelRes = R.string.zd_pivot_visuals_databar
                is SparklineStyle -> {}
                else -> {
                    Preconditions.noWhenBranchMatched()
                    return
                }
            }
            arrayList.add(PivotVisualizationOptions(labelRes, option))
        }
        var labelRes = R.string.zd_pivot_visuals_sparkline
        val current = PivotChartModel.createView(visualization, visualization.showsTotals())
        when (current) {
            is EmptyVisualOption -> labelRes = R.string.zd_pivot_visuals_only_data
            is DataBarStyle -> labelRes = R.string.zd_pivot_visuals_databar
            is SparklineStyle -> {}
            else -> {
                Preconditions.noWhenBranchMatched()
                return
            }
        }
        val selectedOption = PivotVisualizationOptions(labelRes, current)
        // initialize changes the held state object in place instead of assigning a new value to
        // visualStateHolder.
        state.initialize(options = arrayList, selectedItem = selectedOption)
        // A LinkedHashMap keeps the model's item order; if an instanceId repeats, the last setting
        // for it wins.
        val map = LinkedHashMap<Any?, Any?>()
        for (setting in model.collectItems(visualization)) {
            map[setting.instanceId] = setting
        }
        visualMap.value = map
    }
}
