package unnamed

/**
 * A function(offset, key) that finds the [RichTextSegment] whose click action has the given key
 * and calls [callback] with that action's payload and the offset.
 *
 * [mode] 0 and 2 look up [SectionModel.primary]; any other mode looks up [SectionModel.secondary].
 */
class ItemLookupAction(
    private val state: SectionModel,
    private val callback: (Any?, TextOffset) -> Unit,
    private val mode: Int
) : (TextOffset, String) -> Unit {
    override operator fun invoke(offset: TextOffset, key: String) {
        // The optional chains make a null annotated text or a missing span list count as no match.
        val annotatedText = if (mode == 0 || mode == 2) state.primary else state.secondary
        // Only the first span whose click action key equals the given key is used; with no match
        // the callback is never called.
        val clickAction = annotatedText?.spans?.firstOrNull {
            (it as? RichTextSegment)?.clickAction?.key == key
        }.let { (it as? RichTextSegment)?.clickAction }

        if (clickAction != null) {
            callback(clickAction.payload, offset)
        }
    }
}
