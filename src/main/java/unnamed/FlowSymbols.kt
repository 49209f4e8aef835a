package unnamed

/**
 * The sentinels the flow operators here pass through channels and refs: [NULL] stands for a null
 * value (a channel or an unset ref can't carry null itself), [DONE] marks an upstream that has
 * finished. Compared by identity only.
 */
object FlowSymbols {
    @JvmField
    val NULL: Any = Symbol("NULL")

    @JvmField
    val DONE: Any = Symbol("DONE")

    private class Symbol(val name: String) {
        override fun toString(): String = "<$name>"
    }
}
