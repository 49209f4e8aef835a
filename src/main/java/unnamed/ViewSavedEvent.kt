/*
 * Event naming a saved view. Two events are equal only when viewName matches, and hashCode uses
 * viewName alone so it agrees with equals.
 */
package unnamed

class ViewSavedEvent(
    val viewName: String
) : ZDAskZiaAlertEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewSavedEvent) return false

        if (viewName != other.viewName) return false

        return true
    }

    override fun hashCode(): Int {
        return viewName.hashCode()
    }

    override fun toString(): String {
        return "ViewSavedSuccessfully(viewName=$viewName)"
    }
}
