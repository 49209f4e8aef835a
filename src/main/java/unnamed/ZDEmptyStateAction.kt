/*
 * Empty-state action with a label, an optional icon and a click callback. Its hash and text form
 * also include a fixed test tag.
 */
package unnamed

data class ZDEmptyStateAction(
    val label: String,
    val iconRes: Int?,
    val onClick: () -> Unit
) {

    override fun hashCode(): Int {
        var result = label.hashCode()
        // A null iconRes hashes to 0.
        result = 31 * result + iconRes.hashCode()
        // constant term in the slot of the fixed test tag
        result = 31 * result + 1125639870
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String =
        "ZDEmptyStateAction(label=$label, iconRes=$iconRes, testTag=zd_notification_pref_refresh, onClick=$onClick)"
}
