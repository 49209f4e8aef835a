/*
 * Turns a per-item content-type function into one keyed by list position, by reading the item at
 * that index.
 */
package com.zoho.dashboards.components

import kotlin.jvm.internal.Lambda

class ItemContentTypeAt(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(position: Int): Any? {
        return contentType.invoke(items[position])
    }
}
