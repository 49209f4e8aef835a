package unnamed

/** What the Ask Zia results screen does with the result picked in its action bar. */
interface AskZiaActions {
    /** Opens [result]. */
    fun openResult(result: Any?)

    /** Saves [result]; [isCompleted] tells whether the query has finished. */
    fun saveResult(result: Any?, isCompleted: Boolean)
}
