/*
 * Compose building blocks for dashboard screens, together with plain helpers that reshape report
 * and date data. The UI helpers include tappable rows with an optional subtitle and chevron, a
 * text field that can take focus on entry and hide its selection handles, a popup list anchored
 * from a measured size, an option card built on that field, and a blurred-shadow modifier. The
 * payload helpers read and replace the error metadata carried by each report payload type, and the
 * two are meant to be used as a pair. A time-format config becomes a ZDBDate, which
 * formatPeriodLabel and formatPeriodTitle then turn into compact keys and readable titles for
 * month, week, quarter, year and date periods.
 */
@file:JvmName("DashboardUtils2")

package unnamed

import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.dataModals.Formatters.ZDBDate
import com.zoho.dashboards.dataModals.Formatters.ZDBMonthFormat
import com.zoho.dashboards.dataModals.Formatters.ZDBWeekMode
import com.zoho.dashboards.dataModals.Formatters.ZDBWeekdays
import com.zoho.dashboards.components.listItem.ZDListItemTypes
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import android.content.res.Resources
import android.graphics.BlurMaskFilter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup

import com.zoho.zadashboards.R

import java.util.ArrayList

import kotlin.math.roundToInt
import com.zoho.dashboards.dataModals.Formatters.ZDBFiscalYearFormat

/**
 * The row is at least 44dp tall and clickable across its full width. The text column takes all
 * width the trailing icon leaves free, through weight(1f), so long labels wrap instead of pushing
 * the icon off the row.
 */
@Composable
fun DisclosureRow(
    modifier: Modifier,
    label: String,
    subtitle: String,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.defaultMinSize(minHeight = 44.dp).fillMaxWidth().clickable { onClick() }.wrapContentHeight().padding(start = 20.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f).wrapContentHeight().padding(end = 14.dp)) {
            Text(text = label, style = TextStyle.getRegular(14.sp, Color.Unspecified))
            // A subtitle that is empty or only whitespace is skipped, so no extra vertical padding
            // appears. When shown, it is drawn at half opacity.
            if (!subtitle.isBlank()) Text(modifier = Modifier.padding(top = 5.dp, bottom = 10.dp).alpha(0.5f), text = subtitle, style = TextStyle.getRegular(12.sp, Color.Unspecified))
        }
        // The trailing chevron is only shown for rows that lead somewhere
        if (highlighted) Icon(painter = painterResource(id = R.drawable.zd_disclosure_indicator), contentDescription = "Disclose Indicator")
    }
}


/**
 * Wraps BasicTextField and adds three things: a one-time focus request on entry, forwarding of
 * focus changes to onFocusChanged, and an override of the selection-handle colour. Every other
 * parameter is passed straight through to BasicTextField.
 */
@Composable
fun SelectableField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(LocalThemeColors.current.primary),
    requestFocus: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = {},
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() },
    hideSelectionHandle: Boolean = false,
) {
    val isFocused = remember { mutableStateOf(requestFocus) }
    val focusManager = androidx.compose.ui.platform.LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // The key is the constant true, so focus is requested only when the field first enters
    // composition. Flipping requestFocus to true later does not request focus again.
    LaunchedEffect(true) {
        if (requestFocus) focusRequester.requestFocus()
    }

    // With hideSelectionHandle set, the selection handles are drawn transparent. The selection
    // highlight keeps the background colour inherited from the enclosing provider.
    val handleColor = if (hideSelectionHandle) {
        Color.Transparent
    } else {
        LocalThemeColors.current.primary
    }

    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = handleColor,
            backgroundColor = LocalTextSelectionColors.current.backgroundColor
        )
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.focusRequester(focusRequester).onFocusChanged { state ->
                isFocused.value = state.isFocused
                // This is called on every focus state change that the modifier reports, not only
                // on transitions, so callers should expect repeated values.
                onFocusChanged(state.isFocused)
            },
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            onTextLayout = onTextLayout,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = decorationBox,
        )
    }
}

/**
 * Shows the items in a popup, and a click reports the item's title and value to onItemClick. The
 * popup does not close itself on a click. It closes only when the caller acts on onDismiss or
 * onItemClick.
 */
