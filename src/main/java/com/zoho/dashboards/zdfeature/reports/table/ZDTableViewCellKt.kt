/*
 * Renders report table cells in Compose. ZDTableViewCell chooses one of three paths for each cell.
 * Columns with an associated image, or with the subtitle "URL", go to ZDTableURLCell. Cells whose
 * info carries a format id go to ZDCommonTableCFCell, with conditional formats and styles looked
 * up in the TableContext. All other cells become clipped plain Text. ZDTableViewHeaderCell draws a
 * column header with an optional field-type icon, and both entry points share the private
 * getTextStyle helper and the table's font, style and icon composition locals.
 */
@file:JvmName("ZDTableViewCellKt")

package com.zoho.dashboards.zdfeature.reports.table

import android.text.Html
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.components.ZDImage
import com.zoho.dashboards.zdfeature.reports.pivot.ZDCommonTableCFCell
import com.zoho.dashboards.zdfeature.reports.theme.ReportCellTypography
import com.zoho.dashboards.zdfeature.reports.utils.getColor
import unnamed.AlignmentParser
import unnamed.AssociatedImageProp
import unnamed.Blank
import unnamed.BodyCell
import unnamed.CellModel
import unnamed.CellStyle2 as CellStyle
import unnamed.ColumnHeaderCell
import unnamed.Alignment5 as ContentAlignment
import unnamed.FieldType
import unnamed.FooterCell
import unnamed.HorizontalAlignment
import unnamed.IconDisplayOption
import unnamed.ImageSourceType
import unnamed.RowHeaderCell
import unnamed.TableColumnHeader
import unnamed.TableContext
import unnamed.TableHeaderModel
import unnamed.TitleCell
import unnamed.UrlType
import unnamed.detectUrlType

/**
 * Declared on BoxScope so the image and icon can be placed with Modifier.align. With no
 * assocImageProp, the header's imageSourceType decides between an image, an icon or text.
 * Otherwise a ConstraintLayout places the preview image and the URL text according to
 * assocImageProp.position.
 */
