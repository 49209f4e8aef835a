package com.zoho.dashboards.comments.views

import android.app.Application
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ContactItem

/** The comment composer's text: a backspace into a mention removes the whole mention and keeps the text around it, and every line goes into the message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextStyleStateTest {

    /** "hi @John there" as the composer gets it: "hi @" typed, John picked, "there" typed, then the cursor put at [cursor]. */
    private fun mentioned(cursor: Int) = TextStyleState().apply {
        updateAnnotatedString(TextFieldValue("hi @", TextRange(4)))
        isUserMentionMode = true
        isUserMentionEnabledAtIndex = 3
        setAtMention(ContactItem(id = "1", name = "John"))
        updateAnnotatedString(TextFieldValue("hi @John there", TextRange(14)))
        updateAnnotatedString(TextFieldValue("hi @John there", TextRange(cursor)))
    }

    @Test
    fun aBackspaceIntoAMentionKeepsTheTextAroundIt() {
        // A backspace at the mention's end deletes its "n", one after its "@" deletes the "@".
        val atEnd = mentioned(8).apply { updateAnnotatedString(TextFieldValue("hi @Joh there", TextRange(7))) }
        assertEquals("hi  there", atEnd.commentText.text)
        val afterAt = mentioned(4).apply { updateAnnotatedString(TextFieldValue("hi John there", TextRange(3))) }
        assertEquals("hi  there", afterAt.commentText.text)
    }

    @Test
    fun aMessageOfTwoLinesKeepsBoth() {
        val twoLines = TextStyleState().apply { updateAnnotatedString(TextFieldValue("first\nsecond", TextRange(12))) }
        assertEquals("first<br>\nsecond", twoLines.message)
    }
}
