package unnamed

import kotlinx.serialization.Serializable

/**
 * The label cell of one data field's line when a pivot shows its data fields as rows (zdcore's DataAsRowCell):
 * it shows the field's display name ([config]'s dispName), drawn with [style].
 */
@Serializable
data class ValueHeaderCell(
    val config: TextAxisConfig,
    val style: CellType = CellType.dL,
) : PivotCell(style, null)