@Composable
fun BoxScope.ZDTableURLCell(
    headerModel: TableHeaderModel?,
    urlText: String,
    textStyle: TextStyle,
    previewImageUrl: String?,
    cellStyle: CellStyle?,
    textDirection: Alignment,
    assocImageProp: AssociatedImageProp?,
    maxLines: Int,
) {
    if (assocImageProp == null) {
        when (headerModel?.imageSourceType) {
            ImageSourceType.Image -> {
                // The same drawable serves as the error painter below, but only for a non-empty
                // URL, so an empty cell gets no fallback graphic.
                val placeholder = painterResource(R.drawable.zd_table_preview_image)
                // A missing dimension, or a missing width or height, falls back to 32dp for that
                // side, so an image with only its width set to 48 renders at 48×32dp.
                val dimension = headerModel?.imageDimension
                ZDImage(
                    modifier = Modifier.size(dimension?.width?.dp ?: 32.dp, dimension?.height?.dp ?: 32.dp).align(textDirection),
                    contentDescription = null,
                    url = urlText,
                    error = if (urlText.isEmpty()) null else placeholder,
                )
            }
            ImageSourceType.Icon -> {
                // A null or unlisted display option falls back to the generic preview drawable
                // rather than leaving the icon empty.
                val icon = when (headerModel?.iconDisplayOption) {
                    IconDisplayOption.WebIcon -> R.drawable.zd_table_web
                    IconDisplayOption.LinkIcon -> R.drawable.zd_table_link
                    IconDisplayOption.OpenIcon -> R.drawable.zd_table_open
                    else -> R.drawable.zd_table_preview_image
                }
                // Text that detectUrlType cannot classify is shown as-is, so an unrecognised value
                // stays readable instead of becoming an icon that leads nowhere.
                if (detectUrlType(urlText) == UrlType.UNKNOWN) {
                    Text(text = urlText)
                } else {
                    // The icon takes the column text colour when one is set; Color.Unspecified
                    // leaves the default tint in place.
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.align(textDirection),
                        tint = cellStyle?.textColor?.getColor() ?: Color.Unspecified,
                    )
                }
            }
            else -> Text(text = urlText, overflow = TextOverflow.Clip, maxLines = maxLines, style = textStyle)
        }
    } else {
        // Fills the whole cell so that the parent anchors used below refer to the cell's edges.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (image, text, spacer) = createRefs()
            // One painter serves as both the placeholder and the conditional error image.
            val imagePainter = painterResource(R.drawable.zd_table_preview_image)
            // Side-by-side layouts pack image, spacer and text into a chain anchored at the start
            if (assocImageProp.position == HorizontalAlignment.Right) {
                // The chain order mirrors the position: for Right the text leads and the image
                // trails, so the image sits after the text.
                createHorizontalChain(text, spacer, image, chainStyle = ChainStyle.Packed(0f))
            } else if (assocImageProp.position == HorizontalAlignment.Left) {
                createHorizontalChain(image, spacer, text, chainStyle = ChainStyle.Packed(0f))
            }
            // The spacer is only created for side-by-side layouts; for Center, Top and Bottom its
            // ref stays unused and the gaps come from link margins instead.
            if (assocImageProp.position == HorizontalAlignment.Left || assocImageProp.position == HorizontalAlignment.Right) {
                Box(
                    modifier = Modifier.constrainAs(spacer) {
                        // A 4dp by 1dp box gives the fixed gap between image and text in the
                        // packed chain.
                        width = Dimension.value(4.dp)
                        height = Dimension.value(1.dp)
                    }
                )
            }
            // The size comes directly from assocImageProp. The last argument follows the rule of
            // the named call above: it is null when previewImageUrl is null or empty.
            ZDImage(
                Modifier.constrainAs(image) {
                    width = Dimension.value(assocImageProp.width)
                    height = Dimension.value(assocImageProp.height)
                    // Center and Left anchor the image identically at the start and centred
                    // vertically; the two differ only in how the text is constrained.
                    when (assocImageProp.position) {
                        HorizontalAlignment.Center -> {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        HorizontalAlignment.Left -> {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        HorizontalAlignment.Right -> {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        // For Top the image is pinned to the top edge and centred horizontally
                        // between start and end.
                        HorizontalAlignment.Top -> {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        // For Bottom the image is pinned to the bottom edge and centred
                        // horizontally between start and end.
                        HorizontalAlignment.Bottom -> {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    }
                },
                null,
                previewImageUrl,
                imagePainter,
                if (previewImageUrl.isNullOrEmpty()) null else imagePainter,
            )
            Text(
                text = urlText,
                modifier = Modifier.constrainAs(text) {
                    when (assocImageProp.position) {
                        // Text starts 4dp after the image and wraps its content, but
                        // preferredWrapContent lets it shrink to the space before the parent's
                        // end.
                        HorizontalAlignment.Center -> {
                            start.linkTo(image.end, margin = 4.dp)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.preferredWrapContent
                        }
                        // fillToConstraints gives the text all the width left after the image, so
                        // long text is clipped rather than pushing the image out of the cell.
                        HorizontalAlignment.Left -> {
                            start.linkTo(image.end)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        }
                        // Mirror of Left: the text spans from the parent's start up to the image's
                        // start.
                        HorizontalAlignment.Right -> {
                            start.linkTo(parent.start)
                            end.linkTo(image.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        }
                        // Text sits 2dp below the image and is horizontally centred under it.
                        HorizontalAlignment.Top -> {
                            top.linkTo(image.bottom, margin = 2.dp)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.preferredWrapContent
                        }
                        // Text sits 2dp above the image, which is pinned to the bottom.
                        HorizontalAlignment.Bottom -> {
                            top.linkTo(parent.top)
                            bottom.linkTo(image.top, margin = 2.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.preferredWrapContent
                        }
                    }
                },
                overflow = TextOverflow.Clip,
                maxLines = maxLines,
                style = textStyle,
            )
        }
    }
}

/**
 * The branch order matters: an associated-image column wins even when the subtitle is also "URL".
 */
@Composable
fun ZDTableViewCell(modifier: Modifier, header: TableColumnHeader, tableContext: TableContext?, cell: CellModel, cellStyle: CellStyle?) {
    val zdTextStyle = LocalZDTableTextStyle.current
    val zdFontSize = LocalZDTableFontSize.current
    Box(modifier = modifier) {
        // Enum.valueOf needs an exact constant name, so "LEFT" works but "left" or an empty align
        // string throws IllegalArgumentException.
        val contentAlignment = ContentAlignment.valueOf(header.align)
        // LEFT and RIGHT map to CenterStart and CenterEnd, which follow the layout direction,
        // unlike the absolute TextAlign values produced by getTextStyle.
        val textDirection = when (contentAlignment) {
            ContentAlignment.CENTER -> Alignment.Center
            ContentAlignment.LEFT -> Alignment.CenterStart
            ContentAlignment.RIGHT -> Alignment.CenterEnd
        }
        val assocImageColumn = header.style?.imageColumn
        when {
            // header.style?.imageProp can still be null here, in which case ZDTableURLCell falls
            // back to the header's imageSourceType branch.
            assocImageColumn != null -> {
                ZDTableURLCell(
                    headerModel = header.toColumnHeader(),
                    urlText = cell.displayText(),
                    textStyle = cell.getTextStyle(zdTextStyle, LocalZDTableFontSize.current, cellStyle?.textColor?.getColor() ?: Color.Unspecified, contentAlignment),
                    maxLines = cell.maxLines(),
                    previewImageUrl = cell.associatedImageUrl(),
                    cellStyle = cellStyle,
                    textDirection = textDirection,
                    assocImageProp = header.style?.imageProp,
                )
            }
            // The match is exact and case-sensitive, so "Url" falls through to the formatted or
            // plain branches.
            header.subtitle == "URL" -> {
                ZDTableURLCell(
                    headerModel = header.toColumnHeader(),
                    urlText = cell.displayText(),
                    textStyle = cell.getTextStyle(zdTextStyle, zdFontSize, cellStyle?.textColor?.getColor() ?: Color.Unspecified, contentAlignment),
                    previewImageUrl = null,
                    cellStyle = cellStyle,
                    textDirection = textDirection,
                    assocImageProp = null,
                    maxLines = cell.maxLines(),
                )
            }
            else -> {
                // Only footer, body and title cells expose cellInfo here. Others, or infos with
                // none of the three ids, yield null and reach the plain Text fallback.
                when (cell) {
                    is FooterCell -> cell.cellInfo
                    is BodyCell -> cell.cellInfo
                    is TitleCell -> cell.cellInfo
                    else -> null
                }?.takeIf { it.kpiId != null || it.tfId != null || it.fid != null }?.let { format ->
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // A weight of 1f makes the formatted cell take the full row width.
                        val cellModifier = Modifier.weight(1f)
                        // The display text is parsed as HTML and flattened to a plain string, so
                        // tags are dropped and entities decoded, e.g. "a &amp; b" becomes "a & b".
                        val text = Html.fromHtml(cell.displayText(), Html.FROM_HTML_MODE_LEGACY, null, null).toString()
                        // The raw cell data goes to the formatted cell alongside the flattened
                        // text, for the conditional formats to work on.
                        val cellData = cell.cellData()
                        // kpiId keys conditionalFormats and tfId keys conditionalStyles. A null
                        // context, map or key gives null, and ZDCommonTableCFCell receives it as
                        // is.
                        val conditionalFormat = format.kpiId?.let { tableContext?.conditionalFormats?.get(it) }
                        val conditionalStyle = format.tfId?.let { tableContext?.conditionalStyles?.get(it) }
                        // A parsable column-level alignment takes precedence over the header's
                        val cellAlignment = format.fid
                            ?.let { tableContext?.columnFormats?.get(it) }
                            ?.let { AlignmentParser.parse(it.mAlignment) }
                            ?: unnamed.TextAlignment.valueOf(contentAlignment.name)
                        ZDCommonTableCFCell(cellModifier, text, cellData, cellStyle, conditionalFormat, conditionalStyle, cellAlignment, cell.maxLines())
                    }
                } ?: run {
                    // Unlike the formatted branch, the display text here is not HTML-decoded, so
                    // entities such as "&amp;" appear literally.
                    Text(
                        text = cell.displayText(),
                        style = cell.getTextStyle(zdTextStyle, zdFontSize, cellStyle?.textColor?.getColor() ?: Color.Unspecified, contentAlignment),
                        overflow = TextOverflow.Clip,
                        maxLines = cell.maxLines(),
                    )
                }
            }
        }
    }
}

/**
 * textDirection defaults to CENTER and only affects text alignment; the icon always comes first in
 * the row.
 */
@Composable
fun ZDTableViewHeaderCell(modifier: Modifier, header: ColumnHeaderCell, cellStyle: CellStyle?, textDirection: ContentAlignment = ContentAlignment.CENTER) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A null icon id, as for AUTO fields, omits the icon entirely so the text fills the row.
        getTypeIcon(header)?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = header.column.text,
                modifier = Modifier.padding(horizontal = 5.dp).size(LocalTableIconSize.current.dp),
                tint = LocalZDTableIconColor.current,
            )
        }
        // fillMaxWidth takes whatever the icon leaves, letting textAlign position the label within
        // the remaining space.
        Text(
            text = header.displayText(),
            modifier = Modifier.fillMaxWidth(),
            style = header.getTextStyle(LocalZDTableTextStyle.current, LocalZDTableFontSize.current, cellStyle?.textColor?.getColor() ?: Color.Unspecified, textDirection),
            overflow = TextOverflow.Clip,
            maxLines = header.maxLines(),
        )
    }
}

