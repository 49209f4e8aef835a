/*
 * Builds the full-screen pivot visualization settings sheet in Compose. The sheet shows a
 * selection list of visual options and, when the view model allows it, a settings block for the
 * chosen data-bar or sparkline option, including a pixel height input. ZDVisualizationSettings
 * initializes the view model from the PivotChartModel once and calls update again whenever the
 * resolved chart mode changes. Typed heights go straight into viewModel.height. The Done action
 * calls onApply with the chart mode, the additional settings and the height, then dismisses, but
 * only after validate against the provider's row range returns true.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.configs

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDSelectionViewList
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.theme.ReportCellTypography
import com.zoho.dashboards.zdfeature.reports.theme.rememberReportCellTypography
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import unnamed.AdditionalSetting
import unnamed.ChartMode
import unnamed.ClickableText
import unnamed.DataBarSettings
import unnamed.DataBarSetting
import unnamed.EmptyVisualOption
import unnamed.PivotChartModel
import unnamed.SparkLine
import unnamed.SparkLineSetting
import unnamed.SparklineStyle
import unnamed.TextButtonStyle
import unnamed.ZDDivider
import unnamed.SheetScaffold
import unnamed.topAppBar

/**
 * Renders a labelled height row, an animated error note and a divider. Because it extends
 * ColumnScope, these three parts stack inside the caller's column.
 */
