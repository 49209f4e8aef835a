/*
 * Shows a dialog that lists the data fields a chart or widget uses, one labelled row per field.
 * The dialog composable flattens the chart's optional field lists into label/value pairs, and
 * ChartInfoRow renders each pair. ChartInfoRow turns the value into an AnnotatedString through
 * toChartInfoAnnotatedString, which supports bold, italic, underline, colour and highlight styles
 * and resolves colours per theme, although the rows built here come from plain strings. Span
 * backgrounds are then removed from the text and painted by the row itself, using the layout
 * result it keeps in state, so highlights appear only after the first layout pass.
 */
package com.zoho.dashboards.zdfeature.askzia

import kotlin.math.max
import kotlin.math.min
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import unnamed.AnnotatedTextSource
import unnamed.AppContextHolder
import androidx.compose.foundation.layout.Arrangement
import unnamed.AskChartColumns
import unnamed.BoldSpanStyle
import unnamed.CenterDialog
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import unnamed.HexColor as ColorSpanStyle
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import unnamed.ThemeColorSpanStyle as HighlightSpanStyle
import unnamed.ItalicSpanStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.platform.LocalDensity
import unnamed.LocalIsDarkTheme
import unnamed.LocalZDColors
import androidx.compose.ui.geometry.Offset
import unnamed.NotificationText as ResourceString
import com.zoho.zdcore.zdcommon.libs.ZDColor as RgbaColor
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.SpanStyle
import unnamed.RichTextSegment as StyledTextSegment
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.TextLayoutResult
import unnamed.UnderlineSpanStyle
import unnamed.IconButtonSize
import unnamed.ZDIconButton
import unnamed.ZDDialogStyle
import unnamed.ZDDialogTopBar
import unnamed.ZDIcons
import unnamed.ZDText
import unnamed.ZDTextStyle
import unnamed.ZDTopBarActions
import unnamed.ZDTopBarStyle
import unnamed.ZiaResources
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.drawBehind
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.padding
import unnamed.panelModifier
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.semantics
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.width
import unnamed.zdTextStyle
import androidx.compose.ui.Modifier

/** Width of the fixed label column in each chart info row. */
private val ChartInfoLabelWidth = 96.dp

/**
 * Chart info dialog for the Ask Zia feature.
 */
