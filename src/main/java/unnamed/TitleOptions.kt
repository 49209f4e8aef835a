package unnamed

/** A chart title's (or subtitle's) text style and margins, as ChartConfigParser.parseTitle reads them. */
class TitleOptions {
    @JvmField var text: String? = null
    @JvmField val textStyle: ChartTextStyle = ChartTextStyle()
    @JvmField val margins: ChartMargins = ChartMargins()
}
