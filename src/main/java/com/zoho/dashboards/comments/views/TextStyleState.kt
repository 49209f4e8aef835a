/*
 * Holds the editing state of a rich-text comment composer and turns it into HTML for sending.
 * Text-field edits enter through updateAnnotatedString, which rebuilds the styled annotatedString
 * from the previous one. It styles newly typed text with the active formats and drops any mention
 * span whose text no longer matches a mentioned contact. Format toggles go through
 * onStyleFormatClicked, which restyles the current selection, while typing after an '@' is tracked
 * by setMentionMode until setAtMention inserts a contact. The message property converts
 * annotatedString to Android spans, renders them with Html.toHtml, rewrites the markup and inserts
 * mention spans for each contact still in userMention.
 */
package com.zoho.dashboards.comments.views

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString.Range as AnnotatedRange
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Builder as AnnotatedStringBuilder
import unnamed.AppLogger
import unnamed.ContactItem
import androidx.compose.ui.text.input.OffsetMapping
import unnamed.QueryLauncher
import androidx.compose.ui.text.SpanStyle
import unnamed.StateFactory2.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TransformedText

/**
 * Represents the state of text styling within an annotated string.
 * This class manages various text styles such as bold, italic, underline, etc.
 * It also handles user mentions and updates the annotated string accordingly.
 */
class TextStyleState() {

    private val isFocusedState = mutableStateOf(false)
    private val isBoldSelectedState = mutableStateOf(false)
    private val isUnderlineSelectedState = mutableStateOf(false)
    private val isItalicSelectedState = mutableStateOf(false)
    private val isStrikeThroughSelectedState = mutableStateOf(false)
    private val isUserMentionModeState = mutableStateOf(false)
    /**
     * -1 means no mention is being typed; otherwise it holds the index of the '@' that opened the
     * current mention, read by setMentionSearchText and setAtMention.
     */
    private val isUserMentionEnabledAtIndexState = mutableStateOf(-1)
    /**
     * The styled copy of the comment; the methods below keep its text equal to commentText's text,
     * while its spans carry the formats and mentions.
     */
    private val annotatedStringState = mutableStateOf(AnnotatedString(""))
    /**
     * The raw text field value; updateAnnotatedString reads its old text and selection to work out
     * what each new edit did.
     */
    private val commentTextState = mutableStateOf(TextFieldValue())
    /**
     * Not read or written by any method in this class; it is only exposed through
     * selectedContacts.
     */
    private val selectedContactsState = mutableStateOf(emptyList<ContactItem>())
    /**
     * Active formats built by prepareEnabledTextStyles and applied to newly typed text and to
     * inserted mentions.
     */
    private val enabledTextStylesState = mutableStateOf(emptyList<ZDComposerTextStyle>())
    private val userMentionState = mutableStateOf(emptyList<ContactItem>())
    private val userMentionSearchTextState = mutableStateOf("")

    /**
     * Indicates whether the text input is currently focused.
     */
    var isFocused: Boolean
        get() = isFocusedState.value
        set(value) {
            isFocusedState.value = value
        }

    /**
     * Indicates whether the current text style is set to be bold.
     */
    var isBoldSelected: Boolean
        get() = isBoldSelectedState.value
        set(value) {
            isBoldSelectedState.value = value
        }

    /**
     * Indicates whether the current text style is set to be italic.
     */
    var isItalicSelected: Boolean
        get() = isItalicSelectedState.value
        set(value) {
            isItalicSelectedState.value = value
        }


    var isUnderlineSelected: Boolean
        get() = isUnderlineSelectedState.value
        set(value) {
            isUnderlineSelectedState.value = value
        }

    var isStrikeThroughSelected: Boolean
        get() = isStrikeThroughSelectedState.value
        set(value) {
            isStrikeThroughSelectedState.value = value
        }

