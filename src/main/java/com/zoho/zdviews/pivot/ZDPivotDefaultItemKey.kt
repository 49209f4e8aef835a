/*
 * A function object that ignores its argument and always returns null.
 */
package com.zoho.zdviews.pivot

object ZDPivotDefaultItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
