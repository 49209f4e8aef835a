package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
open class BasePermission {
    var read: Boolean = false
    var export: Boolean = false
    var vud: Boolean = false
    var drillDown: Boolean = false
    var addRow: Boolean = false
    var updateRow: Boolean = false
    var deleteRow: Boolean = false
    var deleteAllRows: Boolean = false
    var importAppend: Boolean = false
    var importAddOrUpdate: Boolean = false
    var importDeleteAllAdd: Boolean = false
    var importDeleteUpdateAdd: Boolean = false
    var share: Boolean = false
    var discussion: Boolean = false
    var insight: Boolean = false
}