/**
 * Combines the cell kind, the colour and the alignment into one TextStyle. Shared by body and
 * header cells.
 */
private fun CellModel.getTextStyle(zdTextStyle: ReportCellTypography, fontSize: TextUnit, fontColor: Color, contentAlignment: ContentAlignment): TextStyle {
    // The cell's own text colour overrides the column colour passed in. A BodyCell without
    // textColor and a red column style renders bold red, while one with its own textColor uses
    // that instead.
    val color = textColor()?.getColor() ?: fontColor
    // LEFT lands in the else branch. TextAlign.Left and Right are absolute, so they do not flip in
    // right-to-left layouts.
    val textAlign =
        when (contentAlignment) {
            ContentAlignment.CENTER -> TextAlign.Center
            ContentAlignment.RIGHT -> TextAlign.Right
            else -> TextAlign.Left
        }
    // Column headers and body cells are bold, row headers medium, and blank, title and footer
    // cells regular. getRegular takes the colour as an argument where the other two receive it
    // through copy. Any other CellModel subtype throws NoWhenBranchMatchedException.
    return when (this) {
        is ColumnHeaderCell, is BodyCell -> zdTextStyle.getBold(fontSize).copy(color = color, textAlign = textAlign)
        is Blank, is TitleCell, is FooterCell -> zdTextStyle.getRegular(fontSize, color).copy(textAlign = textAlign)
        is RowHeaderCell -> zdTextStyle.getMedium(fontSize).copy(color = color, textAlign = textAlign)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Maps a header's field type to its type icon drawable. AUTO returns null so that no icon is
 * drawn, while NONE reuses the plain-text icon.
 */
private fun getTypeIcon(header: ColumnHeaderCell): Int? {
    return when (header.fieldType) {
        FieldType.AUTO -> null
        FieldType.PLAIN -> R.drawable.zd_table_plain_text_light
        FieldType.DATE -> R.drawable.zd_table_date_light
        FieldType.CURRENCY -> R.drawable.zd_table_currency_light
        FieldType.POSITIVE_NUMBER -> R.drawable.zd_table_positive_number_light
        FieldType.DECIMAL_NUMBER -> R.drawable.zd_table_decimal_number_light
        FieldType.BOOLEAN -> R.drawable.zd_table_decision_box_light
        FieldType.PERCENT -> R.drawable.zd_table_percentage_light
        FieldType.NUMBER -> R.drawable.zd_table_number_light
        FieldType.MULTI_LINE -> R.drawable.zd_table_multiline_text_light
        FieldType.EMAIL -> R.drawable.zd_table_e_mail_light
        FieldType.URL -> R.drawable.zd_table_url_light
        FieldType.GEO -> R.drawable.zd_table_geo_location_light
        FieldType.NONE -> R.drawable.zd_table_plain_text_light
    }
}
