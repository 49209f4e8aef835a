package com.zoho.dashboards.zdfeature.home.ui

import unnamed.ApiResult
import unnamed.ApiUnit
import unnamed.ErrorResult
import unnamed.ItemRef
import unnamed.SuccessResult

/**
 * Returns the item list from a successful or error-with-cache [ApiResult].
 * `ApiUnit` maps to [emptyList].
 */
internal fun ApiResult.itemsOrCached(): List<ItemRef> = when (this) {
    is ApiUnit -> emptyList()
    is SuccessResult -> data.asItemList()
    is ErrorResult -> cachedData.asItemList()
}

/**
 * Narrows a cached error payload to a full item list only when every element is [ItemRef].
 * A mixed list or a non-list payload yields an empty list.
 */
private fun Any?.asItemList(): List<ItemRef> =
    (this as? List<*>)?.map { it as? ItemRef ?: return emptyList() }.orEmpty()
