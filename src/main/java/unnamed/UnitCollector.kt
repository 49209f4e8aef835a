/*
 * A FlowCollector3 whose mode 0 casts each value to Unit, so any other value fails; other modes
 * ignore values.
 */
package unnamed

class UnitCollector(@JvmField val mode: Int) : FlowCollector3 {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                value as Unit
            }
        }
    }

    companion object {
        val INSTANCE = UnitCollector(0)
    }
}
