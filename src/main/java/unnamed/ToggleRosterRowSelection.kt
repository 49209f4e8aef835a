/*
 * Data-class ConfigAction holding a single sharedTo string, which alone determines its equality
 * and hash.
 */
package unnamed

internal data class ToggleRosterRowSelection(
    val sharedTo: String
) : ConfigAction()