@Composable
fun ListPopupMenu(
    items: List<ListPopupItemsModel>,
    limit: IntSize,
    onItemClick: (String, Any?) -> Unit,
    onDismiss: () -> Unit,
) {

    // The x offset is limit.width minus 140dp converted to pixels with the system display density.
    // For example, width 600 at density 2.0 gives 600 - 280 = 320. The y offset places the popup
    // at limit.height below the anchor.
    Popup(
        offset = IntOffset(
            limit.width - (Resources.getSystem().displayMetrics.density * 140).roundToInt(),
            limit.height,
        ),
        onDismissRequest = onDismiss,
    ) {


            LazyColumn(

                modifier = Modifier.padding(vertical = 12.dp)) {
                items(items) {
                    // indication = null removes the press ripple. Each row remembers its own
                    // interaction source.
                    Box(
                        modifier = Modifier.fillMaxWidth().clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {
                            onItemClick(it.title, it.value)
                        }).padding(horizontal = 12.dp, vertical = 8.dp)

                    ) {
                        Text(
                            text = it.title,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )

                    }
                }
            }

    }

}

/**
 * Same as DisclosureRow with no chevron. The subtitle defaults to empty, which counts as blank, so
 * no second line is drawn.
 */
@Composable
fun DisclosureRowWithDefaults(
    modifier: Modifier = Modifier,
    label: String,
    subtitle: String = "",
    onClick: () -> Unit,
) {
    DisclosureRow(
        modifier = modifier,
        label = label,
        subtitle = subtitle,
        highlighted = false,
        onClick = onClick,
    )
}

/**
 * Same as DisclosureRow with the trailing chevron always shown.
 */
@Composable
fun HighlightedDisclosureRow(
    modifier: Modifier = Modifier,
    label: String,
    subtitle: String = "",
    onClick: () -> Unit,
) {
    DisclosureRow(
        modifier = modifier,
        label = label,
        subtitle = subtitle,
        highlighted = true,
        onClick = onClick,
    )
}

/**
 * Shows the option in a SelectableField with a rounded grey background, and `height` is read as
 * dp. The border is chosen from three states: none when unfocused and unselected, a neutral grey
 * while focused only, and the theme highlight when selected. The description appears in red below
 * the card only while the card is selected.
 */
@Composable
fun SelectableOptionCard(
    height: Float = 40f,
    centerVertically: Boolean = true,
    option: String,
    onClick: (Any) -> Unit,
    isSelected: Boolean,
    id: String,
    description: String?,
) {
    val isFocused = remember { mutableStateOf(false) }
    val isHighlighted = remember { mutableStateOf(false) }

    Column {
        val textStyle = TextStyle.getMedium(14.sp, LocalThemeColors.current.primary)
        // Background grey is picked by theme: a dark grey in dark mode, a light grey otherwise.
        val fieldModifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(if (LocalThemeColors.current.isDark) 0xFF242426 else 0xFFE5E5EA))

        val borderModifier = if (!isFocused.value && !isHighlighted.value && !isSelected) {
            Modifier
        } else {
            val borderColor = if (!isHighlighted.value && !isSelected) {
                Color(if (LocalThemeColors.current.isDark) 0xFF48484A else 0xFFAEAEB2)
            } else {
                LocalThemeColors.current.highlight
            }
            Modifier.border(1.dp, borderColor, RoundedCornerShape(8.dp))
        }

        // Each edit to the text calls onClick with the new string. The selection handles are
        // hidden, and the field is single-line only when centerVertically is true.
        SelectableField(
            value = option,
            onValueChange = { onClick(it) },
            modifier = fieldModifier.then(borderModifier).padding(horizontal = 8.dp, vertical = 12.dp),
            textStyle = textStyle,
            singleLine = centerVertically,
            onFocusChanged = { isFocused.value = it },
            decorationBox = { innerTextField ->
                Box {
                    // Placeholder while the field is empty
                    if (option.isEmpty()) Text(text = id)
                    innerTextField()
                }
            },
            hideSelectionHandle = true,
        )

        // The description needs both a non-null value and a selected or highlighted state. An
        // unselected card never shows it.
        if (description != null && (isHighlighted.value || isSelected)) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = description,
                style = TextStyle.getMedium(12.sp, Color(0xFFD0494D)),
            )
        }
    }
}


