package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * An Ask Zia answer card in the conversation. [objKey] is the answer's object key (the message id
 * and output index), sent as OBJKEY/objKey when the answer is fetched again or saved; [queryInfo]
 * and [responseInfo] are the query and the chart columns the answer came with.
 *
 * A card has a heading ([getTitle]), may be closed ([isClosable]) and shows its view ([getStyle]).
 */
abstract class BaseMenuModel(
    @JvmField val objKey: String?,
    @JvmField val queryInfo: Any?,
    @JvmField val responseInfo: ZDAskZiaChartViewInto?,
) : BaseItem() {

    abstract fun getTitle(): String

    abstract fun isClosable(): Boolean

    abstract fun getStyle(): ChatLink

    override fun title(): String = getTitle()

    /** True while the card is opened in a conversation of its own. */
    @JvmField val isInConversation: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the card is shown. */
    @JvmField var visible: Boolean = false

    /** The follow-up queries offered under the answer. */
    @JvmField var items: List<*> = emptyList<Any?>()

    /** Set once the answer is saved as a report; [viewMode] is the saved view's mode. */
    @JvmField var saved: Boolean = false
    @JvmField var viewMode: Any? = null

    /** The saved report's object id, and whether the card stands for that saved (linked) report. */
    @JvmField var objId: Long? = null
    @JvmField var isLinked: Boolean = false
}
