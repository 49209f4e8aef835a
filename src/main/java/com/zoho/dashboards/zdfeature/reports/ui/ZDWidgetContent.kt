package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.R
import unnamed.ArrowDown
import unnamed.ArrowUp
import unnamed.IconSize
import unnamed.LocalZDColors as LocalZdReportsSemanticColors
import unnamed.PreparedBulletData
import unnamed.PreparedWidgetInput
import unnamed.StyledText
import unnamed.TextCard
import unnamed.ZdTextStyles
import unnamed.ZDIcon

/**
 * A horizontal progress bar where the fill width is proportional to [fraction] (0..1).
 *
 * @param fraction Progress fraction in the range 0..1. Values outside are clamped.
 * @param modifier Optional [Modifier].
 */
@Composable
private fun ZDBulletProgressBar(fraction: Float, modifier: Modifier = Modifier) {
  val colors = LocalZdReportsSemanticColors.current
  Box(
    modifier =
      modifier.height(8.dp).background(color = colors.trackColor, shape = RoundedCornerShape(4.dp))
  ) {
    Box(
      modifier =
        Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f))
          .fillMaxHeight()
          .background(color = colors.accent, shape = RoundedCornerShape(4.dp))
    )
  }
}

/**
 * Renders a bullet chart widget: a value label, an optional target caption and a progress bar
 * showing the value out of the target.
 *
 * @param bulletData Normalized bullet series values.
 * @param modifier Optional [Modifier].
 */
