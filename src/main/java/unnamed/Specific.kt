/*
 * An OrgScope case that carries one specific Organization as its data.
 */
package unnamed

data class Specific(val org: Organization) : OrgScope
