/*
 * Extension helpers for shallow list copies, date formatting in a chosen time zone, and
 * SpannableString styling over a range that includes the start index and excludes the end index.
 * Every span is exclusive-exclusive, so text later inserted at either boundary stays unstyled.
 */
package com.zoho.dashboards.common

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The new list holds the same element references, so mutating an element is visible through both
 * lists.
 */
fun <T> ArrayList<T>.copy(): ArrayList<T> {
    return ArrayList(this)
}

fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
    // A fresh formatter on each call avoids sharing a SimpleDateFormat, which is not thread-safe.
    // Month and day names follow the default locale.
    val dateFormatter = SimpleDateFormat(dateFormat, Locale.getDefault())
    dateFormatter.timeZone = timeZone
    return dateFormatter.format(this)
}

fun SpannableString.setBold(startIndex: Int, endIndex: Int) {
    setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableString.setClickableSpan(startIndex: Int, endIndex: Int, onClick: (View) -> Unit) {
    setSpan(
        object : ClickableSpan() {
            override fun onClick(textView: View) {
                onClick(textView)
            }

            // Keeps the link color set by super but removes the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

        },
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableString.setColor(color: Int, startIndex: Int, endIndex: Int) {
    setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Uses AppProperties.invertedTextColor when isInverted is true, and AppProperties.textColor
 * otherwise.
 */
fun SpannableString.setFontColor(startIndex: Int, endIndex: Int, isInverted: Boolean = false) {
    setColor(
        if (isInverted) AppProperties.invertedTextColor else AppProperties.textColor,
        startIndex,
        endIndex
    )
}
