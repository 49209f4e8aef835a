package unnamed

/**
 * One row of a share permission section: its [title], the control it shows ([option], e.g.
 * "Switch"), the permission [key] it sets and whether that permission is on ([status]).
 */
data class ShareOptionItem(
    val title: String,
    val option: String,
    val key: String,
    val status: Boolean,
)
