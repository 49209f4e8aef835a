package unnamed

import androidx.compose.ui.Modifier

/** The empty modifier ([Modifier]'s companion) that compiled code starts its chains from. */
object ModifierRoot {
    val INSTANCE: Modifier get() = Modifier

    val instance: Modifier get() = Modifier
}