/**
 * ChartRequest and Widget keep their metadata inside `input`, while the other payload types hold
 * it directly. Any other subtype throws NoWhenBranchMatchedException, so a new payload type needs
 * a branch here and in copyWithSource.
 */
fun unwrapSource(payload: ReportPayload): ErrorMeta? = when (payload) {

    is ChartRequest -> payload.input.meta
    is Widget -> payload.input.meta

    is Table2 -> payload.meta
    is Pivot -> payload.meta
    is EmptyPayload -> payload.meta

    is ErrorResponse -> payload.meta

    is UnknownPayload -> payload.meta
    else -> throw NoWhenBranchMatchedException()
}

/**
 * The dashboard id is filled only when the ref is a DashboardRef. For any other ref it is an empty
 * string.
 */
fun toIdentityPair(it: ErrorMeta): ReportIdentity {
    val id = it.ref.reportId.toString()
    val dId = (it.ref as? DashboardRef)?.dashboardId?.toString() ?: ""
    return ReportIdentity(id, dId)
}

/**
 * Mirrors unwrapSource branch for branch, so the metadata can be read, changed and written back.
 * ChartRequest and Widget are rebuilt around a copied input. ErrorResponse is constructed
 * positionally, keeping its raw payload and message.
 */
fun copyWithSource(payload: ReportPayload, newSource: ErrorMeta): ReportPayload = when (payload) {
    is ChartRequest -> ChartRequest(input = payload.input.copy(meta = newSource))

    is Widget -> Widget(input = payload.input.copy(meta = newSource))

    is Table2 -> payload.copy(meta = newSource)

    is Pivot -> payload.copy(meta = newSource)

    is EmptyPayload -> payload.copy(meta = newSource)

    is ErrorResponse -> ErrorResponse(payload.rawPayload, newSource, payload.message)

    is UnknownPayload -> payload.copy(meta = newSource)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Converts a TimeFormatModal into a ZDBDate. Missing fields fall back to defaults: fiscal month 0,
 * prefix "FY", ISO8601 week mode, Sunday week start and start-year fiscal format.
 */
fun createFiscalYearConfig(config: TimeFormatModal): ZDBDate {

    val weekStartDay = config.startWeekDay

    // Values 0 through 6 map to Sunday through Saturday with the same number. A null value gives
    // Sunday and 0.
    val (startDay, startDayOfWeek) = when (weekStartDay) {
        0 -> ZDBWeekdays.Sunday to 0
        1 -> ZDBWeekdays.Monday to 1
        2 -> ZDBWeekdays.Tuesday to 2
        3 -> ZDBWeekdays.Wednesday to 3
        4 -> ZDBWeekdays.Thursday to 4
        5 -> ZDBWeekdays.Friday to 5
        6 -> ZDBWeekdays.Saturday to 6
        null -> ZDBWeekdays.Sunday to 0
        else -> ZDBWeekdays.Sunday to 7
    }

    // The fiscal date formatter (ZDBDate) with these settings, at time 0; the config has no first-week-of-year setting.
    return ZDBDate().apply {
        setTimestamp(0L)
        // The fiscal month is stored as given, and the quarter maths below treats it as a
        // zero-based month index.
        setFiscalMonth(config.startMonth?.toInt() ?: 0)
        setFiscalYearPrefix(config.fyPrefix ?: "FY")
        // Only mode 2 selects StartOnFirstDay. Null defaults to 1, and every other value gives
        // ISO8601.
        setWeekMode(when (config.weekMode ?: 1) {
            2 -> ZDBWeekMode.StartOnFirstDay
            else -> ZDBWeekMode.ISO8601
        })
        // `this.` is required because the local val weekStartDay shadows the ZDBDate property
        // inside apply. Without it, the line would try to reassign the local val.
        this.weekStartDay = startDay
        weekStartDayInt = startDayOfWeek
        // A null or unknown fyFormat falls back to StartYear, while 1 gives EndYear and 2 gives
        // Range.
        setFiscalYearFormat(when (config.fyFormat ?: 0) {
            1 -> ZDBFiscalYearFormat.EndYear
            2 -> ZDBFiscalYearFormat.Range
            else -> ZDBFiscalYearFormat.StartYear
        })
    }
}

fun parseOptionalLongs(
    configText: String?,
    dfsText: String?,
    dashboardText: String?,
    workspaceText: String?,
    reportText: String?,
): DfsImageRequest? {
    // Text that fails to parse and values of zero or below are both treated as absent. A config id
    // of "0" therefore makes the whole result null.
    val config = configText?.toLongOrNull()?.takeIf { it > 0L }
    val dfs = dfsText?.toLongOrNull()?.takeIf { it > 0L }
    val dashboard = dashboardText?.toLongOrNull()?.takeIf { it > 0L }
    val workspace = workspaceText?.toLongOrNull()?.takeIf { it > 0L }
    // A missing or invalid report id leaves reportId null and does not reject the request. For
    // example, "12", "34", "56", "78", null gives a request with reportId null. Changing the dfs
    // text to "abc" instead gives null.
    val report = reportText?.toLongOrNull()?.takeIf { it > 0L }

    // The report is optional, every other value is required
    return if (config != null && dfs != null && dashboard != null && workspace != null) {
        // The workspace value is stored as dbId, and the config value is stored as objId.
        DfsImageRequest(
            objId = config,
            dfsId = dfs,
            dashboardId = dashboard,
            reportId = report,
            dbId = workspace
        )
    } else {
        null
    }
}

/**
 * Builds compact period keys by joining the year text with a zero-padded number and no separator.
 * Unknown modifiers fall back to the full date format, the same as TIMESTAMP and DATE.
 */
fun formatPeriodLabel(
    instant: ZDBDate,
    modifier: String,
): String {
    val startMonth = instant.getFiscalMonth()
    return when (modifier) {
        "ABSMONTH" -> {
            val month = instant.adjustNumberLessThanTen(instant.getMonth())

            instant.getYear().toString() + month
        }

        "TIMESTAMP", "DATE" -> instant.toolfullDateformat()

        "ABSWEEK" -> {
            val week = instant.adjustNumberLessThanTen(instant.getweek())

            // The year is chosen in three steps. Week "01" uses toolYearformat. Otherwise, a
            // January fiscal start with a Sunday week start uses the calendar year. Every other
            // case uses the fiscal end year. This compares strings, so it relies on
            // adjustNumberLessThanTen returning "01" for week 1.
            val startYear = if (week == "01") {
                instant.toolYearformat()
            } else if (startMonth == 0 && instant.weekStartDay == ZDBWeekdays.Sunday) {
                instant.formater("yyyy")
            } else {
                instant.fiscalEndYear().toString()
            }

            startYear + week
        }

        "YEAR" -> instant.toolYearformat()

        "ABSQUARTER" -> {
            val year = instant.toolYearformat()
            val monthIndex = instant.getMonth() - 1
            // getMonth() minus 1 gives a zero-based month, which is shifted by the fiscal start
            // and wrapped with +12, then integer-divided by 3. With an April start (3) and
            // February: 1 - 3 + 12 = 10, 10 / 3 = 3, so quarter 4. April itself gives 0 / 3 + 1,
            // so quarter 1.
            val fiscalQuarter = (if (monthIndex >= startMonth) monthIndex - startMonth else monthIndex - startMonth + 12) / 3 + 1
            year + fiscalQuarter
        }

        else -> instant.toolfullDateformat()
    }
}

/**
 * Builds readable titles for the same modifiers that formatPeriodLabel handles. Unknown modifiers
 * return the literal "UNKNOWN" instead of a date.
 */
fun formatPeriodTitle(
    instant: ZDBDate,
    modifier: String,
): String {
    val startMonth = instant.getFiscalMonth()
    return when (modifier) {

        "ABSMONTH" -> {

            val monthFormat = ZDBMonthFormat.ThreeCharacters

            val month = instant.formater(monthFormat.value)

            "$month ${instant.getYear()}"
        }

        "TIMESTAMP" -> instant.formater("dd MMM yyyy HH:mm:ss")

        "ABSWEEK" -> {

            val currentWeek = instant.adjustNumberLessThanTen(instant.getweek())

            val label = instant.getFiscalYearPrefix()

            // A January fiscal start with a Sunday week start shows a bare year. In ISO8601 mode,
            // week "01" takes its year from getWeekYear, because the first week can belong to a
            // different calendar year. All other cases use the fiscal prefix and the configured
            // year format.
            val header = if (startMonth == 0 && instant.weekStartDay == ZDBWeekdays.Sunday) {

                val year = if (instant.getWeekMode() == ZDBWeekMode.ISO8601) {

                    if (currentWeek == "01") instant.getWeekYear(currentWeek) else instant.formater("yyyy").toInt()

                } else {

                    instant.formater("yyyy").toInt()
                }

                "$year"

            } else {

                // The when has no else and is used as a value, so it covers every
                // ZDBFiscalYearFormat entry. Adding a format means adding a branch here.
                when (instant.getFiscalYearFormat()) {

                    ZDBFiscalYearFormat.StartYear -> "$label ${instant.fiscalStartYear()}"

                    ZDBFiscalYearFormat.EndYear -> "$label ${instant.fiscalEndYear()}"

                    ZDBFiscalYearFormat.Range -> {
                        // Range keeps only the end year's last two digits. A start of 2023, an end
                        // of 2024 and prefix "FY" give "FY 2023 - 24".
                        val endYearSuffix = instant.fiscalEndYear().toString().substring(2)
                        label + " " + instant.fiscalStartYear() + " - " + endYearSuffix
                    }
                }
            }

            "W$currentWeek $header"
        }

        "DATE" -> instant.formater("dd MMM yyyy")

        "YEAR" -> instant.absYearformat()

        "ABSQUARTER" -> {

            val monthIndex = instant.getMonth() - 1

            // Uses the same fiscal-quarter formula as formatPeriodLabel, so keys and titles agree
            // on the quarter number.
            val currentFiscalQuarter = (if (monthIndex >= startMonth) monthIndex - startMonth else monthIndex - startMonth + 12) / 3 + 1

            "Q" + currentFiscalQuarter + " " + instant.absYearformat()
        }

        else -> "UNKNOWN"
    }
}

/**
 * The radius is given in dp as a Float and is applied to all four corners.
 */
fun Modifier.clipWithRadius(radiusDp: Float): Modifier = this.clip(RoundedCornerShape(radiusDp.dp))

/**
 * Draws a blurred copy of the shape's outline behind the content, with blur strength and colour
 * taken from the theme for the chosen style. clipToShape can also clip the content to the same
 * shape.
 */
@Composable
fun Modifier.applyShadowStyle(
    style: ShadowStyle,
    shape: Shape = ShadowDefaults.shape,
    clipToShape: Boolean = false,
): Modifier {

    val shadowColors = LocalThemeColors.current
    // The when is used as a value with no else, so it must cover every ShadowStyle. A new style
    // fails to compile until it gets a branch here.
    val (elevation, shadowColor) = when (style) {
        LowShadow -> 4.dp to shadowColors.lowZDShadowColor
        MediumShadow -> 8.dp to shadowColors.mediumZDShadowColor
        HighShadow -> 40.dp to shadowColors.highZDShadowColor
    }

    // The dp number is used directly as the blur radius in pixels, without density conversion.
    // MediumShadow therefore blurs by 8 pixels on every screen.
    val blurRadius = elevation.value
    val argb = shadowColor.toArgb()

    // Keyed on colour and radius, so the native Paint and its mask filter are rebuilt only when
    // the style or theme colour changes.
    val shadowPaint = remember(argb, blurRadius) {
        Paint().apply {
            asFrameworkPaint().apply {
                isAntiAlias = true
                maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
                color = argb
            }
        }
    }

    val clipModifier = remember(clipToShape, shape) {
        if (clipToShape) Modifier.clip(shape) else Modifier
    }

    // drawBehind comes before the clip in the chain, so the clip never cuts off the blurred
    // shadow. The outline fills the full layout size with no offset, so the shadow spreads evenly
    // on all sides.
    return drawBehind {
        drawIntoCanvas { canvas ->
            canvas.drawOutline(shape.createOutline(size, layoutDirection, this), shadowPaint)
        }
    }.then(clipModifier)
}
