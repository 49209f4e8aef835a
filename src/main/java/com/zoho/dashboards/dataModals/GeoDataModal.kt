/*
 * Holds a chart's geo settings and builds dependencyFiles from a raw map value. Each qualifying
 * file is prefixed with filePathURI and counted in fileCount.
 */
package com.zoho.dashboards.dataModals

import java.io.Serializable

class GeoDataModal: Serializable {

    var geoRole: Int? = null
    var filePathURI: String? = null
    var isClientGeocode: Boolean? = null
    var isImgMapChart: Boolean? = null
    var isGeoChart: Boolean? = null

    var geoJsonArr: ArrayList<Any>? = null
    var depJsonFiles: Any? = null
    var unknownLocDet: GeoUnknownDetailsModal? = null

    var dependencyFiles: ArrayList<DependencyFiles> = ArrayList()
    var fileCount = 0

    val SpatialDataProps: Map<String, Long> = emptyMap()

    val isUrl: Boolean
        get() {
            // True whenever filePathURI is non-null; its content is not checked.
            return filePathURI != null
        }

    fun getCoordinate(index: Int): Coordinate? {
        // Each entry must be a two-element [longitude, latitude] list, so [77.5, 12.9] gives
        // latitude 12.9. Values parse through toString, so numbers and numeric strings both work;
        // any other shape or index gives null.
        val arr = geoJsonArr?.getOrNull(index); if (arr is ArrayList<*>) {
            val latitude = if (arr.size == 2) arr.getOrNull(1)?.toString()?.toDoubleOrNull() else null
            val longitude = if (arr.size == 2) arr.getOrNull(0)?.toString()?.toDoubleOrNull() else null
            if (latitude != null && longitude != null) {
                return Coordinate(latitude, longitude)
            } else return null
        }
        return null
    }

    fun prepareData(value: Any?) {
        dependencyFiles = ArrayList()

        (value as? Map<String, Any?>)?.let {
            // A null filePathURI leaves paths unprefixed.
            val key = filePathURI ?: ""

            for (k in it.keys) {
                (it[k] as? ArrayList<Any>)?.let { list ->
                    val dfs = java.util.ArrayList<DependencyFileItem>()

                    // A flat [name, path] list yields one item, and a list of pairs yields one
                    // item per two-element pair. Pairs of other sizes are skipped.
                    if (list.firstOrNull() is String) {
                        if (list.size == 2) {
                            // With key "base/" and ["a", "x.json"], the item path becomes
                            // "base/x.json".
                            dfs.add(DependencyFileItem(list.first() as String, key + list.last()))
                            fileCount++
                        }
                    } else if (list.firstOrNull() is ArrayList<*>) {
                        for (item in list) {
                            (item as? ArrayList<*>)?.let { entry ->
                                if (entry.size == 2) {
                                    dfs.add(
                                        DependencyFileItem(
                                            entry.first() as String,
                                            key + entry.last()
                                        )
                                    )
                                    fileCount++
                                }
                            }
                        }
                    }

                    // An entry is added for every list-valued key, even when no pair qualified.
                    dependencyFiles.add(DependencyFiles(k, dfs))
                }
            }
        }

        if (SpatialDataProps.isNotEmpty()) {
            (value as? Map<String, Any?>)?.let { obj ->
                for (k in obj.keys) {
                    obj[k].toString().toLongOrNull(10)?.let {

                        var depFiles = DependencyFiles(k, arrayListOf(), it)
                        depFiles.dependencyFileItems = java.util.ArrayList()
                        depFiles.dependencyFileItems.add(DependencyFileItem(it.toString(), ""))

                        dependencyFiles.add(depFiles)
                        fileCount++
                    }

                }
            }
        }
    }

}
