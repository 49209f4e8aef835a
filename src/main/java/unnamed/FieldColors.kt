package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The search field's colours ([searchFieldColors]) with the container colour given, in the compiled form the lowered
 * callers use (then the composer and the changed flags). The Ask Zia picker passes its palette's search container
 * for both colours; the kit's [SearchFieldColors] has the one container colour.
 */
object FieldColors {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun of(containerColor: Color, otherContainerColor: Color, composer: Composer, changed: Int): SearchFieldColors =
        (@Composable { searchFieldColors() } as Function2<Composer, Int, SearchFieldColors>).invoke(composer, 0)
            .copy(containerColor = containerColor)
}
