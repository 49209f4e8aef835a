package unnamed

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** This HTML text as display text (HtmlCompat, compact mode: block elements apart by one newline). */
fun String.toDisplayText(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
