/*
 * Maps a list position to its item's key; a position outside items throws from the list lookup.
 */
package com.zoho.dashboards.components

import kotlin.jvm.internal.Lambda

class ItemKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) : Lambda<Any>(1), (Int) -> Any {
    override fun invoke(position: Int): Any {
        return key.invoke(items[position])
    }
}
