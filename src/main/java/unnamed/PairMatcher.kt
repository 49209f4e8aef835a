/*
 * matches compares both arguments with == against getFirst and getSecond.
 */
package unnamed

interface PairMatcher {

    fun getFirst(): Any?
    fun getSecond(): Any?

    fun matches(first: Any?, second: Any?): Boolean {
        return first == getFirst() && second == getSecond()
    }
}