    val formattedMessage: TransformedText
        get() {
            // The identity mapping holds only while annotatedString has the same text as the
            // field; each method here that changes the text updates both together.
            val outputTransformation = OffsetMapping.Identity
            return TransformedText(annotatedString, outputTransformation)
        }

    /**
     * Indicates whether the current state is in user mention mode.
     */
    var isUserMentionMode: Boolean
        get() = isUserMentionModeState.value
        set(value) {
            isUserMentionModeState.value = value
        }

    var annotatedString: AnnotatedString
        get() = annotatedStringState.value
        set(value) {
            annotatedStringState.value = value
        }

    var commentText: TextFieldValue
        get() = commentTextState.value
        set(value) {
            commentTextState.value = value
        }

    var isUserMentionEnabledAtIndex: Int
        get() = isUserMentionEnabledAtIndexState.value
        set(value) {
            isUserMentionEnabledAtIndexState.value = value
        }

    var selectedContacts: List<ContactItem>
        get() = selectedContactsState.value
        set(value) {
            selectedContactsState.value = value
        }

    var enabledTextStyles: List<ZDComposerTextStyle>
        get() = enabledTextStylesState.value
        set(value) {
            enabledTextStylesState.value = value
        }

    var userMention: List<ContactItem>
        get() = userMentionState.value
        set(value) {
            userMentionState.value = value
        }

    var userMentionSearchText: String
        get() = userMentionSearchTextState.value
        set(value) {
            userMentionSearchTextState.value = value
        }

    /**
     * Passes word from getUpdatedAnnotatedString back to updateAnnotatedString that a broken
     * mention was cut out; it is cleared after each before-cursor and after-cursor pass so one
     * pass's result does not carry into the next.
     */
    var isUserRemoved: Boolean = false

    /**
     * Styles without a flag of their own, such as Mention, fall to the empty branch, yet the
     * active list is still rebuilt and reapplied to the current selection.
     */
    val onStyleFormatClicked: (ZDComposerTextStyle) -> Unit = { style ->
        when (style) {
            ZDComposerTextStyle.Bold -> isBoldSelected = !isBoldSelected
            ZDComposerTextStyle.UnderLine -> isUnderlineSelected = !isUnderlineSelected
            ZDComposerTextStyle.Italic -> isItalicSelected = !isItalicSelected
            ZDComposerTextStyle.StrikeThrough -> isStrikeThroughSelected = !isStrikeThroughSelected
            else -> {}
        }
        enabledTextStyles = prepareEnabledTextStyles()
        applyStyle(commentText.selection, enabledTextStyles)
    }

    /**
     * Measures the generated HTML, not the typed text, so tags and mention markup count toward the
     * limit, and each read rebuilds the whole message.
     */
    val isLimitExceeds: Boolean
        get() = message.length > 4900

