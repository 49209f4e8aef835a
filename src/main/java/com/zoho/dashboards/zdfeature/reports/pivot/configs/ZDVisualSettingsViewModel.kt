/*
 * Holds the observable state of the pivot visual settings screen: the option selection list, a
 * height entry with its error text, and the data bar or sparkline settings of each item, keyed by
 * instanceId. initialize should run first: it sets the height, calls update to fill the selection
 * and the settings map, and seeds saveAdditionalSettings. The derived values form a chain in which
 * state gives selectedItem, that gives selectedVisualOption, and that gives
 * shouldShowAdditionalSetting, each recomputed on read. The UI edits one item through
 * updateAdditionalSettings and checks the height with validate before saving.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.configs

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDPivotVisualizationOptions
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDPopupSelectionItem
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDSelectionListState
import kotlin.ranges.IntRange
import unnamed.AdditionalSetting
import unnamed.BarLayoutMode
import androidx.lifecycle.ViewModel
import com.zoho.zdcore.zdcommon.libs.ZDColor
import unnamed.DataBarConfig
import unnamed.EmptyVisualOption
import androidx.compose.runtime.mutableIntStateOf
import unnamed.PivotChartModel
import unnamed.PivotValueType
import unnamed.SparkLine
import unnamed.SparklineVariant
import unnamed.StateFactory2
import unnamed.VisualAdditionalSetting
import unnamed.VisualizationType

class ZDVisualSettingsViewModel : ViewModel() {
    private val stateHolder = StateFactory2.mutableStateOf(ZDSelectionListState())
    var state by stateHolder

    private val optionsHolder = StateFactory2.mutableStateOf(emptyList<ZDListItemModal>())
    var options by optionsHolder

    /**
     * Recomputed from state, so it follows whatever state.initialize selects.
     */
    private val selectedItemHolder = StateFactory2.derivedStateOf {
        state.selectedItem
    }
    val selectedItem: ZDPopupSelectionItem?
        get() = selectedItemHolder.value

    /**
     * Starts at 26 and keeps that value until initialize replaces it.
     */
    private val heightHolder = mutableIntStateOf(26)
    var height: Int
        get() = heightHolder.intValue
        set(value) { heightHolder.intValue = value }

    private val heightErrorMessageHolder = StateFactory2.mutableStateOf<String?>(null)
    var heightErrorMessage by heightErrorMessageHolder

    /**
     * Falls back to EmptyVisualOption when nothing is selected or the selection is not a
     * ZDPivotVisualizationOptions.
     */
    private val selectedVisualOptionHolder = StateFactory2.derivedStateOf {
        (selectedItem as? ZDPivotVisualizationOptions)
            ?.option
            ?: EmptyVisualOption()
    }
    val selectedVisualOption: SparklineVariant
        get() = selectedVisualOptionHolder.value

    private val additionalSettingsHolder = StateFactory2.mutableStateOf(mapOf<String, AdditionalSetting>())
    var additionalSettings by additionalSettingsHolder


    private val saveAdditionalSettingsHolder = StateFactory2.mutableStateOf(mapOf<String, VisualAdditionalSetting>())
    var saveAdditionalSettings by saveAdditionalSettingsHolder


    /**
     * True only when the selected option resolves to a data bar or a sparkline display type.
     */
    private val shouldShowAdditionalSettingHolder = StateFactory2.derivedStateOf {
        selectedVisualOption.resolveDisplayType().isDataBar() || selectedVisualOption.resolveDisplayType().isSparkline()
    }
    val shouldShowAdditionalSetting
        get() = shouldShowAdditionalSettingHolder.value

    /**
     * Initializes the height, the selection state and the temporary settings to save later.
     */
    fun initialize(zdPivotVisualizationProvider: PivotChartModel) {
        height = zdPivotVisualizationProvider.getStartIndex()
        update(zdPivotVisualizationProvider)
        // Gives one VisualAdditionalSetting per textAxisConfig id; if ids repeat, associate keeps
        // the last one.
        saveAdditionalSettings =
            zdPivotVisualizationProvider.config.textAxisConfig.associate {
                it.id to VisualAdditionalSetting(it.id)
            }
    }

    /**
     * Rebuilds the selection state and the additional settings for the given visualization type.
     */
    fun update(
        zdPivotVisualizationProvider: PivotChartModel,
        currentVisualizationType: VisualizationType = zdPivotVisualizationProvider.chartMode,
    ) {
        // Refills the existing state object rather than assigning a new one; both the option list
        // and the preselected view depend on showsTotals of the given type.
        state.initialize(
            options = ZDPivotVisualizationOptions.getVisualizationOptions(zdPivotVisualizationProvider, currentVisualizationType.showsTotals()),
            selectedItem = ZDPivotVisualizationOptions.computeValueFor(PivotChartModel.createView(currentVisualizationType, currentVisualizationType.showsTotals()))
        )

        val pivotItems = zdPivotVisualizationProvider.collectItems(currentVisualizationType)

        // Replaces the whole map, so edits made earlier through updateAdditionalSettings are
        // dropped; items with the same instanceId keep only the last.
        additionalSettings = pivotItems.associateBy { it.instanceId }

    }

    /**
     * Applies one edit to the setting stored under additionalSetting.instanceId and stores the new
     * map; arguments left null keep their current values.
     */
    fun updateAdditionalSettings(
        additionalSetting: AdditionalSetting,
        zdSegmentedSelection: ZDSegmentedOption<*>? = null,
        color: ZDColor? = null,
        negativeColor: ZDColor? = null,
        barInConfig: Pair<PivotValueType, Boolean>? = null,
        dataBarPosition: BarLayoutMode? = null,
    ) {
        // Any option that is not a ZDVisualSegmentedOption becomes null here and leaves the
        // segment choice unchanged.
        val zdVisualSegmentedOption = when (zdSegmentedSelection) {
            is ZDSegmentedOption<*> -> zdSegmentedSelection as? ZDVisualSegmentedOption<*>
            else -> null
        }
        // Edits a copy and assigns it back, so the previous map instance is never changed.
        val updatedSettings = this.additionalSettings.toMutableMap().apply {
            put(
                additionalSetting.instanceId,
                when (additionalSetting) {
                    is DataBarConfig -> {
                        // A Sparkline option sent for a DataBarConfig falls to else and is
                        // ignored.
                        var updatedConfig = when (zdVisualSegmentedOption) {
                            is ZDVisualSegmentedOption.DataBar -> additionalSetting.withType(zdVisualSegmentedOption.option)
                            is ZDVisualSegmentedOption.Alignment -> additionalSetting.copy(dataAlignment = zdVisualSegmentedOption.option)
                            is ZDVisualSegmentedOption.BarAlignment -> additionalSetting.copy(alignment = zdVisualSegmentedOption.option)
                            else -> additionalSetting
                        }

                        // The edits are applied in turn (segment, color, negative color, bar
                        // option, position), each on top of the result of the one before.
                        color?.let {
                            updatedConfig = updatedConfig.copy(barColor = it)
                        }

                        negativeColor?.let {
                            updatedConfig = updatedConfig.copy(negativeBarColor = it)
                        }

                        barInConfig?.let {
                            updatedConfig = updatedConfig.withBarOption(it.first, it.second)
                        }

                        dataBarPosition?.let {
                            updatedConfig = updatedConfig.copy(dataBarPosition = it)
                        }

                        updatedConfig
                    }
                    is SparkLine -> {

                        var updatedSparkline =
                            if (zdVisualSegmentedOption != null) {
                                val type =
                                    if (zdVisualSegmentedOption is ZDVisualSegmentedOption.Sparkline) {
                                        zdVisualSegmentedOption.option
                                    } else {
                                        additionalSetting.type
                                    }
                                additionalSetting.copy(type = type)
                            } else {
                                additionalSetting
                            }

                        color?.let {
                            updatedSparkline = updatedSparkline.copy(sparkLineZDColor = it)
                        }

                        updatedSparkline
                    }
                }
            )
        }
        this.additionalSettings = updatedSettings
    }

    /**
     * Clears any earlier error first; the range is inclusive, so with 20..100 a height of 100
     * passes, while 101 sets a message built from "20" and "100" and returns false.
     */
    fun validate(context: Context, minMaxRange: IntRange): Boolean {
        heightErrorMessage = null
        if (height !in minMaxRange) {
            heightErrorMessage = context.getString(
                R.string.zd_pivot_visuals_height_error,
                minMaxRange.first.toString(),
                minMaxRange.last.toString()
            )
            return false
        }
        return true
    }


}
