/*
 * Holds an optional label and action, printing them as AccessibilityAction(...).
 */
package unnamed

import kotlin.Function

data class AccessibilityActionData(
    val label: String?,
    val action: Function<*>?,
) {
    override fun toString(): String =
        "AccessibilityAction(label=$label, action=$action)"
}
