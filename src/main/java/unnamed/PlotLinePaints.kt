package unnamed

/**
 * A chart's notes (ChartLayout.plotLinePaints): those of the chart JSON as ChartConfigParser reads them, or the data-label
 * notes ChartBuilder puts on an insight chart. It holds the notes ([labels]) and, by a note's series name, the style each
 * is drawn with ([styles]).
 */
class PlotLinePaints(@JvmField val labels: ArrayList<PlotLineLabel>) {
    @JvmField val styles: LinkedHashMap<String, Any> = LinkedHashMap()
}
