package com.zoho.dashboards.dataModals

import java.math.BigDecimal

/**
 * @suppress
 */
class BulletData {
    var bulletMaxRange: BigDecimal? = null
    var BulletWithTarget: Boolean = false
    var BulletValue: BigDecimal? = null
    var BulletTarget: BigDecimal? = null
    var BulletRanges: ArrayList<BigDecimal>? = null
    /**
     * Nullable, but starts at 0 rather than null.
     */
    var BulletType:Int? = 0
}
