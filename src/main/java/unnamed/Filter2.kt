/*
 * Chart action wrapping one state holder, printed under the name Filter.
 */
package unnamed

data class Filter2(
    val action: BaseStateHolder
): ChartAction() {
    override fun toString(): String = "Filter(action=$action)"
}
