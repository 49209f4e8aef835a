package unnamed

import com.zoho.zdcore.chart.dataModel.ZDWidgetTextAlignment

/** A text card's text alignment (Right, Left, Center): zdcore's ZDWidgetTextAlignment under the name its callers use. */
typealias Align = ZDWidgetTextAlignment
