/*
 * Turns a conversation API response into chat entries. Instance methods build a fallback error
 * entry or a picker record from the first component detail, resolving strings through the shared
 * application context. Companion helpers extract plain text and walk nested markdown blocks to
 * collect or drop follow-up question blocks.
 */
package unnamed

import unnamed.AppContextHolder.applicationContext
import unnamed.ReportAction

class ResponseMapper(
    val source: ZiaResources,
    val enabled: Boolean
) {

    /**
     * Fallback entry holding the localized unexpected-error message.
     */
    fun getDefaultText(): ChitChatEntry {
        val message = source.sorryUnexpectedErrorWhileProcessingRequest
        return ChitChatEntry(applicationContext.getString(message.resId))
    }

    /**
     * Returns null when the response, its output, the first component detail or its values are
     * missing; missing text becomes an empty string instead.
     */
    fun buildSelection(
        response: AskZiaConversationApiResponse,
        action: ReportAction,
        shareParams: AskZiaShareUserDetailsParam?
    ): ChitChatBase? {
        val shareLabel = source.viewWillShare
        val convResponse = response.convResponse ?: return null
        val component = convResponse.output ?: return null
        val details = component.componentDetails
        val detail = details.firstOrNull() ?: return null

        val text = detail.text ?: ""
        val values = detail.values ?: return null

        // Unknown component types become NONE and yield null, unless SHARE or EXPORT forces a
        // multiselect picker whatever the server sent.
        var selectionType = PickerType.entries.find { it.value == detail.componentType } ?: PickerType.NONE
        if (action == ReportAction.SHARE || action == ReportAction.EXPORT) {
            selectionType = PickerType.MULTISELECT
        }

        return when {
            selectionType == PickerType.SINGLE_SELECT -> {
                val map = OptionMapper.toMap(values)
                // Only SHARE shows the share label; EXPORT gets an empty string.
                val shareText = if (action == ReportAction.SHARE) applicationContext.getString(shareLabel.resId) else ""
                MapBackedRecord(text, map, action, shareText)
            }
            selectionType == PickerType.MULTISELECT -> {
                val map = OptionMapper.toMap(values)
                val shareText = if (action == ReportAction.SHARE) applicationContext.getString(shareLabel.resId) else ""
                MultiSelectRecord(text, map, action, shareParams, shareText)
            }
            selectionType == PickerType.TEXTVIEW -> ChitChatEntry(text)

            else -> null
        }
    }

    companion object {

        /**
         * Prefers the first component detail's text. The first chitchat entry's text is used only
         * when that is null and the action is CHITCHAT; otherwise the result is null.
         */
        fun toResult(
            response: AskZiaConversationApiResponse,
            action: ReportAction
        ): ChitChatEntry? {

            var text: String? = response.convResponse?.output?.componentDetails?.firstOrNull()?.text
            if (text == null) {
                val chitChat = response.convResponse?.chitchatEntries?.firstOrNull()
                text = if (action == ReportAction.CHITCHAT && chitChat != null) chitChat.text else null
            }
            return if (text != null) ChitChatEntry(text) else null
        }

       /**
        * Collects questions from follow-up blocks at any blockquote depth, then trims each and
        * drops empty ones, so [" a ", " "] yields ["a"].
        */
       fun flattenStrings(list: List<MarkdownBlock>): List<String> {
            val list1 = ArrayList<String>()
            for (block in list) {
                list1.addAll(
                    if (block is FollowViewBlock) {
                        block.questions as List<String>
                    } else if (block is BlockquoteBlock) {
                        flattenStrings(block.children)
                    } else {
                        emptyList()
                    }
                )
            }
            val list2 = ArrayList<String>()
            for (s in list1) {
                list2.add(s.trim())
            }
            val list3 = ArrayList<String>()
            for (item in list2) {
                if (item.length > 0) {
                    list3.add(item)
                }
            }
            return list3
        }

        /**
         * Removes follow-up blocks at every depth and rebuilds blockquotes from their filtered
         * children; an emptied blockquote is still kept.
         */
        fun stripUnsupported(list: List<MarkdownBlock>): ArrayList<MarkdownBlock> {
            val list1 = ArrayList<MarkdownBlock>()
            for (block in list) {
                var kept: MarkdownBlock? = block
                if (block is FollowViewBlock) {
                    kept = null
                } else if (block is BlockquoteBlock) {
                    kept = BlockquoteBlock(stripUnsupported(block.children))
                }

                if (kept != null) {
                    list1.add(kept)
                }
            }
            return list1
        }
    }
}
