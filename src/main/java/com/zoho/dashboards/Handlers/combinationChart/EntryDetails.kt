/*
 * Carries an entry, optional shapes and the tapOnEntry flag; that flag makes a tap select the
 * entry alone rather than every entry at its x.
 */
package com.zoho.dashboards.Handlers.combinationChart

import com.zoho.charts.model.data.Entry
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.IShape

class EntryDetails {
    var iShape: IShape? = null
    var barShape: BarShape? = null
    var dataPathShape: DataPathShape? = null
    var entry: Entry? = null
    var tapOnEntry: Boolean = false
}
