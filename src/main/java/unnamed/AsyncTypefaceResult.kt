/*
 * Wraps one nullable result so that equality, hashing and the string form depend only on that
 * value. Two instances that both hold null are equal and hash to 0.
 */
package unnamed

public class AsyncTypefaceResult(result: Any?) {
    private val result: Any? = result

    override fun equals(other: Any?): Boolean {
        if (other !is AsyncTypefaceResult) {
            return false
        }
        return result == other.result
    }

    override fun hashCode(): Int {
        return result?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AsyncTypefaceResult(result=$result)"
    }
}
