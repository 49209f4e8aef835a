package unnamed

import com.zoho.charts.plot.plotdata.SankeyPlotOption

/**
 * The series options of a sankey chart (ChartLayout.options[SANKEY]): the link-size column (-1 = none), the
 * nodes' padding, width and opacity, the links' opacity and padding, and how nodes are aligned.
 */
class SankeySeries : AbstractStyleState() {
    @JvmField var zColumnIndex: Int = -1
    @JvmField var nodePadding: Int = 0
    @JvmField var nodeWidth: Int = 0
    @JvmField var nodeMinWidth: Int = 0
    @JvmField var nodeOpacity: Double = 1.0
    @JvmField var linkOpacity: Double = 1.0
    @JvmField var linkPadding: Float = 0f
    @JvmField var align: SankeyAlign = SankeyAlign.JUSTIFY
}

/** How sankey nodes are placed across the columns (the chart library's enum). */
typealias SankeyAlign = SankeyPlotOption.NodeAlignOption
