/*
 * Singleton two-argument function returning the larger Int, so (3, 7) gives 7.
 */
package unnamed

import kotlin.math.max

object IntMaxFunction:(Int,Int)->Int{
    override fun invoke(p1: Int, p2: Int): Int {
        return max(p1,p2)
    }
}
