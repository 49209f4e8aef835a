package unnamed

/**
 * The data-label notes ChartBuilder puts on an insight chart (ChartLayout.plotLinePaints): the notes ([labels]) and,
 * by a note's series name, the style each is drawn with ([styles]).
 */
class PlotLinePaints(@JvmField val labels: ArrayList<PlotLineLabel>) {
    @JvmField val styles: LinkedHashMap<String, Any> = LinkedHashMap()
}
