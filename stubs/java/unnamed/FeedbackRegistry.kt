// The analytics SDK's feedback registry (the set DialogClickHandler reads after opening the bug reporter); stand-in.
// Plain: the SDK's registered entries; nothing registers any here, so the set stays empty.
package unnamed

object FeedbackRegistry {
    @JvmField
    val entries: LinkedHashSet<Any> = LinkedHashSet()
}
