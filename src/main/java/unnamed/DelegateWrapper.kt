/*
 * Forwards style lookup and string handling to a delegate chosen by kind: 0 casts it to
 * DirectConnection and any other value casts it to SharedConnection, so a mismatched delegate
 * throws ClassCastException.
 */
package unnamed

class DelegateWrapper(private val delegate: Any, private val kind: Int) : HasStyle, SuspendingStringHandler {
    override fun getStyle(): SqlDatabase {
        return when (this.kind) {
            0 -> (this.delegate as DirectConnection).database
            else -> (this.delegate as SharedConnection).database
        }
    }

    override suspend fun handle(value: String, callback: (Any?) -> Any?): Any? {
        when (this.kind) {
            0 -> return (this.delegate as DirectConnection).handle(value, callback)
            else -> return (this.delegate as SharedConnection).handle(value, callback)
        }
    }
}
