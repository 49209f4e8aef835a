package unnamed

/**
 * One group of pivot/table cell types that share a style ([PivotRenderer.cellProps]): a cell type's style key is
 * the index of the first group holding it (ReportFilterHelper.resolveEnumValue).
 */
typealias CellProps = List<CellType>