@Composable
fun ZDAskZiaChartInfoDialog(
    columns: AskChartColumns,
    isWidget: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isDarkMode = LocalIsDarkTheme.current
    // The title says widget or chart information depending on isWidget; the rows are the same
    // either way.
    val titleResId = if (isWidget) R.string.zd_ask_zia_widget_information else R.string.zd_ask_zia_chart_information

    // Rows follow a fixed group order: x axis, y axis, colour, tooltip, column, row, data column,
    // group by, data, summarize, filters. A null group adds nothing. Each entry of a group gets
    // its own row that repeats the group's label, so an x axis list of two names yields two rows
    // with the x-axis label. Labels are read through the application context, not the composition.
    val rows = remember(columns, isDarkMode) {
        val chartInfo = columns.columns
        val resources = chartInfoResources()
        val list = ArrayList<Pair<String, AnnotatedTextSource>>()
        chartInfo.xAxis?.forEach {
            list.add(AppContextHolder.applicationContext.getString(resources.xAxis.resId) to it.toRichText())
        }
        chartInfo.yAxis?.forEach {
            list.add(AppContextHolder.applicationContext.getString(resources.yAxis.resId) to it.toRichText())
        }
        chartInfo.colorAxis?.forEach {
            list.add(AppContextHolder.applicationContext.getString(resources.colorAxis.resId) to it.toRichText())
        }
        chartInfo.tooltip?.forEach {
            list.add(AppContextHolder.applicationContext.getString(resources.toolTip.resId) to it.toRichText())
        }
        chartInfo.column?.forEach {
            list.add(AppContextHolder.applicationContext.getString(resources.column.resId) to it.toRichText())
        }
        chartInfo.row?.forEach {
            list.add(AppContextHolder.applicationContext.getString(resources.row.resId) to it.toRichText())
        }
        chartInfo.dataColumn?.forEach {
            list.add(AppContextHolder.applicationContext.getString(resources.dataColumn.resId) to it.toRichText())
        }
        chartInfo.groupBy?.forEach {
            list.add(AppContextHolder.applicationContext.getString(resources.groupBy.resId) to it.toRichText())
        }
        chartInfo.data?.forEach {
            list.add(AppContextHolder.applicationContext.getString(resources.data.resId) to it.toRichText())
        }
        chartInfo.summarize?.forEach {
            list.add(AppContextHolder.applicationContext.getString(resources.summarize.resId) to it.toRichText())
        }
        chartInfo.filterColumns?.forEach {
            list.add(AppContextHolder.applicationContext.getString(resources.filterColumns.resId) to it.toRichText())
        }
        list
    }

    val colors = LocalZDColors.current
    // Tapping outside, the system dismiss request and the close button all end in onDismiss; the
    // dialog keeps no open or closed state of its own.
    CenterDialog(
        modifier = modifier.testTag("zd_ask_zia_chart_info_dialog"),
        style = ZDDialogStyle.Default,
        title = {
            ZDDialogTopBar(
                title = stringResource(titleResId),
                style = ZDTopBarStyle.Default,
                actions = {
                    ZDTopBarActions {
                        ZDIconButton(
                            modifier = Modifier.size(32.dp),
                            onClick = onDismiss,
                            icon = ZDIcons.Close,
                            testTag = "zd_ask_zia_chart_info_close",
                            size = IconButtonSize.Large,
                            contentDescription = stringResource(R.string.zd_common_close),
                        )
                    }
                },
            )
        },
        dismissOnClickOutside = true,
        onDismissRequest = onDismiss,
    ) {
        // Spacing of 8dp between rows adds to each row's own 8dp vertical padding.
        Column(
            modifier = panelModifier(
                26.dp,
                Modifier
                    .fillMaxWidth()
                    .testTag("zd_ask_zia_chart_info_dialog_panel")
                    .padding(horizontal = 16.dp),
                colors.panelBackground,
                16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Rows render in the order built above; an empty list gives an empty panel.
            for ((label, value) in rows) {
                ChartInfoRow(label, value, isDarkMode)
            }
        }
    }
}

/**
 * Draws one label, colon and value line. The label column has a fixed width so the colons line up
 * across rows, and the value takes the remaining width and wraps. Span backgrounds are not left to
 * the text renderer: they are collected, removed from the displayed text and painted in
 * drawBehind, one rectangle per wrapped line, from the line's top down to at most the font height.
 */
@Composable
private fun ChartInfoRow(
    label: String,
    value: AnnotatedTextSource,
    isDarkMode: Boolean,
) {
    val colors = LocalZDColors.current
    // Rebuilt only when the theme or the value changes, because colours resolve per theme.
    val styledText = remember(isDarkMode, value) { value.toChartInfoAnnotatedString(isDarkMode) }
    // Every span with a set background comes from a HighlightSpanStyle. Their offsets match
    // displayText, which keeps the same text and the same span positions.
    val highlightRanges = remember(styledText) {
        styledText.spanStyles.filter { it.item.background != Color.Unspecified }
    }
    // Backgrounds are drawn behind the text instead, so they are removed from the displayed spans
    val displayText = remember(styledText) {
        AnnotatedString(
            styledText.text,
            styledText.spanStyles.map {
                // Only the background is cleared; colour, weight, style and decoration spans keep
                // their offsets.
                AnnotatedString.Range(it.item.copy(background = Color.Unspecified), it.start, it.end)
            },
            styledText.paragraphStyles,
        )
    }
    val baseStyle = zdTextStyle(ZDTextStyle.Body)
    // The line box is the font height plus 4dp. At density 2, for example, 18sp is 36px and the
    // gap is 8px, so lineHeight is 44px (22sp). The drawing code reuses fontSize and lineSpacing,
    // so changing either one changes both the layout and the highlight size.
    val fontSize = 18.sp
    val lineSpacing = 4.dp
    val density = LocalDensity.current
    val fontSizePx = with(density) { fontSize.toPx() }
    val lineHeight = with(density) { (lineSpacing.toPx() + fontSizePx).toSp() }
    // Set by onTextLayout after each layout. Because it is keyed on styledText, a new value starts
    // from null and nothing is drawn until the fresh layout arrives, so offsets from the old text
    // are never used. Reading it in drawBehind reruns the draw when it is set.
    var textLayout by remember(styledText) { mutableStateOf<TextLayoutResult?>(null) }
    // Whitespace runs, newlines included, collapse to single spaces and the ends are trimmed. For
    // example, label X axis with value "Sum of\n  Sales " reads "X axis: Sum of Sales". The merged
    // semantics below make the whole row one item with this description.
    val rowDescription = remember(label, value) {
        "$label: " + Regex("\\s+").replace(AnnotatedTextSource.plainText(value), " ").trim()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .semantics(mergeDescendants = true) { contentDescription = rowDescription },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZDText(
            modifier = Modifier.width(ChartInfoLabelWidth),
            text = label,
            style = ZDTextStyle.Body,
            color = colors.textPrimary,
        )

        ZDText(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = ":",
            style = ZDTextStyle.Body,
            color = colors.textPrimary,
        )

        // weight(1f) gives the value whatever width the label and colon leave, so long values wrap
        // instead of widening the row.
        Text(
            text = displayText,
            modifier = Modifier
                .weight(1f, fill = true)
                .drawBehind {
                    // Paint each highlighted range line by line, capped at the font height
                    val layout = textLayout ?: return@drawBehind
                    val paragraph = layout.multiParagraph
                    // Highlights are capped at the font size in pixels, not at the larger line
                    // height, which leaves the gap between lines unpainted.
                    val maxHighlightHeight = fontSize.toPx()
                    for (range in highlightRanges) {
                        val end = range.end
                        // A zero-length span, such as one from an empty segment, covers no
                        // character and is skipped.
                        if (range.start == end) continue
                        val firstLine = paragraph.getLineForOffset(range.start)
                        // end is exclusive, so end - 1 is the range's last character. Using end
                        // could name the next line when the range ends exactly at a wrap.
                        val lastLine = paragraph.getLineForOffset(end - 1)
                        for (line in firstLine..lastLine) {
                            // Clamps the range to this line. getLineEnd with visibleEnd true
                            // excludes trailing whitespace, so the rectangle stops at the last
                            // visible glyph instead of running over a space at the wrap.
                            val lineStart = max(range.start, layout.getLineStart(line))
                            val lineEnd = min(end, paragraph.getLineEnd(line, true))
                            // This is false when the range's part on this line is only trailing
                            // whitespace.
                            if (lineStart < lineEnd) {
                                // Only the horizontal bounds of the path are used; the vertical
                                // extent comes from the line itself, so each rectangle starts at
                                // its line's top.
                                val bounds = layout.getPathForRange(lineStart, lineEnd).getBounds()
                                val left = bounds.left
                                // Top alignment with no trim places the glyphs at the top of the
                                // line box, so the line top is also the top of the text.
                                val top = paragraph.getLineTop(line)
                                // Except on the last line, the rectangle must end one line gap
                                // above the next line's top. Example at density 2: line top 0 and
                                // next line top 44 give a limit of 44 - 8 = 36, and min(36, 36)
                                // gives a height of 36.
                                val lineLimit = if (line < paragraph.lineCount - 1) {
                                    paragraph.getLineTop(line + 1) - lineSpacing.toPx()
                                } else {
                                    paragraph.getLineBottom(line)
                                }
                                var height = min(maxHighlightHeight, lineLimit - top)
                                // Clamped so a negative difference never becomes a negative
                                // rectangle size.
                                if (height < 0f) {
                                    height = 0f
                                }
                                drawRect(
                                    color = range.item.background,
                                    topLeft = Offset(left, top),
                                    size = Size(bounds.right - left, height),
                                )
                            }
                        }
                    }
                },
            onTextLayout = { textLayout = it },
            style = baseStyle.copy(
                color = colors.textPrimary,
                lineHeight = lineHeight,
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Top,
                    trim = LineHeightStyle.Trim.None,
                ),
            ),
        )
    }
}

