/*
 * Renders one pivot table data cell as styled Compose text in a row, with an optional KPI icon.
 * ZDPivotCellDataView picks the cell's raw or formatted string and decides whether the cell
 * stretches. It then hands everything to ZDCommonTableCFCell. That function builds an annotated
 * string from the table's font settings, the conditional text colour and any bold or italic text
 * function. It then places the KPI icon before, after or instead of the value.
 */
@file:JvmName("ZDPivotCellDataViewKt")

package com.zoho.dashboards.zdfeature.reports.pivot

import android.os.Build
import android.text.Html
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import com.zoho.dashboards.zdfeature.reports.table.LocalZDTableFontSize
import com.zoho.dashboards.zdfeature.reports.table.LocalZDTableTextStyle
import com.zoho.dashboards.zdfeature.reports.table.fontWeight
import com.zoho.dashboards.zdfeature.reports.utils.composeColor
import unnamed.TextAlignment as Alignment
import unnamed.AlignmentParser
import unnamed.CellType as CellStyle
import unnamed.CellInfo as ConditionalStyle
import unnamed.KPIRow
import unnamed.PivotCell
import unnamed.PivotStructDetail as PivotConfig
import com.zoho.zdcore.zdcommon.libs.ZDColor as ReportColor
import unnamed.TextFunctionRow

/**
 * Renders a data cell of a pivot table inside a row.
 * Delegates all styling and composition to [ZDCommonTableCFCell].
 *
 * @param cellData The [PivotCell] object containing the value for the cell.
 * @param pivotConfig The configuration used to format the cell's value.
 */
@RequiresApi(Build.VERSION_CODES.N)
@Composable
fun RowScope.ZDPivotCellDataView(
    cellData: PivotCell,
    conditionalStyle: ConditionalStyle?,
    kpiRender: KPIRow? = null,
    textFunction: TextFunctionRow? = null,
    defaultAlignment: Alignment,
    pivotConfig: PivotConfig
) {
    // Extract properties from the cellData object.
    val customStyle = cellData.cellStyle
    // content and appliedTextFunction are vals assigned once in each branch, so the compiler
    // checks that both are always set.
    val content: String
    val appliedTextFunction: TextFunctionRow?
    if (cellData.usesRawValue()) {
        content = cellData.rawValue()
        // A text function only styles formatted values; a raw value is always drawn with the base
        // style.
        appliedTextFunction = null
    } else {
        content = cellData.formattedValue(pivotConfig)
        appliedTextFunction = textFunction
    }

    // Cells of these three styles get no weight, so they take only their own text width instead of
    // sharing the row's spare width.
    val shouldUseFixedWidthOnSmallReport = customStyle in listOf(CellStyle.dL, CellStyle.tL, CellStyle.sL)

    // Determine the correct modifier based on the condition.
    val modifier = if (shouldUseFixedWidthOnSmallReport) {
        Modifier
    } else {
        // weight(1f, true) makes this cell fill an equal share of the row width left after
        // unweighted children.
        Modifier.weight(1f, true)
    }

    // Delegate all rendering to ZDCommonTableCFCell.
    ZDCommonTableCFCell(
        modifier = modifier,
        content = content,
        customStyle = customStyle,
        conditionalStyle = conditionalStyle,
        kpiRender = kpiRender,
        textFunction = appliedTextFunction,
        defaultAlignment = defaultAlignment,
        lineHeight = Int.MAX_VALUE
    )
}

/**
 * Maps each alignment value one-to-one onto a Compose TextAlign, so the KPI icon and the cell text
 * use the same mapping.
 */
fun getTextAlignment(defaultAlignment: Alignment): TextAlign {
    return when (defaultAlignment){
        Alignment.LEFT -> TextAlign.Left
        Alignment.CENTER -> TextAlign.Center
        Alignment.RIGHT -> TextAlign.Right
    }
}