    /**
     * Reads the old text and selection from commentText to tell what the edit did, so it has to
     * run before commentText is replaced by the new value.
     */
    fun updateAnnotatedString(modifiedCommentText: TextFieldValue ) {
        var resetCursor: TextRange = modifiedCommentText.selection
        val builder = AnnotatedStringBuilder()
        val previousCommentText: String = commentText.annotatedString.text
        val newCommentText: AnnotatedString = modifiedCommentText.annotatedString
        // Only the selection or composition changed, so the existing spans are reused unchanged.
        if(previousCommentText == newCommentText.text) {
            builder.append(annotatedString)
        } else {
            // Treated as a deletion when the old selection was collapsed and the text did not
            // grow; a replaced selection or any growth takes the else branch. Example: old "hi
            // @Ann x" with a mention span on "@Ann" and the cursor at 7; a backspace gives "hi @An
            // x" with the cursor at 6.
            if (commentText.selection.length <= 0 && commentText.annotatedString.text.length >= newCommentText.text.length) {
                // Cut at the new cursor, so in the example beforeCursor is "hi @An" and its
                // mention span is clipped to cover "@An".
                val beforeCursor: AnnotatedString = annotatedString.subSequence(0, modifiedCommentText.selection.min)
                var lastRangeStart = 0
                // For non-mention spans and intact mentions the helper returns an empty string, so
                // only a broken mention adds text here. In the example "@An" matches no contact,
                // so "hi " and the empty text between the span end and the cursor are appended.
                beforeCursor.spanStyles.forEach { range ->
                        if (range.start != range.end) {
                            builder.append(
                                getUpdatedAnnotatedString(
                                    range, beforeCursor, IntRange(
                                        0, range.start
                                    ), IntRange(range.end, modifiedCommentText.selection.min)
                                )
                            )
                            lastRangeStart = range.start
                    }
                }
                // When a mention before the cursor was dropped, the builder already holds the text
                // around it from getUpdatedAnnotatedString. The plain piece is therefore not
                // appended again, and the cursor moves to the start of the removed mention.
                if (!isUserRemoved) builder.append(beforeCursor)
                else resetCursor = TextRange(lastRangeStart, lastRangeStart)
                isUserRemoved = false
                // Taken from the old selection end, so the text after the deleted character keeps
                // its spans; in the example it is " x", giving "hi  x" with the cursor reset to 3.
                val afterCursor =
                    annotatedString.subSequence(commentText.selection.max, annotatedString.text.length)
                afterCursor.spanStyles.forEach { range ->
                        if (range.start != range.end) {
                            builder.append(
                                getUpdatedAnnotatedString(
                                    range,
                                    afterCursor,
                                    IntRange(0, range.start),
                                    IntRange(range.end, afterCursor.text.length)
                                )
                            )
                    }
                }
                // Likewise, a mention dropped after the cursor left the text around it in the builder.
                if (!isUserRemoved) builder.append(afterCursor)
                isUserRemoved = false
            } else {
                // text added or a selection replaced
                val beforeCursor: AnnotatedString =
                    annotatedString.subSequence(0, commentText.selection.min)
                // Measured before any broken mention is cut, and used as the start offset when
                // styling the inserted text.
                val beforeCursorStringLength = beforeCursor.text.length
                val afterCursor =
                    annotatedString.subSequence(commentText.selection.max, annotatedString.text.length)
                // The characters the edit inserted: the new text from the old selection start up
                // to the new cursor. Typing "X" at cursor 2 of "abc" gives "abXc" with the cursor
                // at 3, so this is "X".
                val selectedText: CharSequence = newCommentText.text.subSequence(commentText.selection.min, resetCursor.max)
                var lastRangeStart = 0
                beforeCursor.spanStyles.forEach { range ->
                        if (range.start != range.end) {
                            builder.append(
                                getUpdatedAnnotatedString(
                                    range,
                                    beforeCursor,
                                    IntRange(0, range.start),
                                    IntRange(range.end, commentText.selection.min)
                                )
                            )
                            lastRangeStart = range.start
                    }
                }
                // When a broken mention was removed, the cursor goes after the inserted text,
                // counted from the start of the last non-empty span seen.
                if (!isUserRemoved) builder.append(beforeCursor)
                else {
                    val last = lastRangeStart + selectedText.length
                    resetCursor =  TextRange(last, last)
                }
                isUserRemoved = false
                // Appended as plain text, so typed characters never inherit spans from their
                // neighbours; their formats come only from the loop below.
                builder.append(selectedText)

                // The inserted text gets the enabled formats; in the example, with Bold active,
                // "X" is bolded over [2, 3).
                enabledTextStyles.forEach {
                    builder.addStyle(it.spanStyle, beforeCursorStringLength, beforeCursorStringLength + selectedText.length)
                }

                afterCursor.spanStyles.forEach { range ->
                        if (range.start != range.end) {
                            builder.append(
                                getUpdatedAnnotatedString(
                                    range,
                                    afterCursor,
                                    IntRange(0, range.start),
                                    IntRange(range.end, afterCursor.text.length)
                                )
                            )
                    }
                }
                if (!isUserRemoved) builder.append(afterCursor)
                isUserRemoved = false
            }
        }
        val newAnnotatedString = builder.toAnnotatedString()
        // Runs on the rebuilt text, so userMention loses any contact whose mention was just cut
        // out.
        evaluateUserMentioned(newAnnotatedString.text)
        annotatedString = newAnnotatedString
        // The field receives the rebuilt styled text and the possibly reset cursor, which keeps
        // commentText and annotatedString in step.
        commentText = modifiedCommentText.copy(
            annotatedString = newAnnotatedString, selection = resetCursor
        )
    }

