package unnamed

/**
 * A table column header cell (its column header array: title, width, sort order at index 14 ...), as the
 * pivot header cell view reads it: [TableColumnHeader], under that view's name.
 */
typealias SheetCell = TableColumnHeader