@Composable
fun ColumnScope.ZDVisualCellHeight(isSparkLine: Boolean, cellHeight: Int, errorMessage: String? = null, onHeightChange: (Int) -> Unit = ::ignoreInt) {
    val typography = rememberReportCellTypography()
    // The remember has no key, so the text is seeded from cellHeight only once. A later change to
    // cellHeight does not overwrite what the user typed.
    val state = remember { mutableStateOf(cellHeight.toString()) }
    // A single flag drives both the red border and the visibility of the error note below.
    val hasError = errorMessage != null
    val title = LocalContext.current.getString(
        if (isSparkLine) R.string.zd_pivot_visuals_sparkline_height
        else R.string.zd_pivot_visuals_databar_height
    )
    val borderColor = if (hasError) Color.Red else LocalThemeColors.current.inputBorderColor
    Row(
        modifier = Modifier.height(48.dp).padding(start = 20.dp, end = 15.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = typography.getRegular(14.sp),
        )
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Focus is tracked per field, and the border, including the red error border, is drawn
            // only while the field has focus.
            val focused = remember { mutableStateOf(false) }
            BasicTextField(
                value = state.value,
                onValueChange = { onHeightTextChanged(state, onHeightChange, it) },
                modifier = Modifier.size(42.dp, 24.dp)
                    .background(LocalThemeColors.current.inputBGColor, RoundedCornerShape(8.dp))
                    .then(
                        if (!focused.value) Modifier
                        else Modifier.border(1.dp, borderColor, RoundedCornerShape(8.dp))
                    )
                    .onFocusChanged { onToggleChanged(focused, it) }
                    .padding(horizontal = 8.dp, vertical = 3.5.dp),
                textStyle = typography.getRegular(14.sp, LocalThemeColors.current.textColor)
                    .copy(textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            Text(
                "px",
                modifier = Modifier.padding(start = 4.dp),
            )
        }
    }
    // Uses the default AnimatedVisibility transitions, so the note animates in and out.
    AnimatedVisibility(visible = hasError) {
        renderErrorNote(errorMessage, typography, this)
    }
    ZDDivider(Modifier.padding(horizontal = 16.dp))
}

/**
 * Section header row with a fixed 57dp height. The title sits at the top of the row and the
 * optional more icon is pinned to its bottom. A disabled icon is still drawn at 25% alpha, but its
 * click is turned off.
 */
@Composable
fun ZDVisualTitle(modifier: Modifier = Modifier, title: String, showMore: Boolean = false, isDisabled: Boolean = false, onMoreClick: () -> Unit = ::noOpCallback) {
    val typography = rememberReportCellTypography()
    Row(
        modifier = modifier.fillMaxWidth().height(57.dp).padding(top = 24.5.dp, bottom = 15.5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // An empty title is replaced by fixed placeholder text so the header never renders blank.
        Text(
            text = title.ifEmpty { "Emmpty" },
            modifier = Modifier,
            style = typography.ZD_SECTION_HEADER,
        )
        if (showMore) {
            val moreIcon = painterResource(com.zoho.zadashboards.R.drawable.zd_filled_more)
            Icon(
                painter = moreIcon,
                contentDescription = "More Configurations",
                modifier = Modifier.size(32.dp).align(Alignment.Bottom)
                    .then(
                        if (isDisabled) Modifier.alpha(0.25f) else Modifier,
                    ).zdClickable(
                        enabled = !isDisabled,
                        onClick = onMoreClick,
                    ),
                tint = LocalThemeColors.current.visualConfigMoreButtonColor,
            )
        }
    }
}

/**
 * Entry composable for the sheet. onApply receives the resolved chart mode, the list of additional
 * settings and the height.
 */
@Composable
fun ZDVisualizationSettings(viewModel: ZDVisualSettingsViewModel = viewModel(), zdPivotVisualizationProvider: PivotChartModel, onApply: (ChartMode, List<AdditionalSetting>, Int) -> Unit, onDismiss: () -> Unit) {
    val typography = rememberReportCellTypography()
    val context = LocalContext.current
    // Keyed on the view model, so the same lambda instance survives recompositions and is rebuilt
    // only when a different view model is passed.
    val onHeightChange = remember(viewModel) {
        {
            newHeight: Int ->
                updateHeight(viewModel, newHeight)
        }
    }
    // A constant key makes this effect run once when the sheet enters composition. A new provider
    // passed later does not re-initialize the view model.
    LaunchedEffect(null) {
        viewModel.initialize(zdPivotVisualizationProvider)
    }
    // The effect below is keyed on this value, so update runs after the first composition and
    // again whenever a recomposition yields a different chart mode.
    val chartMode = viewModel.selectedVisualOption.resolveDisplayType()
    LaunchedEffect(chartMode) {
        viewModel.update(zdPivotVisualizationProvider, viewModel.selectedVisualOption.resolveDisplayType())
    }
    SheetScaffold(
        isFullScreen = true,
        header = {
            renderSettingsScreen(context, onDismiss, viewModel, zdPivotVisualizationProvider, onApply)
        },
        footer = { },
        onDismiss = onDismiss,
        content = {
            renderSettingsContent(viewModel, context, typography, onHeightChange, this)
        },
    )
}

/**
 * The close icon calls onDismiss directly, so closing this way skips validation and never calls
 * onApply.
 */
@Composable
private fun renderSettingsScreen(context: Context, onDismiss: () -> Unit, viewModel: ZDVisualSettingsViewModel, zdPivotVisualizationProvider: PivotChartModel, onApply: (ChartMode, List<AdditionalSetting>, Int) -> Unit) {
    topAppBar(
        title = context.getString(R.string.zd_pivot_visuals), useCloseIcon = true, onNavigateBack = onDismiss, actions = {
            renderDoneButton(viewModel, context, zdPivotVisualizationProvider, onApply, onDismiss, this)
        },
    )
}

@Composable
private fun renderDoneButton(viewModel: ZDVisualSettingsViewModel, context: Context, zdPivotVisualizationProvider: PivotChartModel, onApply: (ChartMode, List<AdditionalSetting>, Int) -> Unit, onDismiss: () -> Unit, rowScope: RowScope) {
    val onDone = { applyVisualSettings(viewModel, context, zdPivotVisualizationProvider, onApply, onDismiss) }
    val buttonStyle = TextButtonStyle
    ClickableText(
        onClick = onDone,
        iconSource = buttonStyle,
        text = "zd_visualization_settings_done",
        contentDescription = context.getString(R.string.zd_common_done),
    )
}

/**
 * Contains no Compose calls. When validate returns false, nothing is applied and the sheet stays
 * open. onApply runs before onDismiss, so the caller receives the values before the sheet closes.
 */
internal fun applyVisualSettings(viewModel: ZDVisualSettingsViewModel, context: Context, zdPivotVisualizationProvider: PivotChartModel, onApply: (ChartMode, List<AdditionalSetting>, Int) -> Unit, onDismiss: () -> Unit) {
    if (viewModel.validate(context, zdPivotVisualizationProvider.rowRange)) {
        onApply(
            viewModel.selectedVisualOption.resolveDisplayType(),
            viewModel.additionalSettings.values.toList(),
            viewModel.height,
        )
        onDismiss()
    }
}

@Composable
private fun renderSettingsContent(viewModel: ZDVisualSettingsViewModel, context: Context, typography: ReportCellTypography, onHeightChange: (Int) -> Unit, columnScope: ColumnScope) {
    // Read during composition, so this block re-evaluates the flag whenever renderSettingsContent
    // recomposes.
    val shouldShowAdditionalSetting = viewModel.shouldShowAdditionalSetting
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
    ) {
        ZDSelectionViewList(Modifier.padding(bottom = 16.dp), viewModel.state)
        // The None transitions make the settings block appear and disappear instantly. Its content
        // is still removed from composition while it is hidden.
        AnimatedVisibility(
            visible = shouldShowAdditionalSetting,
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            renderVisualOptionSettings(context, typography, viewModel, onHeightChange, this)
        }
    }
}

@Composable
private fun renderVisualOptionSettings(context: Context, typography: ReportCellTypography, viewModel: ZDVisualSettingsViewModel, onHeightChange: (Int) -> Unit, visibilityScope: AnimatedVisibilityScope) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Kotlin's uppercase() is locale-invariant, so the header casing does not depend on the
        // device locale.
        val uppercase = context.getString(R.string.zd_common_settings).uppercase()
        Text(
            text = uppercase,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 4.5.dp, bottom = 11.5.dp),
            style = typography.ZD_SECTION_HEADER,
        )
        val selectedVisualOption = viewModel.selectedVisualOption
        // Only data-bar and sparkline options get a settings body; EmptyVisualOption leaves just
        // the header.
        when (selectedVisualOption) {
            is DataBarSettings -> {
                // derivedStateOf recomputes only when snapshot state read inside the filter
                // changes. Because the remember has no key, the same derived state is reused
                // across recompositions of this branch.
                val dataBarSettings = remember { derivedStateOf { filterDataBarSettings(viewModel) } }
                ZDPivotDataBarSettings(
                    viewModel, selectedVisualOption, dataBarSettings.value, onHeightChange,
                )
            }

            is SparklineStyle -> {
                val sparkLineSettings = remember { derivedStateOf { filterSparkLineSettings(viewModel) } }
                ZDPivotSparkLineSettings(
                    viewModel, selectedVisualOption, sparkLineSettings.value, onHeightChange,
                )
            }

            is EmptyVisualOption -> { }
        }
    }
}

