/*
 * Holds a user's permission flags for one view, each false by default. Gson fills it from the
 * server's permissions object, and fields absent from that JSON keep false. It is Serializable, so
 * it can go through Java serialization.
 */
package com.zoho.dashboards.common

import java.io.Serializable

class PermissionDetails : Serializable {
    var read: Boolean = false
    var updateRow: Boolean = false
    var addRow: Boolean = false
    var deleteAllRow: Boolean = false
    var deleteRow: Boolean = false
    var discussion: Boolean = false
    var export: Boolean = false
    var importAppend: Boolean = false
    var importAppendOrUpdate: Boolean = false
    var importDeleteAllAdd: Boolean = false
    var importDeleteUpdateAdd: Boolean = false
    var share: Boolean = false
    var insight: Boolean = false
    var vud: Boolean = false
    var drillDown: Boolean = false
}
