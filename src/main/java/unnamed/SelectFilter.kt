/*
 * A filter variant wrapping one FilterExpression; equality compares only that expression.
 */
package unnamed

data class SelectFilter(
    val filter: FilterExpression
): FilterBase()
