/*
 * Pairs transformed annotated text with the offset mapping for its positions.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

data class TransformedText(val text: AnnotatedString, val offsetMapping: IntMapper)
