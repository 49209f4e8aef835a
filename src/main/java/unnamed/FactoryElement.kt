package unnamed

import androidx.compose.ui.Modifier

/**
 * The modifier element ArrayUtils.toModifier builds from a node factory (FactoryElement(factory)), written from that one use
 * (the R8 code named it NodeElement, which in this tree is the text-lines element).
 */
class FactoryElement(@JvmField val factory: () -> Modifier.Node) : Modifier.Element
