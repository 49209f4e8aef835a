/*
 * Applies one callback value to a ReportHandler, with kind choosing how: 0 reads a success flag
 * and posts a status message, 1 appends a chat message, and any other kind adopts a chat update's
 * state.
 */
package unnamed

internal class StateUpdater(val target: ReportHandler, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val m = this.target
        when (this.kind) {
            0 -> {
                val booleanValue = o as Boolean
                m.finishLoading()
                val a1 = m.args
                if (booleanValue) {
                    val h = a1.successMessage
                    val string = AppContext.applicationContext.getString(h.resId)
                    m.addMessage(StatusMessage(content = string))
                } else {
                    // A failure message is added only when the list is empty or its last entry is
                    // not a StatusMessage, so repeated failures don't stack.
                    if (m.messagesState.value.lastOrNull() as? StatusMessage == null) {
                        val i = a1.failureMessage
                        val string = AppContext.applicationContext.getString(i.resId)
                        m.addMessage(StatusMessage(content = string))
                    }
                }
            }

            1 -> {
                val message = o as ChatMessage
                m.finishLoading()
                m.addMessage(message)
            }

            else -> {
                val update = o as ChatUpdate?
                val d: ChatState = update?.snapshot?.chatState ?: m.chatState
                m.chatState = d
            }
        }
    }
}
