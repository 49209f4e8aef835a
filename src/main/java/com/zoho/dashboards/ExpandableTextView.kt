package com.zoho.dashboards

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The message of a notification alert row: it shows [COLLAPSED_LINES] lines until it is expanded.
 * The row fades a collapsed message that has more lines into a shadow, and a tap on the shadow
 * expands it.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isExpanded = false

    init {
        maxLines = COLLAPSED_LINES
    }

    /** Whether the message is collapsed and has more lines than it shows. */
    fun isCollapsible(): Boolean = !isExpanded && lineCount > COLLAPSED_LINES

    /** Shows every line of a collapsed message, or collapses an expanded one. */
    fun expandOrShrink() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else COLLAPSED_LINES
    }

    /** Collapses the message again, as a recycled row starts. */
    fun reset() {
        isExpanded = false
        maxLines = COLLAPSED_LINES
    }

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
