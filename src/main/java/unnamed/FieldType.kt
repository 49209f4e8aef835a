package unnamed

import com.zoho.zdcore.zdtable.modal.ZDTableCell

/** The data format of a table cell ([ZDTableCell.Type]), under the name these callers use. */
typealias FieldType = ZDTableCell.Type