/**
 * A new bundle is built each time the rows are rebuilt. The arguments are positional, so each
 * string must stay at the position of the ZiaResources property it feeds. The dialog reads only
 * the chart label properties from it.
 */
private fun chartInfoResources() = ZiaResources(
    ResourceString(R.string.zd_ask_help_doc_found_text),
    ResourceString(R.string.zd_ask_zia_actions_skill),
    ResourceString(R.string.zd_ask_zia_create_visualisation),
    ResourceString(R.string.zd_ask_zia_help_skill),
    ResourceString(R.string.zd_ask_zia_sorry_unexpected_error),
    ResourceString(R.string.zd_ask_zia_action_open_dashboard),
    ResourceString(R.string.zd_ask_zia_action_open_data_table),
    ResourceString(R.string.zd_ask_zia_action_open_query_table),
    ResourceString(R.string.zd_ask_zia_view_export_message_note),
    ResourceString(R.string.zd_ask_zia_following_views_shared_message),
    ResourceString(R.string.zd_ask_zia_view_will_share_message),
    ResourceString(R.string.zd_ask_zia_view_or_views_shared_successfully_message),
    ResourceString(R.string.zd_view_successfully_added_to_dashboard),
    ResourceString(R.string.zd_view_saved_successfully),
    ResourceString(R.string.zd_ask_zia_view_will_open_note),
    ResourceString(R.string.zd_ask_zia_share_following_view_note),
    ResourceString(R.string.zd_ask_zia_share_revoked),
    ResourceString(R.string.zd_ask_zia_share_error_message),
    ResourceString(R.string.zd_ask_zia_share_confirm_message),
    ResourceString(R.string.zd_from),
    ResourceString(R.string.zd_of),
    ResourceString(R.string.zd_ask_zia_x_axis),
    ResourceString(R.string.zd_ask_zia_y_axis),
    ResourceString(R.string.zd_ask_zia_chart_info_color_label),
    ResourceString(R.string.zd_ask_zia_tool_tip),
    ResourceString(R.string.zd_ask_zia_column),
    ResourceString(R.string.zd_ask_zia_row),
    ResourceString(R.string.zd_ask_zia_data_column),
    ResourceString(R.string.zd_ask_zia_group_by),
    ResourceString(R.string.zd_ask_zia_data),
    ResourceString(R.string.zd_ask_zia_summarize),
    ResourceString(R.string.zd_ask_zia_chart_info_filtered_values),
    ResourceString(R.string.zd_ask_zia_stopped_generating),
    ResourceString(R.string.zd_ask_zia_new_conversation),
    ResourceString(R.string.zd_ask_zia_action_not_supported_non_conversation_mode),
    ResourceString(R.string.zd_ask_zia_action_not_support_message),
)

