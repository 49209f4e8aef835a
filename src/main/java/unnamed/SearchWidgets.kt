package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.zoho.zadashboards.R

/**
 * The kit's search widgets in the compiled form the lowered callers use (the parameters in the kit's order, then the
 * composer, the changed flags and, where there are defaults, the defaults mask: bit n set = parameter n left at the
 * kit's default): [SearchBarWithCancel], its [rememberTextState] state, and the illustrated [ZDEmptyState].
 */
object SearchWidgets {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberFieldState(initialText: String, composer: Composer, changed: Int): SearchTextState =
        (@Composable { rememberTextState(initialText) } as Function2<Composer, Int, SearchTextState>).invoke(composer, 0)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun searchField(
        modifier: Modifier, state: SearchTextState, onQueryChange: (String) -> Unit, placeholder: String?,
        isSearchMode: Boolean, isExiting: Boolean, onSearchModeChange: (() -> Unit)?, enableBackNavigation: Boolean,
        colors: SearchFieldColors?, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            SearchBarWithCancel(
                modifier,
                state,
                onQueryChange,
                if ((defaults and 8) != 0 || placeholder == null) stringResource(R.string.zd_search_field_placeholder) else placeholder,
                if ((defaults and 16) != 0) true else isSearchMode,
                if ((defaults and 32) != 0) true else isExiting,
                if ((defaults and 64) != 0 || onSearchModeChange == null) ({}) else onSearchModeChange,
                if ((defaults and 128) != 0) true else enableBackNavigation,
                if ((defaults and 256) != 0 || colors == null) searchFieldColors() else colors,
            )
        } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * [ZDEmptyState] (modifier, text, style, illustration); the lowered callers leave their fifth argument (no slot in
     * the kit's empty state) and the packed text colour at their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun emptyState(
        modifier: Modifier?, text: String, style: EmptyStateStyle, illustration: (@Composable () -> Unit)?,
        action: Any?, textColor: Long, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            ZDEmptyState(
                modifier = if ((defaults and 1) != 0 || modifier == null) Modifier else modifier,
                text = text,
                style = if ((defaults and 4) != 0) EmptyStateStyle.Default else style,
                illustration = if ((defaults and 8) != 0) null else illustration,
                textColor = if ((defaults and 32) != 0) LocalColors.current.textSecondary else Color(textColor.toULong()),
            )
        } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
