package unnamed

/** How a table column's cells are shown (URL, Image, Icon): the column header's [ImageSourceType]. */
typealias CellDataType = ImageSourceType
