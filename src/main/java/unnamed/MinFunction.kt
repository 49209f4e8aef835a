/*
 * Function2 returning the smaller of two Ints, with one shared instance in the companion.
 */
package unnamed

import kotlin.jvm.functions.Function2

internal class MinFunction: Function2<Int, Int, Int> {
    override fun invoke(p1: Int, p2: Int): Int = minOf(p1, p2)
    companion object {
        val instance = MinFunction()
    }
}
