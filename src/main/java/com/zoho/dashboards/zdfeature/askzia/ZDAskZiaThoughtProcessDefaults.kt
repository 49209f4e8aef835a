/*
 * Exposes AskZiaDimens.SlotSize under one name, assigned once when this object first initializes.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.AskZiaDimens

internal object ZDAskZiaThoughtProcessDefaults {
    val TitleBalanceSlotSize = AskZiaDimens.SlotSize
}
