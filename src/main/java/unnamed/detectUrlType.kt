package unnamed

import android.util.Patterns

/**
 * The kind of link a table cell's text is: an inline base64 image ("data:image/..."), a web URL, or UNKNOWN for any
 * other text (the table view then shows it as plain text).
 */
fun detectUrlType(text: String): UrlType {
    val trimmed = text.trim()
    return when {
        trimmed.startsWith("data:image", ignoreCase = true) -> UrlType.DATA_IMAGE
        trimmed.isNotEmpty() && Patterns.WEB_URL.matcher(trimmed).matches() -> UrlType.NORMAL_URL
        else -> UrlType.UNKNOWN
    }
}
