package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which icon a table column shows for its URL cells (the column header's iconDisplayOption); the
 * server sends it as "0", "1" or "2" (the table model's enum descriptor).
 */
@Serializable
@SerialName("com.zoho.zdcore.zdtable.modal.IconDisplayOption")
enum class IconDisplayOption {
    @SerialName("0")
    WebIcon,

    @SerialName("1")
    LinkIcon,

    @SerialName("2")
    OpenIcon,
}
