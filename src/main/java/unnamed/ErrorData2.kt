/*
 * Pairs an ErrorKind with an optional exception; toString labels it ErrorData.
 */
package unnamed

data class ErrorData2(val error: ErrorKind,val exception: Exception?) {
    override fun toString(): String = "ErrorData(error=$error, exception=$exception)"
}
