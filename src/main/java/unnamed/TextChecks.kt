package unnamed

/** Blank and empty checks of Kotlin's text library, in the static form the callers use. */
object TextChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun isNotBlank(text: CharSequence): Boolean = text.isNotBlank()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
