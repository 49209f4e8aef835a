/*
 * Key function that ignores its argument and always returns null.
 */
package com.zoho.dashboards.components

internal object YearGridNullKey : (Any?) -> Nothing? {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
