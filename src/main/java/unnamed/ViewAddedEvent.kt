package unnamed

/**
 * Event representing the successful addition of a view to the dashboard.
 *
 * @property viewName The name of the newly added view.
 */
class ViewAddedEvent(val viewName: String) : ZDAskZiaAlertEvent() {
   override fun toString(): String {
      return "ViewAddedToDashboardSuccessfully(viewName=" + this.viewName + ")"
   }

   override fun hashCode(): Int {
      return this.viewName.hashCode()
   }

   /**
    * Equality and hashCode use only viewName, so two events for the same view name compare equal.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is ViewAddedEvent) {
         return false
      } else {
         return this.viewName == other.viewName
      }
   }
}
