package unnamed

import unnamed.MultiTypeAdapter.Companion as Alignment3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shared result for the default splitter and model pair.
 */
val EMPTY: ComposeResult = ComposeResult(ArrangementPresets.DEFAULT, Alignment3.START_F)

@Composable
fun remember(
    splitter: ItemSplitter,
    model: ComposeModel,
): ComposeResult {
    // The default pair shares one instance instead of remembering a new one.
    if (splitter == ArrangementPresets.DEFAULT && model == Alignment3.START_F) {
        return EMPTY
    }
    // Keyed on both arguments, so a new ComposeResult is built only when either one changes.
    return remember(splitter, model) {
        ComposeResult(
            splitter, model
        )
    }
}
