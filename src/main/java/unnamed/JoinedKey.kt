/*
 * Pairs two nullable values into one key with value equality.
 */
package unnamed

data class JoinedKey(val left: Any?, val right: Any?)