    private fun getUpdatedAnnotatedString(
        range: AnnotatedRange<SpanStyle>,
        annotatedStringWithinCursor: AnnotatedString,
        byRange: IntRange,
        rangeInside: IntRange
    ): AnnotatedString {
        val annotatedStringSB = AnnotatedStringBuilder()
        if(ZDComposerTextStyle.Mention.spanStyle == range.item) {
            val mentionedSubText = annotatedStringWithinCursor.subSequence(range.start, range.end).text
            val isUserMentionRemoved = userMention.none { contact -> "@${contact.name}" == mentionedSubText }
            if(isUserMentionRemoved) {
                isUserRemoved = byRange.first <= byRange.last || rangeInside.first <= rangeInside.last
                if(isUserRemoved) {
                    if(byRange.first <= byRange.last) annotatedStringSB.append(annotatedStringWithinCursor.subSequence(byRange.first, byRange.last))
                    if(rangeInside.first <= rangeInside.last) annotatedStringSB.append(annotatedStringWithinCursor.subSequence(rangeInside.first, rangeInside.last))
                }
            }

        }
        return annotatedStringSB.toAnnotatedString()
    }

    private fun evaluateUserMentioned(purifiedMessageToSend: String) {
        val existingUserMention = userMention.toMutableList()
        val newUserMention = mutableListOf<ContactItem>()
        existingUserMention.forEach {
            if(purifiedMessageToSend.contains("@${it.name}", false)) {
                newUserMention.add(it)
            }
        }
        userMention = newUserMention
    }

    /**
     * Builds the list in a fixed order: Bold, then Italic, then either the single combined
     * UnderLineAndStrikeThrough entry when both flags are on, or whichever of UnderLine and
     * StrikeThrough is on.
     */
    private fun prepareEnabledTextStyles(): List<ZDComposerTextStyle> {
        val selectedStyles = mutableListOf<ZDComposerTextStyle>()
        if(isBoldSelected) selectedStyles.add(
            ZDComposerTextStyle.Bold
        )
        if(isItalicSelected) selectedStyles.add(
            ZDComposerTextStyle.Italic
        )
        if(isUnderlineSelected && isStrikeThroughSelected) {
            selectedStyles.add(
                ZDComposerTextStyle.UnderLineAndStrikeThrough
            )
        } else {
            if (isUnderlineSelected) selectedStyles.add(
                ZDComposerTextStyle.UnderLine
            )
            if (isStrikeThroughSelected) selectedStyles.add(
                ZDComposerTextStyle.StrikeThrough
            )
        }
        return selectedStyles
    }

    /**
     * Replaces the selected part with its plain text and lays each style over it, so spans inside
     * the selection, mentions included, are dropped. Spans outside it are kept, clipped at the
     * selection edges. With a collapsed selection only the prefix and suffix are rebuilt, so the
     * text keeps its spans. Only annotatedString changes; commentText keeps its text and
     * selection.
     */
    private fun applyStyle(range: TextRange, styles: List<ZDComposerTextStyle>) {
        val annotatedStringBuilder = AnnotatedStringBuilder()
        annotatedStringBuilder.append(annotatedString.subSequence(0, range.min))
        val selectedString = annotatedString.subSequence(range.min, range.max).text
        if(selectedString.isNotEmpty()) {
            annotatedStringBuilder.append(selectedString)
            styles.forEach { annotatedStringBuilder.addStyle(it.spanStyle, range.min, range.max) }
        }
        annotatedStringBuilder.append(annotatedString.subSequence(range.max, annotatedString.text.length))
        annotatedString = annotatedStringBuilder.toAnnotatedString()
        // Setting the composition to the range and then to null leaves the field with no composing
        // region.
        commentText = commentText.copy(composition = range)
        commentText = commentText.copy(composition = null)
    }

