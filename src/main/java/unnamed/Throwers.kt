package unnamed

/**
 * The throws that compiled coroutine and `when` code shares: a coroutine resumed in a state it
 * never set, a failed check, and a `when` over a sealed type that met none of its branches.
 */
object Throwers {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
}
