package unnamed

import kotlinx.serialization.Serializable

/**
 * A person the Ask Zia contact list offers: display [name], account [id] and user id ([zuid]).
 * Each field may be missing from the input and is then empty.
 */
@Serializable
data class Contact(
    val name: String = "",
    val id: String = "",
    val zuid: String = "",
)
