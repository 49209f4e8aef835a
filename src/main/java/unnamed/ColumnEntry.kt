package unnamed

/** A table column's header entry (its header and field type), under the name the sheet builder uses ([ColumnHeaderCell]). */
typealias ColumnEntry = ColumnHeaderCell
