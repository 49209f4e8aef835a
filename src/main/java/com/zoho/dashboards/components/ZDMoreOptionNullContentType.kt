/*
 * A content type function that returns null for every item.
 */
package com.zoho.dashboards.components

object ZDMoreOptionNullContentType : (Any?) -> Any? {
    override operator fun invoke(item: Any?) = null
}
