/*
 * Describes one view listed with a comment share by name, id and type.
 */
package unnamed

data class ZDCommentShareViewItem(
    val viewName: String,
    val viewId: String,
    val viewType: String
)