    /**
     * Replaces the typed "@search" text at the cursor with the given contact and marks it as a mention.
     */
    fun setAtMention(contact: ContactItem) {
        // Does nothing unless setMentionSearchText left mention mode on, which is also when
        // isUserMentionEnabledAtIndex holds an '@' position rather than -1.
        if (!isUserMentionMode) return
        val cursorEnd = commentText.selection.end
        val mentionText = "@${contact.name} "
        val typedMention = commentText.annotatedString.subSequence(isUserMentionEnabledAtIndex, cursorEnd).text
        val mentionEnd = mentionText.length + isUserMentionEnabledAtIndex
        // Case-insensitive, so "@an" typed for contact "Ann" becomes "@Ann ". Example: text "hi
        // @an" with the '@' at 3 and the cursor at 6; mentionText has length 5, so mentionEnd is
        // 8.
        val replacedMention = typedMention.replace("@$userMentionSearchText", mentionText, true)
        val builder = AnnotatedStringBuilder()
        builder.append(annotatedString.subSequence(0, isUserMentionEnabledAtIndex))
        builder.append(replacedMention)
        builder.append(annotatedString.subSequence(cursorEnd, commentText.annotatedString.text.length))
        // The mention span stops before the trailing space, covering "@Ann" at [3, 7), the exact
        // text getUpdatedAnnotatedString later compares against; active formats also cover the
        // space.
        builder.addStyle(ZDComposerTextStyle.Mention.spanStyle, isUserMentionEnabledAtIndex, mentionEnd - 1)
        enabledTextStyles.forEach {
            builder.addStyle(it.spanStyle, isUserMentionEnabledAtIndex, mentionEnd)
        }
        annotatedString = builder.toAnnotatedString()
        commentText = commentText.copy(annotatedString = annotatedString, selection = TextRange(mentionEnd, mentionEnd))
        // Appended even if already present, so one contact can appear more than once.
        userMention = userMention + contact
        isUserMentionMode = false
    }

    /**
     * Updates mention mode and the search text from the new field value, then passes the search
     * text to the listener. Any exception from either step ends mention mode and is logged under
     * this class's name instead of propagating.
     */
    fun setMentionMode(value: TextFieldValue, mentionSearchTextListener: QueryLauncher) {
        try {
            setMentionSearchText(value)
            mentionSearchTextListener.launchQuery(userMentionSearchText)
        } catch (e: Exception) {
            isUserMentionMode = false
            isUserMentionEnabledAtIndex = -1
            val name = TextStyleState::class.java.name
            val message = "${e.localizedMessage} \n ${e.stackTrace}"
            val logger = AppLogger.instance
            logger.tag(name)
            logger.error(message)
        }
    }

