/*
 * Alert event carrying a message; as a data class, events with equal messages are equal.
 */
package unnamed

data class RevokeShareFailed(val message: String) : ZDAskZiaAlertEvent() {
}
