/*
 * A colour picker dialog that keeps its working colour as HSV in one remembered state. The square,
 * the hue bar, the hex field and the number fields all turn their input into a new HSV. One of
 * three identical update helpers then stores it and reports it as a ZDColor, with the caller's
 * alpha put back by the report lambda. Each field reads the stored HSV on every composition and
 * resets its text whenever it changes, so all inputs stay in step. Invalid or out-of-range typing
 * stays in the field and is not applied.
 */
package com.zoho.dashboards.zdfeature.reports.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDSegmentedOption
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDSegmentedSelection
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.zdcore.zdcommon.libs.ZDColor
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Colour picker dialog: a saturation/value square, a hue bar and HEX, RGB or HSL input fields.
 * Every change is reported through [onColorChange]; the alpha of [color] is kept. [onDone] closes
 * the picker.
 */
@Composable
fun ZDColorPicker(
    color: ZDColor,
    onColorChange: (ZDColor) -> Unit,
    onDone: () -> Unit,
) {
    // Remembered without a key, so later changes to the color parameter do not reset the picker.
    // While it is open, this state is the only source of its colour.
    val hsvState = remember { mutableStateOf(color.toHsv()) }
    var inputMode by remember { mutableStateOf(InputMode.HEX) }
    val alpha = color.alpha
    // The HSV conversions always produce alpha 1.0. Every report replaces that with the alpha of
    // the color passed in.
    val report: (ZDColor) -> Unit = { onColorChange(it.copy(alpha = alpha)) }
    val colors = LocalThemeColors.current

    Dialog(onDismissRequest = onDone) {
        Column(
            modifier = Modifier
                .background(colors.popoverBGColor, RoundedCornerShape(12.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val hsv = hsvState.value
            // The gesture handlers keep their first callback, so they read the current colour from the state.
            SVSquare(hsv) { s, v -> updatePanelColor(report, hsvState, hsvState.value.copy(s = s, v = v)) }
            HueBar(hsv.h) { h -> updatePanelColor(report, hsvState, hsvState.value.copy(h = h)) }
            // Rebuilt on each composition. The selected option is looked up by mode, so all three
            // modes must be in this list or first() throws.
            val options = listOf(
                ColorInputOption(InputMode.HEX, stringResource(R.string.zd_color_picker_hex), ZDSegmentedOption.Type.Text(R.string.zd_color_picker_hex)),
                ColorInputOption(InputMode.RGB, stringResource(R.string.zd_color_picker_rgb), ZDSegmentedOption.Type.Text(R.string.zd_color_picker_rgb)),
                ColorInputOption(InputMode.HSL, stringResource(R.string.zd_color_picker_hsl), ZDSegmentedOption.Type.Text(R.string.zd_color_picker_hsl)),
            )
            ZDSegmentedSelection(
                list = options,
                option = options.first { it.option == inputMode },
                onOptionSelected = { inputMode = it.option as InputMode },
                modifier = Modifier.fillMaxWidth(),
            )
            // Switching mode swaps the input fields. The HSV state is shared, so nothing is lost
            // between modes.
            when (inputMode) {
                InputMode.HEX -> ColorHexField(hsv) { updateHexColor(report, hsvState, it) }
                InputMode.RGB -> ColorSliders(hsv, rgb = true) { updateSliderColor(report, hsvState, it) }
                InputMode.HSL -> ColorSliders(hsv, rgb = false) { updateSliderColor(report, hsvState, it) }
            }
            TextButton(onClick = onDone, modifier = Modifier.align(Alignment.End)) {
                Text(stringResource(R.string.zd_common_done), color = colors.textColor)
            }
        }
    }
}

/** Saturation grows to the right and value upwards, over the pure colour of the current hue. */
@Composable
private fun SVSquare(hsv: HSV, onChange: (Float, Float) -> Unit) {
    // The square's base uses the hue at full saturation and value, so it repaints whenever the hue
    // bar moves.
    val hueColor = Color.hsv(hsv.h, 1f, 1f)
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .pointerInput(Unit, SVSquareDragHandler(onChange))
            .pointerInput(Unit, SVSquareTapHandler(onChange)),
    ) {
        // White to hue across, then transparent to black down: the top-left is white, the
        // top-right is the pure hue and the bottom edge is black.
        drawRect(Brush.horizontalGradient(listOf(Color.White, hueColor)))
        drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
        // Example: s = 0.5 and v = 0.25 on a 300 by 180 px square puts the marker at (150, 135).
        val marker = Offset(hsv.s * size.width, (1f - hsv.v) * size.height)
        drawCircle(Color.White, radius = 8.dp.toPx(), center = marker, style = Stroke(2.dp.toPx()))
    }
}

/** A bar of all hues from 0 to 360 degrees, left to right. */
@Composable
private fun HueBar(hue: Float, onHueChange: (Float) -> Unit) {
    // Seven stops at 0, 60, up to 360 degrees. Both ends are red, so the bar covers the full hue
    // circle.
    val hues = remember { (0..6).map { Color.hsv(it * 60f, 1f, 1f) } }
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .pointerInput(Unit, HueBarDragHandler(onHueChange))
            .pointerInput(Unit, HueBarTapHandler(onHueChange)),
    ) {
        drawRect(Brush.horizontalGradient(hues))
        // Example: hue 180 on a 300 px bar puts the ring at x = 150.
        val x = hue / 360f * size.width
        drawCircle(Color.White, radius = size.height / 2f, center = Offset(x, size.height / 2f), style = Stroke(2.dp.toPx()))
    }
}