    private fun setMentionSearchText(value: TextFieldValue) {
        val valueText = value.annotatedString.text
        val cursor = value.selection
        // A collapsed cursor just after an '@' turns mode on. With unchanged text and mode already
        // on, mode stays on only while the collapsed cursor equals the stored selection and sits
        // between the '@' and the end of the search text. In every other case it stays on only if
        // it was on and the cursor is past the '@'.
        val shouldEnableMentionMode = if(cursor.length > 0) false else shouldEnableMentionMode(value.annotatedString.text, cursor.end)
        isUserMentionMode = if(isUserMentionMode && value.annotatedString.text == commentText.annotatedString.text) {
            value.selection == commentText.selection && (value.selection.start == value.selection.end && isUserMentionEnabledAtIndex <= cursor.end && isUserMentionEnabledAtIndex + userMentionSearchText.length >= cursor.end)
        }else if(shouldEnableMentionMode) {
            // Records the first '@' in the text before the cursor.
            isUserMentionEnabledAtIndex = valueText.substring(0, cursor.end).indexOf('@')
            true
        } else {
            isUserMentionMode && cursor.end > isUserMentionEnabledAtIndex
        }

        if(isUserMentionMode) {
            // Everything after the '@' up to the cursor; with the '@' at 3 and the cursor at 6 in
            // "hi @an" this is "an".
            userMentionSearchText = valueText.substring(
                isUserMentionEnabledAtIndex + 1,
                cursor.end
            )
        }else{
            // Leaving mention mode clears both values, so setAtMention and the next edit start
            // fresh.
            isUserMentionEnabledAtIndex = -1
            userMentionSearchText = ""
        }

    }

    private fun shouldEnableMentionMode(text: String, cursorIndex: Int): Boolean {
        // getOrNull gives null for cursor 0, so the check is false there instead of throwing.
        return text.getOrNull(cursorIndex - 1)?.let {
            it == '@'
        }?:false
    }

