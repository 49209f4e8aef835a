package unnamed

import com.zoho.zdcore.zdtable.modal.ZDPivotModal

/**
 * Where a pivot subtotal or grand total row/column is placed, or hidden (zdcore's SubTotalConfig.Position: HIDE,
 * BOTTOM, TOP, LEFT, RIGHT), under the name these callers use: TableTotals builds the Row/Column entries with it
 * and the show/hide selection views draw and return it.
 */
typealias PositionOption = ZDPivotModal.SubTotalConfig.Position

/** A hidden position is fixed: it stays hidden whatever the axes hold (PivotStructDetail.resolveVisibility). */
fun PositionOption.isFixed(): Boolean = isHidden
