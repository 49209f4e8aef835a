package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Compose calls as the lowered table code (ComposeViewHelpers.renderTableContent) makes them. */
object DrawModifiers {
    /** foundation's rememberLazyListState() (first item, no offset): the table's list scroll state. */
    @JvmStatic
    fun rememberListScrollState(composer: Composer): LazyListState =
        (@Composable { rememberLazyListState() } as Function2<Composer, Int, LazyListState>).invoke(composer, 0)
}
