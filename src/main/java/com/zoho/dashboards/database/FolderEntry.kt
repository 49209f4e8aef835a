/*
 * Holds a folder's id, wid and last access time, which defaults to zero.
 */
package com.zoho.dashboards.database

data class FolderEntry(
    var id: Long, var wid : Long,  var lastAccessTime : Long = 0,
)
