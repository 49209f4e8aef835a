/*
 * Wraps a composable lambda as content whose equality, hash and string form all come from that
 * lambda alone.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class CustomContent(
    val content: @Composable () -> Unit
) : ContentBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomContent) return false

        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "Custom(content=$content)"
    }
}
