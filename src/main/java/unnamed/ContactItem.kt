package unnamed

/**
 * A user or group that a view can be shared with, as listed by the contacts search. A recipient
 * typed by hand has only an address; [selected] marks the one picked in the suggestion list.
 */
data class ContactItem(
    val id: String = "",
    val name: String = "",
    val email: String = "",
    val imageUrl: String? = null,
    val isGroup: Boolean = false,
    val selected: Boolean = false,
)
