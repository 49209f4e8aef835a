/*
 * Turns a list index into key(items[index]); indexes outside items throw.
 */
package com.zoho.dashboards.components

class ZDMoreOptionKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
