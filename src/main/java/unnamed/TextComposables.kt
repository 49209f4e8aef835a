/*
 * Each function wraps one material3 Text call in a composable lambda, choosing for each parameter
 * either the passed value or Text's default through isDefault, and then runs that lambda at once
 * with the caller's composer. Colour, sizes and overflow arrive packed as Long or Int and are
 * rebuilt into their value classes; the suppressions let the file reach the internal packed
 * constructors of TextUnit and TextOverflow and make the unchecked lambda cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * material3's Text in the lowered form the compiled screens call it with: Text's arguments in its own order (the
 * always-null font style, weight and family left out; for [annotatedLabel] also the text align), then the composer,
 * the changed flags and the default mask, whose bit i (i = Text's own parameter index) leaves that argument at
 * Text's default. The text is composed at the caller's place in the composition.
 */
object TextComposables {
    /**
     * Tests one bit of the mask: for defaults 10 (binary 1010) indices 1 and 3 are set, so
     * modifier and fontSize fall back to Modifier and TextUnit.Unspecified.
     */
    private fun isDefault(defaults: Int, index: Int) = (defaults and (1 shl index)) != 0

    /**
     * A composable lambda takes the composer and a changed int as trailing arguments under
     * Compose's calling convention, so casting it to Function2 and passing changed 0 runs Text
     * with every argument compared afresh.
     */
    @JvmStatic
    fun textLabel(
        text: String, modifier: Modifier, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Indices 4 to 6 are skipped because the font style, weight and family slots are never
        // passed; for example a mask of 0x3000 sets bits 12 and 13, leaving softWrap true and
        // maxLines at Int.MAX_VALUE while the other arguments are taken as given.
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (isDefault(defaults, 1)) Modifier else modifier,
                color = if (isDefault(defaults, 2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (isDefault(defaults, 3)) TextUnit.Unspecified else TextUnit(fontSize),
                letterSpacing = if (isDefault(defaults, 7)) TextUnit.Unspecified else TextUnit(letterSpacing),
                textDecoration = if (isDefault(defaults, 8)) null else textDecoration,
                textAlign = if (isDefault(defaults, 9)) null else textAlign,
                lineHeight = if (isDefault(defaults, 10)) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (isDefault(defaults, 11)) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (isDefault(defaults, 12)) true else softWrap,
                maxLines = if (isDefault(defaults, 13)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(defaults, 14)) 1 else minLines,
                onTextLayout = if (isDefault(defaults, 15)) null else onTextLayout,
                style = if (isDefault(defaults, 16)) LocalTextStyle.current else style,
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * Keeps Text's own indices, with 9 unused since no text align is passed; a null inlineContent
     * or onTextLayout becomes an empty map or a no-op lambda because the AnnotatedString overload
     * of Text takes them non-null.
     */
    @JvmStatic
    fun annotatedLabel(
        text: AnnotatedString, modifier: Modifier, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>?,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (isDefault(defaults, 1)) Modifier else modifier,
                color = if (isDefault(defaults, 2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (isDefault(defaults, 3)) TextUnit.Unspecified else TextUnit(fontSize),
                letterSpacing = if (isDefault(defaults, 7)) TextUnit.Unspecified else TextUnit(letterSpacing),
                textDecoration = if (isDefault(defaults, 8)) null else textDecoration,
                lineHeight = if (isDefault(defaults, 10)) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (isDefault(defaults, 11)) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (isDefault(defaults, 12)) true else softWrap,
                maxLines = if (isDefault(defaults, 13)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(defaults, 14)) 1 else minLines,
                inlineContent = if (isDefault(defaults, 15) || inlineContent == null) mapOf() else inlineContent,
                onTextLayout = if (isDefault(defaults, 16) || onTextLayout == null) ({}) else onTextLayout,
                style = if (isDefault(defaults, 17)) LocalTextStyle.current else style,
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
