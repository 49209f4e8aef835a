package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The kit's [topAppBar] in the compiled form the lowered callers use: its ten parameters in the same order, then the
 * composer, the changed flags and the defaults mask (bit n set: parameter n left at topAppBar's default).
 */
object TopBars {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun topBar(
        modifier: Modifier?, title: String, titleAlignment: TitleAlignment, showTitle: Boolean, useCloseIcon: Boolean,
        onNavigateBack: (() -> Unit)?, pickerConfig: ZWSPickerConfig?, actions: (@Composable RowScope.() -> Unit)?,
        colors: ZDTopAppBarColors?, windowInsets: WindowInsets?, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            topAppBar(
                modifier = if ((defaults and 1) != 0 || modifier == null) Modifier else modifier,
                title = title,
                titleAlignment = if ((defaults and 4) != 0) CenteredTitle else titleAlignment,
                showTitle = if ((defaults and 8) != 0) true else showTitle,
                useCloseIcon = if ((defaults and 16) != 0) false else useCloseIcon,
                onNavigateBack = if ((defaults and 32) != 0) null else onNavigateBack,
                pickerConfig = if ((defaults and 64) != 0) null else pickerConfig,
                actions = if ((defaults and 128) != 0) null else actions,
                colors = if ((defaults and 256) != 0 || colors == null) ZDTopAppBarDefaults.colors() else colors,
                windowInsets = if ((defaults and 512) != 0 || windowInsets == null) WindowInsets.statusBars else windowInsets,
            )
        } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
