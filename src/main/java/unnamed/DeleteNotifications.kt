/*
 * Holds the list of notification strings that a delete action carries.
 */
package unnamed

public data class DeleteNotifications(
    val notifications: List<String>
) : AbstractProvider(), ProcessAction