/** Six hex digits, with or without '#'; other text is kept in the field but not applied. */
@Composable
private fun ColorHexField(hsv: HSV, onChange: (HSV) -> Unit) {
    // Keyed on hsv, so a valid entry, which changes hsv, replaces the typed text with the
    // canonical uppercase digits. Invalid text leaves hsv alone and stays as typed.
    var text by remember(hsv) { mutableStateOf(hsv.toZDColor(1.0).hex.removePrefix("#").uppercase()) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(32.dp).background(hsv.toComposeColor(), RoundedCornerShape(4.dp)))
        // A '#' is already shown as the prefix, and parseHex also strips one if it is typed.
        OutlinedTextField(
            value = text,
            onValueChange = { value ->
                text = value
                parseHex(value)?.let { onChange(it.toHsv()) }
            },
            singleLine = true,
            prefix = { Text("#") },
            modifier = Modifier.padding(start = 12.dp).fillMaxWidth(),
        )
    }
}

/** Three number fields: R, G, B (0–255) or H (0–360), S and L (0–100). */
@Composable
private fun ColorSliders(hsv: HSV, rgb: Boolean, onChange: (HSV) -> Unit) {
    val labels = if (rgb) {
        listOf(R.string.zd_color_picker_rgb_r, R.string.zd_color_picker_rgb_g, R.string.zd_color_picker_rgb_b)
    } else {
        listOf(R.string.zd_color_picker_hsl_h, R.string.zd_color_picker_hsl_s, R.string.zd_color_picker_hsl_l)
    }
    val color = hsv.toZDColor(1.0)
    // The shown values come from the current HSV: either its opaque RGB components or its rounded
    // HSL.
    val values = if (rgb) listOf(color.red, color.green, color.blue) else hsv.toHsl()
    val limits = if (rgb) listOf(255, 255, 255) else listOf(360, 100, 100)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        labels.forEachIndexed { index, label ->
            var text by remember(hsv, rgb) { mutableStateOf(values[index].toString()) }
            OutlinedTextField(
                value = text,
                onValueChange = { value ->
                    text = value
                    val number = value.toIntOrNull() ?: return@OutlinedTextField
                    if (number !in 0..limits[index]) return@OutlinedTextField
                    val next = values.toMutableList().also { it[index] = number }
                    onChange(if (rgb) ZDColor(next[0], next[1], next[2]).toHsv() else hslToHsv(next[0], next[1], next[2]))
                },
                label = { Text(stringResource(label)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.width(88.dp),
            )
        }
    }
}

/**
 * The same body as the two helpers below: the state is updated first, then the opaque colour is
 * reported.
 */
internal fun updatePanelColor(onColorChange: (ZDColor) -> Unit, hsvState: MutableState<HSV>, hsv: HSV) {
    hsvState.value = hsv
    onColorChange(hsv.toZDColor(1.0))
}

internal fun updateSliderColor(onColorChange: (ZDColor) -> Unit, hsvState: MutableState<HSV>, hsv: HSV) {
    hsvState.value = hsv
    onColorChange(hsv.toZDColor(1.0))
}

internal fun updateHexColor(onColorChange: (ZDColor) -> Unit, hsvState: MutableState<HSV>, hsv: HSV) {
    hsvState.value = hsv
    onColorChange(hsv.toZDColor(1.0))
}

/**
 * Android's conversion gives hue in 0 to 360 and saturation and value in 0 to 1. The alpha of this
 * colour is not used.
 */
private fun ZDColor.toHsv(): HSV {
    val out = FloatArray(3)
    android.graphics.Color.RGBToHSV(red, green, blue, out)
    return HSV(out[0], out[1], out[2])
}

/**
 * The HSV is converted to an opaque ARGB int, and only its red, green and blue are kept. Alpha
 * comes from the parameter.
 */
private fun HSV.toZDColor(alpha: Double): ZDColor {
    val argb = android.graphics.Color.HSVToColor(floatArrayOf(h, s, v))
    return ZDColor(android.graphics.Color.red(argb), android.graphics.Color.green(argb), android.graphics.Color.blue(argb), alpha)
}

private fun HSV.toComposeColor(): Color = Color.hsv(h, s, v)

/** HSL of this colour as whole numbers: hue in degrees, saturation and lightness in percent. */
private fun HSV.toHsl(): List<Int> {
    // Example: HSV (0, 1, 1) gives l = 0.5 and sl = 0.5 / 0.5 = 1, so the result is [0, 100, 50].
    // Black and white get saturation 0 to avoid dividing by zero.
    val l = v * (1f - s / 2f)
    val sl = if (l == 0f || l == 1f) 0f else (v - l) / minOf(l, 1f - l)
    return listOf(h.roundToInt(), (sl * 100).roundToInt(), (l * 100).roundToInt())
}

/**
 * The inverse of toHsl. Example: (0, 100, 50) gives v = 1 and sv = 2 × (1 − 0.5) = 1. A hue of 360
 * wraps to 0, and both outputs are clamped to 0 to 1.
 */
private fun hslToHsv(h: Int, s: Int, l: Int): HSV {
    val sl = s / 100f
    val lf = l / 100f
    val v = lf + sl * minOf(lf, 1f - lf)
    val sv = if (v == 0f) 0f else 2f * (1f - lf / v)
    return HSV(h.toFloat() % 360f, abs(sv).coerceIn(0f, 1f), v.coerceIn(0f, 1f))
}

/**
 * Accepts exactly six characters after trimming and stripping '#'. Example: "FF8000" gives red
 * 255, green 128 and blue 0. No alpha is passed; the picker's report restores it later.
 */
private fun parseHex(text: String): ZDColor? {
    val digits = text.trim().removePrefix("#")
    if (digits.length != 6) return null
    val value = digits.toIntOrNull(16) ?: return null
    return ZDColor((value shr 16) and 0xFF, (value shr 8) and 0xFF, value and 0xFF)
}
