package com.zoho.dashboards.zdfeature.home.ui

import unnamed.ItemRef

/**
 * Gives no value for any item.
 */
internal val ZDHomeItemListNullMapper: (ItemRef) -> Nothing? = { null }
