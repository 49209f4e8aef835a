/*
 * Holds a bullet chart's value, target, ranges, maximum and type; every field is mutable, and all
 * except bulletWithTarget are nullable.
 */
package com.zoho.dashboards.dataModals

import java.math.BigDecimal

/**
 * @suppress
 */
class BulletData {
    var bulletMaxRange: BigDecimal? = null
    var bulletWithTarget: Boolean = false
    var bulletValue: BigDecimal? = null
    var bulletTarget: BigDecimal? = null
    var bulletRanges: ArrayList<BigDecimal>? = null
    var bulletType:Int? = 0
}
