package unnamed

/** The two tabs of the share sheet's URL step: the shareable link and the embed code. */
enum class ShareTab {
    Link,
    Embed,
}
