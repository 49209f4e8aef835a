package unnamed

/** The trailing "waiting for the answer" entry of the Ask Zia conversation; dismissLastItem removes it. No text. */
class PendingEntry : ChitChatBase() {
    override val content: String = ""
}
