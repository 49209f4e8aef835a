package unnamed

import kotlinx.serialization.Serializable

/**
 * One token of an Ask Zia query (the eqt/peqt lists of [NlpRequest]): its text, the options (keys) it may stand for,
 * the option chosen (value), its data type, the key shared by the words split from one matched token (merged back by it), and the
 * position of the column it matched.
 */
@Serializable
data class Recipient(
    val options: List<String>? = null,
    val text: String = "",
    val value: String? = null,
    val type: Int = 0,
    val key: String? = null,
    val position: Int? = null,
)

/** The query token under the name the query cache uses. */
typealias QueryToken = Recipient
