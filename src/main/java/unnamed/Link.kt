/*
 * Pairs display text with its URL.
 */
package unnamed

data class Link(
  val text: String,
  val url: String
): Element2()
