package unnamed

import androidx.compose.ui.Modifier

/** The modifier element ArrayUtils.applyEventHandler chains (HandlerElement(handler)), written from that one use. */
class HandlerElement(@JvmField val handler: EventHandler) : Modifier.Element