@Composable
private fun ZDBulletWidget(bulletData: PreparedBulletData, modifier: Modifier = Modifier) {
  val colors = LocalZdReportsSemanticColors.current

  // A null value renders as an empty label rather than being skipped.
  val rawValue = bulletData.value ?: ""
  val target = bulletData.target
  val progressFraction = bulletProgressFraction(bulletData)

  Column(
    modifier = modifier.padding(16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    StyledText(
      text = rawValue,
      style = ZdTextStyles.Default,
      color = colors.textPrimary,
      textAlign = TextAlign.Center
    )
    // The caption uses b while the bar uses f, so each can appear without the other.
    if (!target.isNullOrBlank()) {
      // Spacers sit inside the conditions so an absent row leaves no gap.
      Spacer(modifier = Modifier.height(4.dp))
      ZDReportCaptionText(text = stringResource(R.string.zd_reports_bullet_target, target))
    }
    if (progressFraction != null) {
      Spacer(modifier = Modifier.height(8.dp))
      ZDBulletProgressBar(fraction = progressFraction, modifier = Modifier.fillMaxWidth())
    }
  }
}

/**
 * Renders a simple KPI chart widget showing [widgetInput.c] as the value.
 *
 * @param widgetInput Normalized input model providing the KPI value.
 * @param modifier Optional [Modifier].
 */
@Composable
private fun ZDKpiWidget(widgetInput: PreparedWidgetInput, modifier: Modifier = Modifier) {
  val colors = LocalZdReportsSemanticColors.current

  val bgColorHex = widgetInput.widgetBackgroundColor
  val subtitle = widgetInput.title
  val containerColor: Color =
    if (bgColorHex != null) parseHexColorOrNull(bgColorHex) ?: colors.cardBackground
    else colors.cardBackground
  Column(
    modifier =
      modifier
        .background(containerColor, RoundedCornerShape(16.dp))
        .padding(16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    StyledText(
      text = widgetInput.value,
      style = ZdTextStyles.Default,
      color = colors.textPrimary,
      textAlign = TextAlign.Center
    )
    if (subtitle.isNotBlank()) {
      Spacer(modifier = Modifier.height(4.dp))
      ZDReportCaptionText(text = subtitle)
    }
  }
}

/**
 * Renders a single directional trend arrow for [textCard]. Shows an "Up" arrow when
 * [TextCard.h] is set, a "Down" arrow when [TextCard.i] is set, and nothing otherwise.
 *
 * @param textCard The normalized value-card model whose change fields drive the arrow choice.
 */
@Composable
internal fun ZDTextCardTrendArrow(textCard: TextCard) {
  val colors = LocalZdReportsSemanticColors.current
  when {
    // h is checked first, so when both h and i are set only the up arrow is drawn.
    textCard.positiveIconType != null ->
      ZDIcon(
        icon = ArrowUp,
        contentDescription = stringResource(R.string.zd_reports_trend_up),
        size = IconSize.Small,
        tint = colors.success
      )
    textCard.negativeIconType != null ->
      ZDIcon(
        icon = ArrowDown,
        contentDescription = stringResource(R.string.zd_reports_trend_down),
        size = IconSize.Small,
        tint = colors.failure
      )
    else -> Unit
  }
}

/**
 * Renders a value card: a primary measure value with optional secondary, top, and bottom
 * captions and an optional trend arrow.
 *
 * @param textCard Normalized value-card model from [PreparedWidgetInput.p].
 * @param modifier Optional [Modifier].
 */
@Composable
private fun ZDTextCardWidget(textCard: TextCard, modifier: Modifier = Modifier) {
  val colors = LocalZdReportsSemanticColors.current

  Column(
    modifier = modifier.padding(16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    val topCaption = textCard.title
    val secondaryCaption = textCard.topText
    val bottomCaption = textCard.bottomText
    // Top caption
    if (!topCaption.isNullOrBlank()) {
      ZDReportCaptionText(text = topCaption)

      Spacer(modifier = Modifier.height(4.dp))
    }
    // Primary value with optional trend arrow
    Row(verticalAlignment = Alignment.CenterVertically) {
      StyledText(
        text = textCard.value.orEmpty(),
        style = ZdTextStyles.Default,
        color = colors.textPrimary,
        textAlign = null
      )
      // The flag e only reserves the arrow slot. If neither h nor i is set, this leaves a 4dp gap
      // with no icon.
      if (textCard.isArrowEnabled) {
        Spacer(modifier = Modifier.width(4.dp))
        ZDTextCardTrendArrow(textCard)
      }
    }
    // Secondary caption (conditional)
    if (textCard.isTopTextEnabled && !secondaryCaption.isNullOrBlank()) {
      Spacer(modifier = Modifier.height(4.dp))
      ZDReportCaptionText(text = secondaryCaption)
    }
    // Bottom caption (conditional)
    if (textCard.isBottomTextEnabled && !bottomCaption.isNullOrBlank()) {
      Spacer(modifier = Modifier.height(4.dp))
      ZDReportCaptionText(text = bottomCaption)
    }
  }
}

/**
 * Renders the appropriate chart widget based on the normalized widget data.
 *
 * This function acts as a router for the various chart types (e.g., KPI,
 * Text Card, Bullet) based on the fields present in [widgetInput].
 *
 * @param widgetInput The fully prepared and normalized widget input model, containing the data
 * and type-specific fields needed for rendering.
 * @param modifier A [Modifier] to apply to the widget's container.
 */
@Composable
fun ZDWidgetContent(widgetInput: PreparedWidgetInput, modifier: Modifier = Modifier) {
  val textCard = widgetInput.textCard
  val bulletData = widgetInput.bulletData
  // Order matters here. A text card wins even if bullet data is present, and KPI is the fallback
  // when neither is set.
  when {
    textCard != null -> ZDTextCardWidget(textCard, modifier)
    bulletData != null -> ZDBulletWidget(bulletData, modifier)
    else -> ZDKpiWidget(widgetInput, modifier)
  }
}

/**
 * Computes the bullet progress fraction as value / target, or null if unavailable.
 *
 * @param bulletData The bullet series values to compute progress from.
 */
private fun bulletProgressFraction(bulletData: PreparedBulletData): Float? {
  // A null or non-numeric value or target also hides the bar.
  val value = bulletData.value?.toFloatOrNull() ?: return null
  val target = bulletData.maxRange?.toFloatOrNull() ?: return null
  // A zero or negative target hides the bar instead of dividing by it. A value above the target,
  // such as 150 / 100 = 1.5, is still returned; the bar clamps it to full width.
  return if (target > 0f) value / target else null
}

/**
 * Parses a hex color string (with or without a leading '#') into a [Color], or returns null if the
 * string is malformed. Supports RGB and ARGB hex formats.
 *
 * @param hex The hex color string to parse, e.g. "#FF0000" or "FF0000".
 */
private fun parseHexColorOrNull(hex: String): Color? {
  val clean = hex.removePrefix("#")
  // Non-hex text fails here, so the caller falls back to the default background.
  val value = clean.toLongOrNull(16) ?: return null
  // A six-digit string gets full alpha forced on, so "FF0000" becomes 0xFFFF0000, opaque red. An
  // eight-digit string is taken as ARGB with its alpha first. Any other length, such as a
  // three-digit "F00", gives null.
  return when (clean.length) {
    6 -> Color(value or 0xFF000000L) // RGB→ARGB
    8 -> Color(value) // ARGB
    else -> null
  }
}
