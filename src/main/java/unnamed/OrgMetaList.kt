/*
 * Holds an untyped list of entries and prints it in toString.
 */
package unnamed

public data class OrgMetaList(
  public val orgMeta: List<Any>
) {
  override fun toString(): String {
    return "OrgMetaList(orgMeta=$orgMeta)"
  }
}
