package unnamed

/** Where a pie's labels sit (inside or outside the slice): the chart library's [com.zoho.charts.plot.plotdata.PiePlotOptions.ValuePosition]. */
typealias PieLabelPosition = com.zoho.charts.plot.plotdata.PiePlotOptions.ValuePosition