@RequiresApi(Build.VERSION_CODES.N)
@Composable
fun RowScope.ZDCommonTableCFCell(
    modifier: Modifier,
    content: String,
    customStyle: CellStyle,
    conditionalStyle: ConditionalStyle?,
    kpiRender: KPIRow?,
    textFunction: TextFunctionRow?,
    defaultAlignment: Alignment,
    lineHeight: Int = 1
) {
    val alignment = getTextAlignment(defaultAlignment)

    // A conditional-format text colour overrides the ambient content colour; without one, the cell
    // inherits the surrounding colour.
    val tableStyleColor = conditionalStyle?.textColor?.composeColor ?: LocalContentColor.current
    val fontFamily = LocalZDTableTextStyle.current.getRegular(LocalZDTableFontSize.current).fontFamily
    val tableStyleFontSize = LocalZDTableFontSize.current

    // With no KPI row, kpiStr is an empty string, and the branches below that use it are never
    // reached.
    val kpiStr = if (kpiRender != null) {
        buildAnnotatedString {
            withStyle(SpanStyle(fontSize = tableStyleFontSize, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = fontFamily)) {
                // An icon colour that hexToColor cannot parse falls back to ReportColor.Default
                // instead of failing.
                val color = ReportColor.hexToColor(kpiRender.iconColor) ?: ReportColor.Default
                withStyle(SpanStyle(color = color.composeColor)) {
                    // kpiIcon is inserted as a hexadecimal HTML character reference, so the icon
                    // appears as a single glyph.
                    append(Html.fromHtml("&#x${kpiRender.kpiIcon}", Html.FROM_HTML_MODE_LEGACY))
                }
            }
        }
    } else {
        AnnotatedString("")
    }

    // Inner spans override only the attribute they set. Bold plus italic gives Bold and Italic,
    // while italic alone keeps customStyle.fontWeight and adds Italic.
    var contentString = buildAnnotatedString {
        withStyle(SpanStyle(color = tableStyleColor, fontSize = tableStyleFontSize, fontWeight = customStyle.fontWeight, fontStyle = FontStyle.Normal, fontFamily = fontFamily)) {
            textFunction?.also {
                if (it.textBold) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        if (it.textItalic) {
                            withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                                append(content)
                            }
                        } else {
                            append(content)
                        }
                    }
                } else if(it.textItalic){
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        append(content)
                    }
                } else {
                    append(content)
                }
            } ?: run {
                append(content)
            }
        }
    }
    // Wrapped in a lambda so the same Text can be emitted in several layout branches below.
    // maxLines comes from lineHeight, which defaults to one line, while data cells pass
    // Int.MAX_VALUE.
    val cellContent = @Composable {
        Text(
            contentString,
            modifier = modifier,
            textAlign = alignment,
            overflow = TextOverflow.Clip,
            maxLines = lineHeight
        )
    }
    if (kpiRender != null) {
        // Position "2" shows the KPI icon without the value.
        val iconPosition = kpiRender.iconOption == "2"
        val alignmentString = kpiRender.iconAlign
        // An icon alignment that AlignmentParser cannot parse is treated as LEFT.
        val kpiAlignement = AlignmentParser.parse(alignmentString)
            ?:Alignment.LEFT
        if (iconPosition) {
            val kpiTextAlignment = getTextAlignment(kpiAlignement)
            Text(kpiStr, modifier = modifier, textAlign = kpiTextAlignment, overflow = TextOverflow.Clip)

        } else {
            if(kpiRender.iconPlacement){
                //JOIN BOTH FRIENDS!!
                Text(if(kpiAlignement == Alignment.LEFT) kpiStr.plus(contentString) else contentString.plus(kpiStr), modifier = modifier, textAlign = alignment, overflow = TextOverflow.Clip)
            }
            else if(kpiAlignement == Alignment.LEFT) {
                // The icon Text gets no weight modifier, so it keeps its natural width at the
                // start of the row.
                val kpiTextAlignment = getTextAlignment(kpiAlignement)
                Text(kpiStr, textAlign = kpiTextAlignment, overflow = TextOverflow.Clip)
                // The weighted spacer absorbs free width so the icon and value sit apart.
                Spacer(modifier = Modifier.weight(1f, true))
                cellContent.invoke()
            } else {
                // This is the mirror of the LEFT case: the value comes first and the icon is
                // pushed to the end of the row.
                cellContent.invoke()
                Spacer(modifier = Modifier.weight(1f, true))
                val kpiTextAlignment = getTextAlignment(kpiAlignement)
                Text(kpiStr, textAlign = kpiTextAlignment, overflow = TextOverflow.Clip)
            }
        }
    } else {
        // Without a KPI row, only the styled value is drawn.
        cellContent.invoke()
    }
}
