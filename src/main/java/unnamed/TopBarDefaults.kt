package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The kit's top bar colours ([ZDTopAppBarDefaults.colors]) in the compiled form the lowered callers use, every colour
 * given (container, title, icon, icon-group container; then the composer and the changed flags).
 */
object TopBarDefaults {
    @JvmStatic
    fun colors(
        containerColor: Color, titleColor: Color, iconColor: Color, iconGroupContainerColor: Color,
        composer: Composer, changed: Int,
    ): ZDTopAppBarColors = ZDTopAppBarColors(
        containerColor.value.toLong(),
        titleColor.value.toLong(),
        iconColor.value.toLong(),
        iconGroupContainerColor.value.toLong(),
    )
}
