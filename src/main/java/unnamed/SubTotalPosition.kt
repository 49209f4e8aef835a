package unnamed

import com.zoho.zdcore.zdtable.modal.ZDPivotModal

/** Where a pivot table's subtotal or grand total is shown, under the name the pivot grid builder uses. */
typealias SubTotalPosition = ZDPivotModal.SubTotalConfig.Position

/** The position a sub-total config code (rs, rg, cs, cg) stands for; unknown codes hide the total. */
fun ZDPivotModal.SubTotalConfig.Position.Companion.fromName(code: Int): ZDPivotModal.SubTotalConfig.Position =
    ZDPivotModal.SubTotalConfig.Position.getValue(code)

/** True when the total is hidden. */
fun ZDPivotModal.SubTotalConfig.Position.isNone(): Boolean = isHidden
