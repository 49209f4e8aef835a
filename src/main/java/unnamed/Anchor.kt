package unnamed

import com.zoho.charts.plot.utils.MPPointD

/** A point in value space with double coordinates; the charts' own MPPointD under the name its callers use. */
typealias Anchor = MPPointD