/** A column of the chart, as the row's rich text: its name, unstyled. */
private fun String.toRichText(): AnnotatedTextSource = AnnotatedTextSource(listOf(StyledTextSegment(this)))

/** The highlight behind a span whose colour doesn't parse: the dark and light themes' grey (58,58,60 / 229,229,234). */
private val DefaultDark = RgbaColor(58, 58, 60)
private val DefaultLight = RgbaColor(229, 229, 234)

/**
 * Picks the theme's RGBA value. Red, green and blue are scaled from 0–255 to 0–1 (229 becomes
 * about 0.898), while alpha is passed through unscaled.
 */
private fun HighlightSpanStyle.colorFor(isDarkMode: Boolean): Color {
    val rgba = if (isDarkMode) darkColor else lightColor
    return Color(rgba.red / 255f, rgba.green / 255f, rgba.blue / 255f, rgba.alpha.toFloat(), ColorSpaces.Srgb)
}

/**
 * Parses the hex string with Android's parser. Any failure, such as an unknown colour name, falls
 * back to the theme grey instead of aborting the text build. For example, "#FF0000" gives red.
 */
private fun ColorSpanStyle.safeColor(isDarkMode: Boolean): Color =
    runCatching { Color(android.graphics.Color.parseColor(colorHex)) }
        .getOrElse { HighlightSpanStyle(lightColor = DefaultLight, darkColor = DefaultDark).colorFor(isDarkMode) }

/**
 * Concatenates the segment texts in order, and turns each style of a StyledTextSegment into a span
 * over exactly that segment's characters. Bold, italic and underline are matched by equality,
 * colour and highlight by type, and any other style is ignored. Several styles on one segment
 * stack as overlapping spans.
 */
private fun AnnotatedTextSource.toChartInfoAnnotatedString(isDarkMode: Boolean): AnnotatedString {
    val builder = AnnotatedString.Builder()
    for (segment in segments) {
        // Offsets come from the builder's running length, so with segments "Sum of " and a bold
        // "Sales" the bold span covers 7 to 12.
        val start = builder.length
        builder.append(segment.text)
        val end = builder.length
        // Segments of other types still add their text, just without any spans.
        if (segment !is StyledTextSegment) continue
        for (style in segment.styles) {
            when {
                style == BoldSpanStyle ->
                    builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                style == ItalicSpanStyle ->
                    builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                style == UnderlineSpanStyle ->
                    builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                style is ColorSpanStyle ->
                    builder.addStyle(SpanStyle(color = style.safeColor(isDarkMode)), start, end)
                // Stored as a background here; ChartInfoRow later removes it from the display and
                // paints it itself.
                style is HighlightSpanStyle ->
                    builder.addStyle(SpanStyle(background = style.colorFor(isDarkMode)), start, end)
            }
        }
    }
    return builder.toAnnotatedString()
}
