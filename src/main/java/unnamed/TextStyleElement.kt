/*
 * Modifier element that carries annotated text, a text style, a font resolver, line limits,
 * overflow, placeholders and three callbacks to a TextStyleNode. create copies every value onto a
 * new node. update compares each value with the node's, stores only what differs, and sorts the
 * changes into text, layout, callback and draw-only groups. Text, layout or callback changes
 * refresh the layout delegate; an attached node also gets semantics, measurement or draw
 * invalidated. equals covers every property and compares callbacks by identity.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw

class TextStyleElement(
    val style: AnnotatedString,
    val mapper: TextStyle,
    val density: FontResolver,
    val onLayout: ((Any?) -> Unit)?,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val placeholders: List<Any?>?,
    val onTextLayout: ((Any?) -> Unit)?,
    val onShadowChanged: ((Any?) -> Unit)?,
) : ModifierNodeElement<TextStyleNode>() {

    override fun create(): TextStyleNode {
        val node = TextStyleNode()
        node.text = style
        node.style = mapper
        node.fontFamilyResolver = density
        node.onTextLayout = onLayout
        node.overflow = overflow
        node.softWrap = softWrap
        node.maxLines = maxLines
        node.minLines = minLines
        node.placeholders = placeholders
        node.onPlaceholderLayout = onTextLayout
        node.selectionController = onShadowChanged
        return node
    }

    override fun update(node: TextStyleNode) {
        val oldStyle = node.style
        // The span styles are compared only when the style is a different instance; an equal but
        // distinct style is still checked for draw differences.
        val drawChanged = if (mapper !== oldStyle) {
            !mapper.spanStyle.hasSameDrawAs(oldStyle.spanStyle)
        } else {
            false
        }

        // Text counts as changed when the string or its annotations differ; new annotations on the
        // same string set textChanged but keep the cached layout.
        val stringEqual = node.text.text == style.text
        val annotationsEqual = node.text.annotations == style.annotations
        val textChanged = !(stringEqual && annotationsEqual)
        if (textChanged) node.text = style

        // Clear layout cache
        if (!stringEqual) {
            node.cachedLayout = null
        }

        // This must run before the next line overwrites node.style, or mapper would be compared
        // with itself and never report a change.
        var nonDrawChanged = !node.style.hasSameLayoutAs(mapper)
        node.style = mapper
        if (node.placeholders != placeholders) {
            node.placeholders = placeholders
            nonDrawChanged = true
        }
        if (node.minLines != minLines) {
            node.minLines = minLines
            nonDrawChanged = true
        }
        if (node.maxLines != maxLines) {
            node.maxLines = maxLines
            nonDrawChanged = true
        }
        if (node.softWrap != softWrap) {
            node.softWrap = softWrap
            nonDrawChanged = true
        }
        if (node.fontFamilyResolver != density) {
            node.fontFamilyResolver = density
            nonDrawChanged = true
        }
        if (node.overflow != overflow) {
            node.overflow = overflow
            nonDrawChanged = true
        }

        // Callbacks use identity, so a new lambda with the same body still counts as changed and
        // triggers a delegate update.
        var callbacksChanged = false
        if (node.onTextLayout !== onLayout) {
            node.onTextLayout = onLayout
            callbacksChanged = true
        }
        if (node.onPlaceholderLayout !== onTextLayout) {
            node.onPlaceholderLayout = onTextLayout
            callbacksChanged = true
        }
        if (node.selectionController !== onShadowChanged) {
            node.selectionController = onShadowChanged
            callbacksChanged = true
        }

        // The delegate receives the node's values after all the assignments above, not the
        // element's old values.
        if (textChanged || nonDrawChanged || callbacksChanged) {
            node.layoutDelegate().update(
                node.text,
                node.style,
                node.fontFamilyResolver,
                node.overflow,
                node.softWrap,
                node.maxLines,
                node.minLines,
                node.placeholders,
            )
        }
        // A detached node only stores the new values; no invalidation is requested.
        if (node.isAttached) {
            // Semantics refresh for any text change, but for a draw-only change only when
            // substitution is set.
            if (textChanged || (drawChanged && node.substitution != null)) {
                NodeLookup.lookup(node).invalidateSemantics()
            }
            if (textChanged || nonDrawChanged || callbacksChanged) {
                NodeLookup.lookup(node).invalidateMeasurement()
                node.invalidateDraw()
            }
            // Draw can be invalidated twice when drawChanged holds together with another change.
            if (drawChanged) {
                node.invalidateDraw()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyleElement) return false
        if (style != other.style) return false
        if (mapper != other.mapper) return false
        if (placeholders != other.placeholders) return false
        if (density != other.density) return false
        if (onLayout !== other.onLayout) return false
        if (onShadowChanged !== other.onShadowChanged) return false
        if (overflow != other.overflow) return false
        if (softWrap != other.softWrap) return false
        if (maxLines != other.maxLines) return false
        if (minLines != other.minLines) return false
        if (onTextLayout !== other.onTextLayout) return false

        return true
    }

    override fun hashCode(): Int {
        var result = style.hashCode()
        result = 31 * result + mapper.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + (onLayout?.hashCode() ?: 0)
        result = 31 * result + overflow
        result = 31 * result + softWrap.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + minLines
        result = 31 * result + (placeholders?.hashCode() ?: 0)
        result = 31 * result + (onTextLayout?.hashCode() ?: 0)
        // A larger multiplier on the last term does not change correctness, since equals checks
        // every input the hash uses.
        result = 29791 * result + (onShadowChanged?.hashCode() ?: 0) // 31^3
        return result
    }
}
