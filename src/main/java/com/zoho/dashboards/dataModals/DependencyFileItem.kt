/*
 * Tracks one dependency file by name and path, with fetch and validity flags.
 */
package com.zoho.dashboards.dataModals

class DependencyFileItem(
    val fileName: String,
    val filePath: String,
    var isFetched: Boolean = false,
    var isFetching: Boolean = false,
    var isValid: Boolean = true,
)