/**
 * Keeps only DataBarSetting entries, in the map's iteration order, and returns an empty list when
 * there are none. Sparkline entries are skipped.
 */
private fun filterDataBarSettings(viewModel: ZDVisualSettingsViewModel): List<DataBarSetting> {
    val x = ArrayList<DataBarSetting>()
    for (setting in viewModel.additionalSettings.values) {
        if (setting is DataBarSetting) x.add(setting)
    }
    return x
}

/**
 * Mirror of the data-bar filter: keeps only SparkLineSetting entries, in map order, and returns an
 * empty list when none match.
 */
private fun filterSparkLineSettings(viewModel: ZDVisualSettingsViewModel): List<SparkLineSetting> {
    val x = ArrayList<SparkLineSetting>()
    for (setting in viewModel.additionalSettings.values) {
        if (setting is SparkLineSetting) x.add(setting)
    }
    return x
}

/**
 * No-op default so callers of ZDVisualCellHeight may omit onHeightChange.
 */
private fun ignoreInt(it: Int) { }

/**
 * No-op default for the optional more-icon click in ZDVisualTitle.
 */
private fun noOpCallback() { }

/**
 * Writes the height with no checks of its own; the value is checked only when Done calls validate.
 */
private fun updateHeight(model: ZDVisualSettingsViewModel, h: Int) {
    model.height = h
}

/**
 * Mirrors the field's focus into the state that decides whether the border is drawn.
 */
private fun onToggleChanged(q: MutableState<Boolean>, it: FocusState) {
    q.value = it.isFocused
}

// Accepts only digit input and reports the parsed height when it is a valid number.
private fun onHeightTextChanged(q: MutableState<String>, onHeightChange: (Int) -> Unit, newValue: String) {
    // all returns true for an empty string, so clearing the field passes this check.
    val allDigits = newValue.all(Char::isDigit)
    if (allDigits) {
        q.value = newValue
        // toIntOrNull returns null for an empty string or a value past Int.MAX_VALUE. For example,
        // "99999999999" stays visible in the field, but no height is reported.
        q.value.toIntOrNull()?.let(onHeightChange)
    }
}

@Composable
private fun renderErrorNote(errorMessage: String?, typography: ReportCellTypography, visibilityScope: AnimatedVisibilityScope) {
    // While the note's exit animation runs after the error clears, errorMessage is already null.
    // The text therefore goes blank before the space collapses.
    val text = errorMessage.orEmpty()
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        style = typography.getMedium(12.sp, LocalThemeColors.current.errorNoteColor),
    )
}
