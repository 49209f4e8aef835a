package unnamed

/**
 * One row of a table section (SheetSectionBuilder.buildSections): its running index across sections, its name (the row
 * number, with the section-header suffix for settings rows) and its cells in column order, the row header first when
 * headers are shown.
 */
data class SheetGridSectionRow(
    val index: Int,
    val id: String,
    val cells: List<CellModel>,
)
