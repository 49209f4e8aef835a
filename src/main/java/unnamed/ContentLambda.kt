/*
 * Builds a composable wrapper around a caller-supplied content block, choosing the wrapper from an
 * integer key. Keys 0 and 1 center the content in a Box with horizontal padding taken from Dimens,
 * keys 2 to 5 center it with no padding, and key 6 sets a text style rather than adding a layout.
 * The key is read when contentLambda is called, not during composition, so a different key needs a
 * new call.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

// Wraps the content in the layout selected by key; any other key shows the content unchanged.
fun contentLambda(key: Int, content: @Composable () -> Unit): @Composable () -> Unit =
    when (key) {
        0 -> {
            {
                Box(Modifier.padding(horizontal = Dimens.horizontalPadding), contentAlignment = Alignment.Center) {
                    content()
                }
            }
        }

        1 -> {
            {
                Box(Modifier.padding(horizontal = Dimens.secondaryHorizontalPadding), contentAlignment = Alignment.Center) {
                    content()
                }
            }
        }

        in 2..5 -> {
            {
                Box(contentAlignment = Alignment.Center) {
                    content()
                }
            }
        }

        6 -> {
            {
                // Content that reads the ambient text style gets the body style with centered
                // alignment; no Box is added, so the content keeps its own size and position.
                ProvideTextStyle(resolveTextStyle(TextStyleToken.Body).copy(textAlign = TextAlign.Center), content)
            }
        }

        else -> {
            {
                content()
            }
        }
    }
