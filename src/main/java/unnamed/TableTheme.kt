/*
 * Supplies table cell colours and sizes through PivotRenderer, using a zdcore table style model
 * and a dark-mode flag. When the model has both theme colours and style groups, styleOf and
 * borderColor go through them via ReportFilterHelper. Otherwise they use fallback colours that
 * init derives once from the layout background and the dark flag, pulling the header's luminance
 * into a band around the cell background's luminance. resolveCellStyle then layers, in order, the
 * per-type style, the alternating-row style, per-cell colours and any matching row override.
 */
package unnamed

import unnamed.CellType as CellStyle
import com.zoho.zdcore.zdtable.table.ZDTableState.Cell.BorderType as BorderKind
import kotlin.math.roundToInt
import com.zoho.zdcore.zdcommon.libs.ZDColor

class TableTheme(
    private val document: DashboardCardTheme?,
    styles: TableModal,
    isDark: Boolean,
) : PivotRenderer {

    // zdcore's table model (SheetSectionBuilder hands it): its theme colours per style key (background 0, font 1,
    // border = entry 0, as ZDCommonTableThemeProviderDefault reads them), its style groups and its theme font size.
    val styleMap: Map<String, CellStyle2> =
        styles.themeColorsForCell.mapValues { CellStyle2(backgroundColor = it.value.bgColor, borderColor = it.value.border, textColor = it.value.fontColor) }
    /**
     * Each group's entries become CellStyle constants by name via valueOf, which throws
     * IllegalArgumentException if a name has no matching constant.
     */
    val sections: MutableList<CellProps> = styles.themeMapIndex.map { group -> group.map { CellStyle.valueOf(it.name) } }.toMutableList()
    val layout: TableLayout = TableLayout(styles.themeProp.zrThemeFontSize)
    // zdcore's table model carries no conditional formats (only its pivot model has condFormat), so no row overrides.
    private val rowOverrides: ConditionalFormats? = null
    /**
     * This flag selects the lookup path below: if either the colour map or the style groups is
     * empty, styleOf and borderColor fall back to the colours computed in init.
     */
    private val hasStyles = styleMap.isNotEmpty() && sections.isNotEmpty()

    private val white = ZDColor.WHITE
    private val black = ZDColor.BLACK
    /**
     * These are placeholders only: init overwrites headerColor, footerColor, textColor,
     * borderFallback and gridColor before construction ends.
     */
    private var headerColor = white
    private var footerColor = black
    private var textColor = black
    private var borderFallback = black
    var gridColor = black

    init {
        // This is the cell background used as the base for text decisions: #202020 in dark mode,
        // or black if that fails to parse, and white otherwise.
        val defaultBg = if (isDark) ColorParser.parseOr("#202020", black) else white
        val bg: ZDColor
        // The elvis covers both a missing layout colour and one ColorParser cannot parse, so
        // either case yields #E2E2E2, or white if that fails.
        val layoutBg = layout.backgroundColor?.let { ColorParser.parse(it) } ?: ColorParser.parseOr("#E2E2E2", white)

        // Extract background from metadata or layout
        // The card theme (DashboardCardTheme) carries no table cell format, so there is none to read here.
        val meta: TableCellFormat? = null
        var baseColor: ZDColor? = null
        val accentColor: ZDColor? = meta?.accentColor?.let { ColorParser.parse(it) }
        var headerGradStart: ZDColor? = null
        var headerGradEnd: ZDColor? = null

        if (meta != null) {
            val mt = meta
            if (mt.gradientType == "gradient") {
                headerGradStart = mt.gradientStart?.let { ColorParser.parse(it) }
                headerGradEnd = mt.gradientEnd?.let { ColorParser.parse(it) }
            } else {
                baseColor = mt.bgColor?.let { ColorParser.parse(it) }
            }
        }

        // Derive bg color
        val parsedBg = meta?.bgColor?.let { ColorParser.parse(it) }
        var headerBgText: ZDColor? = null

        // A non-white cell background gives a shaded header candidate, with shade amount 30 for a
        // light background and 98 for a dark one.
        if (parsedBg != null && parsedBg != white && parsedBg != white) {
            val dark2 = parsedBg.isDark()
            var deltaL = 30.0
            if (dark2) {
                deltaL = 98.0
            }
            headerBgText = ColorUtils.shadeColor(parsedBg, deltaL, false)
        }

        // Header background
        val sectionBg = meta?.headerBackground
        // Header background precedence is the explicit header colour (layoutBg if it cannot be
        // parsed), then the shaded candidate, then layoutBg.
        if (sectionBg != null) {
            bg = ColorParser.parse(sectionBg) ?: layoutBg
        } else if (headerBgText != null) {
            bg = headerBgText
        } else {
            bg = layoutBg
        }

        // Number format
        if (meta != null) NumberParser.parse(meta.numberFormat)

        // Move the header luminance into a band around the cell background luminance
        var text = (baseColor ?: defaultBg).toHexString()
        var header = bg.toHexString()

        // In night mode, or when the background hex contains ffffff, the header luminance is left
        // unchanged and a # is only prefixed when the hex is not 7 characters long.
        if (meta?.nightModeFlag == "true") {
            if (header.length != 7) header = "#$header"
        } else {
            var darkText = text.lowercase()
            var hasWhite = StringUtils2.contains(darkText, "ffffff", false)
            if (hasWhite) {
                if (header.length != 7) header = "#$header"
            } else {
                // Otherwise the header's HSL luminance is pulled toward the background's; if
                // either colour fails to parse, header stays unchanged.
                val headerHsl = ColorParser.parse(header)?.let { com.zoho.zdcore.zdcommon.libs.ZDColorUtil.colorToHSL(it) }
                if (headerHsl != null) {
                    val textHsl = ColorParser.parse(text)?.let { com.zoho.zdcore.zdcommon.libs.ZDColorUtil.colorToHSL(it) }
                    if (textHsl != null) {
                        val headerHsl2 = ColorParser.parse(header)?.let { com.zoho.zdcore.zdcommon.libs.ZDColorUtil.colorToHSL(it) }
                        val luminance = if (headerHsl2 != null) {
                            val textHsl2 = ColorParser.parse(text)?.let { com.zoho.zdcore.zdcommon.libs.ZDColorUtil.colorToHSL(it) }
                            if (textHsl2 != null) {
                                var headerLum = headerHsl2.luminance
                                var upper = textHsl2.luminance
                                // The band is 20 wide around a dark background's luminance and 50
                                // around a light one; it narrows to 10 when the background is dark
                                // and the header is grey.
                                val band = if (ColorParser.parse(text)?.isDark() == true) 20 else 50
                                val headerRgb = ColorParser.parse(header)
                                val channels = headerRgb?.let { intArrayOf(it.red, it.green, it.blue) }
                                // true unless every channel lies within 9 of the channel average
                                val notGray = channels?.let { arr ->
                                    val avg = (arr[0] + arr[1] + arr[2]) / 3
                                    arr.toList().all { val d = it - avg; d >= -9 && d <= 9 }
                                } != true
                                val textRgb = ColorParser.parse(text)
                                val width =
                                    if (textRgb?.isDark() == true && !notGray) 10 else band
                                val d = width.toDouble()
                                val half = d / 2.0
                                // Places a band of width d around upper, the background luminance,
                                // and keeps it in range: luminance 30 with d 20 gives 20 to 40,
                                // luminance 4 gives 4 to 24 because 4 - 10 falls below 0, and a
                                // start at or above 100 places the band just below the luminance.
                                val lowerStart = upper - half
                                val lower: Double
                                if (lowerStart < 0.0) {
                                    lower = upper
                                    upper += d
                                } else if (lowerStart >= 100.0) {
                                    lower = upper - d
                                } else {
                                    lower = lowerStart
                                    upper += half
                                }
                                // Clamps the header luminance to the nearer band end: with a band
                                // of 20 to 40, a header at 60 becomes 40 and one at 10 becomes 20,
                                // while values inside the band stay as they are.
                                if (!(headerLum <= upper && headerLum >= lower)) {
                                    headerLum = if (headerLum >= upper) upper else lower
                                }
                                headerLum
                            } else {
                                50.0
                            }
                        } else {
                            50.0
                        }
                        // Rebuilds the header with its own hue, saturation and opacity but the
                        // clamped luminance.
                        val hslColor = headerHsl.copy(luminance = luminance)
                        header = com.zoho.zdcore.zdcommon.libs.ZDColorUtil.hslToColor(
                            hslColor.hue,
                            hslColor.saturation,
                            hslColor.luminance,
                            hslColor.opacity
                        ).toHexString()
                    }
                }
            }
        }

        // begin is the final header colour, falling back to bg if the adjusted hex does not parse;
        // every remaining colour is derived from it.
        val begin = ColorParser.parse(header) ?: bg

        // When present, the accent colour replaces the shaded header as the colour that the text
        // colour is chosen against.
        val begin2 = if (accentColor != null) accentColor else ColorUtils.shadeColor(begin, 30.0, false)

        textColor = com.zoho.zdcore.zdcommon.libs.ZDColorUtil.getSuitableFontColor(
            begin2.toHexString(),
            text,
            true,
            false
        )

        // Outside night mode, a dark cell background shades the border fallback from the header by
        // +10; otherwise the shade is -10.
        val textDark = meta?.nightModeFlag != "true" &&
                text.isNotEmpty() &&
                ColorParser.parse(text)?.isDark() == true

        val insets = if (textDark) 10 else -10
        borderFallback = ColorUtils.shadeColor(begin, insets.toDouble(), false)

        headerColor = begin

        // styleOf uses this colour as header text in the fallback path: a shade of 30 from the
        // header, or, with an accent, getSuitableFontColor given the accent and header hexes.
        footerColor = if (accentColor == null) ColorUtils.shadeColor(
            begin,
            30.0,
            false
        ) else com.zoho.zdcore.zdcommon.libs.ZDColorUtil.getSuitableFontColor(
            accentColor.toHexString(),
            begin.toHexString(),
            true,
            false
        )

        // When the background hex contains ffffff, the grid is a lightness shift of the header
        // bounded by 75 and 85; otherwise it is getSuitableFontColor with the header hex as both
        // colours.
        gridColor =
            if (StringUtils2.indexOf(text, "ffffff", 0, false) > -1) {
                ColorFactory2.shiftLightnessWithin(begin, 30.0, false, true, 75.0, 85.0)
            } else {
                com.zoho.zdcore.zdcommon.libs.ZDColorUtil.getSuitableFontColor(
                    begin.toHexString(),
                    begin.toHexString(),
                    false,
                    false
                )
            }
    }

    override fun styles(): Map<String, CellStyle2> = styleMap

    override fun cellProps(): MutableList<CellProps> = sections

    override fun tableLayout(): TableLayout = layout

    override fun styleFor(s: String): CellStyle2? = styleMap[s]

    /**
     * With styles present the lookup is delegated entirely; otherwise column headers get the
     * header background with footerColor text, and every other type gets only textColor, so this
     * path never returns null.
     */
    override fun styleOf(ba: CellStyle): CellStyle2? {
        return when {
            hasStyles -> ReportFilterHelper.resolveEnumValue(this, ba)
            ba == CellStyle.colHeadL || ba == CellStyle.colHeadR ->
                CellStyle2(backgroundColor = headerColor, textColor = footerColor)
            else -> CellStyle2(textColor = textColor)
        }
    }

    override fun borderColor(): ZDColor? {
        return if (hasStyles) {
            // Takes the border colour from the border style when styles are present, else uses the
            // shade computed in init.
            styleOf(CellStyle.border)?.borderColor
        } else {
            borderFallback
        }
    }

    /**
     * Scales a base of 26 by getLineHeight: a factor of 1.5 gives 39, and 1.02 gives 26.52, which
     * rounds to 27.
     */
    override fun scaledCellHeight(): Int = (getLineHeight() * 26.0f).roundToInt()

    override fun indentSize(): Int = ReportFilterHelper.getIndentSize(this)

    fun getLineHeight(): Float = ReportFilterHelper.getScaleFactor(this)

    /**
     * The first two CellEdges flags are total == 0 and index == 0. Kind A sets the third, D and E
     * set the fourth, C and F set both, and B clears all four. Any other kind is reported and
     * returns null.
     */
    fun createEdges(kind: BorderKind, index: Int, total: Int): CellEdges? {
        val rowIndex = index == 0
        val isLast = total == 0

        return when (kind) {
            BorderKind.A -> CellEdges(isLast, rowIndex, true, false)
            BorderKind.B -> CellEdges(false, false, false, false)
            BorderKind.C, BorderKind.F -> CellEdges(isLast, rowIndex, true, true)
            BorderKind.D, BorderKind.E -> CellEdges(isLast, rowIndex, false, true)
            else -> null.also { ErrorReporter2.unexpectedBranch() }
        }
    }

    fun resolveCellStyle(cell: CellModel, index: Int): CellStyle2? {
        // Only title, body and footer cells carry cellInfo; blanks and headers proceed without
        // per-cell colours, and any other cell type is reported and yields null.
        val cd = when (cell) {
            is TitleCell -> cell.cellInfo
            is BodyCell -> cell.cellInfo
            is FooterCell -> cell.cellInfo
            is Blank, is ColumnHeaderCell, is RowHeaderCell -> null
            else -> {
                ErrorReporter2.unexpectedBranch()
                return null
            }
        }

        // Row and column headers return the colHeadR style directly, skipping the alternating-row
        // and per-cell steps; blanks are styled as data cells.
        val ba = when (cell) {
            is Blank -> CellStyle.dataCell
            is ColumnHeaderCell, is RowHeaderCell -> return styleOf(CellStyle.colHeadR)
            else -> cell.cellType
        }

        var sf = styleOf(ba)
        // On odd indices the alter1 style replaces the type style whenever it resolves, so index 3
        // uses alter1 while index 4 keeps the type style; in the fallback path alter1 always
        // resolves.
        val alter = styleOf(CellStyle.alter1)
        if (alter != null && index % 2 != 0) sf = alter

        // Cell-level colours take precedence over the style's whenever they are present and parse.
        var bg = cd?.bgCol?.let { ColorParser.parse(it) } ?: sf?.backgroundColor
        var fg = cd?.fontCol?.let { ColorParser.parse(it) } ?: sf?.textColor

        val fr = rowOverrides?.formatRows
        // A row override matches on fid, and its background and font colours each replace the
        // current ones only if they parse.
        val so = fr?.firstOrNull { it.fid == cd?.fid }
        if (so != null) {
            bg = so.bgCol?.let { ColorParser.parse(it) } ?: bg
            fg = ColorParser.parse(so.fontCol) ?: fg
        }
        // Returns null when no base style resolved, even if the cell carries its own colours.
        return sf?.copy(backgroundColor = bg, textColor = fg)
    }
}
