package unnamed

import com.zoho.zdcore.zdtable.modal.ZDPivotModal

/** Where a pivot subtotal is shown (zdcore's SubTotalConfig.Position: HIDE, BOTTOM, TOP, LEFT, RIGHT), under the name these callers use. */
typealias CellPosition = ZDPivotModal.SubTotalConfig.Position
