/*
 * Function object that returns its String argument as is, since String.toString returns the same
 * string.
 */
package unnamed

object StringToStringReference : (String) -> String {
    override fun invoke(p1: String): String = p1.toString()
}
