package com.zoho.dashboards.zdfeature.filter.ui.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import unnamed.LabelTextStyle as LabelStyle
import unnamed.LocalColors
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as AppTheme
import androidx.compose.material3.RangeSlider
import unnamed.Slider
import unnamed.SliderSpec
import androidx.compose.material3.Text

/**
 * Slider filter editor: a two-thumb range slider over `[spec.min, spec.max]`, with the
 * spec's min / max bounds shown as small text labels below the track.
 *
 * - If either `min` or `max` is missing in the spec, the unavailable placeholder is shown instead.
 * - Otherwise the slider's bounds come from [value]; a missing lower / upper bound falls back to
 *   the spec's `min` / `max`, so a partially set value still gives a usable initial range.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun SliderFilterEditor(
    modifier: Modifier = Modifier,
    value: Slider,
    spec: SliderSpec,
    onValueChange: (Slider) -> Unit,
) {
    val min = spec.min
    val max = spec.max
    // Both spec bounds are needed to define the track, so the slider is not built if either one is
    // missing.
    if (min == null || max == null) {
        ZDFilterEditorUnavailable(modifier = modifier)
        return
    }
    // A missing lower or upper bound falls back to the spec's min or max, so a partial value still
    // gives a full range. For example, lower = null and upper = 75.0 with spec 0..100 gives
    // 0f..75f.
    val bounded = (value.selectedMin ?: min).toFloat()..(value.selectedMax ?: max).toFloat()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        // Thumb positions come back as Float and are widened to Double, so the emitted bounds
        // carry Float precision rather than the spec's exact Doubles.
        RangeSlider(
            bounded,
            { range: ClosedFloatingPointRange<Float> ->
                onValueChange(
                    Slider(
                        selectedMin = range.start.toDouble(),
                        selectedMax = range.endInclusive.toDouble(),
                    )
                )
            },
            Modifier
                .fillMaxWidth()
                .testTag("zd_filter_editor_slider"),
            true,
            min.toFloat()..max.toFloat(),
            null,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Min label sits at the start, max label at the end.
            Text(
                modifier = Modifier.testTag("zd_filter_editor_slider_min_label"),
                text = formatBound(min),
                style = LabelStyle,
                color = LocalColors.current.textSecondary,
            )
            Text(
                modifier = Modifier.testTag("zd_filter_editor_slider_max_label"),
                text = formatBound(max),
                style = LabelStyle,
                color = LocalColors.current.textSecondary,
            )
        }
    }
}

private fun formatBound(bound: Double): String {
    // Avoid trailing ".0" for whole-number bounds.
    val longBound = bound.toLong()
    // toLong truncates, so only whole values match. For example, 100.0 prints "100" and 2.5 prints
    // "2.5".
    return if (bound == longBound.toDouble()) longBound.toString() else bound.toString()
}

@Preview
@Composable
private fun SliderFilterEditorPreview() = AppTheme(darkTheme = false) {
    SliderFilterEditor(
        value = Slider(selectedMin = 25.0, selectedMax = 75.0),
        spec = SliderSpec(min = 0.0, max = 100.0),
        onValueChange = {},
    )
}

@Preview
@Composable
private fun SliderFilterEditorUnavailablePreview() = AppTheme(darkTheme = false) {
    SliderFilterEditor(
        value = Slider(selectedMin = null, selectedMax = null),
        spec = SliderSpec(min = null, max = null),
        onValueChange = {},
    )
}
