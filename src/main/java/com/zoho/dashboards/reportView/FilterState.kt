/*
 * Holds a filter snapshot and compares two snapshots with isSame, which first requires equal
 * dataSetRemoved flags. When data sets were removed, the data set lists must be equal. Otherwise,
 * lists of the same size must be equal in order, while lists of different sizes match when the
 * longer one contains every data set of the shorter.
 */
package com.zoho.dashboards.reportView

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry

class FilterState(val dataSetRemoved: Boolean, val entries: List<Entry>, val dataSets: List<DataSet>){

    fun isSame(other: Any?): Boolean {
        if (other is FilterState && dataSetRemoved == other.dataSetRemoved) {
            if (dataSetRemoved) {
                return dataSets == other.dataSets
            } else {
                if (other.dataSets == null) {
                    return entries == other.entries
                } else if (dataSets != null) {
                    if (dataSets!!.size == other.dataSets.size) {
                        return dataSets == other.dataSets
                    } else {
                        // r is the shorter list and e the longer one, and the loop stops at the
                        // first miss. [A, B] against [A, B, C] matches, [A, D] does not, and an
                        // empty shorter list always matches.
                        val r: List<DataSet> = if (dataSets!!.size < other.dataSets.size) dataSets else other.dataSets
                        val e: List<DataSet> = if (dataSets.size < other.dataSets.size) other.dataSets else this.dataSets
                        var isSame = true
                        for (dataSet in r) {
                            isSame = e.contains(dataSet)
                            if (!isSame) {
                                break
                            }
                        }
                        return isSame
                    }
                }
            }
        }
        return false
    }

}