    /**
     * This function has been used to get same style begin and end indexes for an annotated string.
     *
     * It takes the index of spans of mention,bold,underline,strikethrough, italic and
     * create a new list of Annotation Spans for formatting.
     *
     * **Step1**: It groups the spans by style and collects their start and end indexes
     * **Step2**: It find the continuous and non continuous index  ex(3,4 - continuous,
     * 4,5,7,8- non continuous) and add it inside a new list.
     *
     * **Step3**: It set the continuous/non continuous index according to the style and return the
     * Spannable Stringbuilder which is converted to HTML
     *
     * @return a spanned string builder with rich format of bold,itallics,underline, strikethrough
     * */
    private fun getHtmlText(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(annotatedString)
        val map = HashMap<SpanStyle, List<IntRange>>()
        // Groups spans by SpanStyle equality; each group has at least one span, so its boundary
        // list is never empty and b.first() always has a value.
        annotatedString.spanStyles
            .groupBy(
                keySelector = {it.item}
            )
            .forEach {
                val styleList = mutableListOf<IntRange>()
                // Collect all boundaries into a sorted set
                val boundaries = it.value.flatMap { listOf(it.start, it.end) }.toSortedSet()

                // Convert boundaries to ranges
                val b = boundaries.toList()
                var startIndex = b.first()
                var prev = startIndex
                for(i in 1 until b.size) {
                    val first = b[i]
                    // Boundaries exactly one apart are folded into the current range; any other
                    // step closes the range at the new boundary and opens the next one there. A
                    // single bold span [2, 6) gives boundaries {2, 6} and one range 2..6, whose
                    // ends are used as start and exclusive end.
                    if(first - prev != 1) {
                        styleList.add(IntRange(startIndex, first))
                        startIndex = first
                    }
                    prev = first
                }
                // Adds the run still open after the loop, as when all boundaries were consecutive:
                // {2, 3, 4} yields 2..4.
                if (startIndex != prev) {
                    styleList.add(IntRange(startIndex, prev))
                }
                map[it.key] = styleList
                styleList.forEach { range ->
                    if (it.key == ZDComposerTextStyle.UnderLineAndStrikeThrough.spanStyle){
                        spannableStringBuilder.setSpan(UnderlineSpan(), range.first, range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableStringBuilder.setSpan(StrikethroughSpan(), range.first, range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }else{

                        // Special case to check @mention
                        if (it.key == ZDComposerTextStyle.Mention.spanStyle){
                            // Returns from the inner per-range loop only, so mentions get no
                            // Android span; message writes them later from userMention.
                            return@forEach
                        }else{
                            spannableStringBuilder.setSpan(
                                getSpan(it.key),
                                range.first,
                                range.last,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        return spannableStringBuilder
    }

    /**
     * This function returns the android styled spans for the given span style
     * @param spanStyle
     * @return the corresponding android spans
     */
    private fun getSpan(spanStyle: SpanStyle): Any? {
        // Matches by SpanStyle equality against each composer style; any other style gives null.
        // getHtmlText filters out mentions and the combined style first, so only the four single
        // styles reach this from there.
        return when(spanStyle) {
            ZDComposerTextStyle.Bold.spanStyle -> StyleSpan(android.graphics.Typeface.BOLD)
            ZDComposerTextStyle.Italic.spanStyle -> StyleSpan(android.graphics.Typeface.ITALIC)
            ZDComposerTextStyle.UnderLine.spanStyle -> UnderlineSpan()
            ZDComposerTextStyle.StrikeThrough.spanStyle -> StrikethroughSpan()
            ZDComposerTextStyle.UnderLineAndStrikeThrough.spanStyle -> listOf(UnderlineSpan(), StrikethroughSpan())
            else -> null
        }
    }

    /**
     * The styled comment as HTML, with mentioned users written as mention spans.
     */
    val message: String
        get() {
            // Text made only of whitespace produces an empty message.
            if (annotatedString.isBlank()) return ""
            var api = Html.toHtml(getHtmlText(), Html.FROM_HTML_MODE_COMPACT)
                .replace("<p dir=\"ltr\" style=\"margin-top:0; margin-bottom:0;\">", "")
            val index = api.lastIndexOf("</p>\n")
            var indexPointer = index
            if (indexPointer != -1) {
                // Text after the last "</p>\n" (5 characters) is dropped.
                api = api.replaceRange(indexPointer + 5, api.length, "")
            }
            // The last five characters are cut; when "</p>\n" was found above, they are that
            // closing tag, so the "</p>" that remain mark inner line breaks and become "<br>".
            api = api.removeRange(api.length - 5, api.length)
            // Every "</span>" becomes "</strike>", which is why mention spans are inserted only
            // after this step; their closing tags would otherwise be rewritten too.
            api = api.replace("</p>", "<br>").replace("<span style=\"text-decoration:line-through;\">", "<strike>", false).replace("</span>", "</strike>", false)

            userMention.forEach {
                val userName = it.name
                val userId = it.id

                if(userName.isNotBlank() && userId.isNotBlank()) {
                    // The name is escaped the same way as the body, so the search string matches
                    // how the name appears in the HTML, for example with an ampersand written as
                    // an entity.
                    val tempName =
                        "@" + Html.toHtml(SpannedString.valueOf(userName), Html.FROM_HTML_MODE_COMPACT)
                            .replace("<p dir=\"ltr\" style=\"margin-top:0; margin-bottom:0;\">", "")
                            .replace("</p>\n", "")

                    val newSpan = "<span class=\"mentions-highlight\" user-id=\"${TextUtils.htmlEncode(userId)}\">$tempName</span>&nbsp;"
                    // Every occurrence of the escaped "@name" is wrapped, whether or not it
                    // carried a mention span in annotatedString.
                    api = api.replace(tempName,newSpan)
                }
            }
            //checking if multiple text style applied, remove html tags
            for(tag in listOf("</b><b>", "</u><u>", "</i><i>", "</strike><strike>")) {
                // Joining runs of the same tag turns "<b>ab</b><b>cd</b>" into "<b>abcd</b>",
                // tidying the separate ranges produced by getHtmlText.
                api = api.replace(tag, "")
            }
            return api
        }

    /**
     * Returns the composer to an empty state; focus, selected contacts, the '@' index and the
     * search text are left as they are.
     */
    fun resetStyles() {
        isBoldSelected = false
        isUnderlineSelected = false
        isStrikeThroughSelected = false
        isItalicSelected = false
        commentText = TextFieldValue()
        userMention = emptyList()
        enabledTextStyles = emptyList()
        isUserMentionMode = false
        annotatedString = AnnotatedString("")
    }
}
