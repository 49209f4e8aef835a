package unnamed

import com.zoho.zdcore.zdtable.modal.ZDCommonTable

/** The kind of table a view is ([ZDCommonTable.Type]), under the name these callers use. */
typealias ImportStatus = ZDCommonTable.Type
