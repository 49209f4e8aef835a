package unnamed

/**
 * Compose's own clickable link annotation (tag, styles, linkInteractionListener); this file held a
 * copy of it.
 */
typealias ClickableLinkAnnotation = androidx.compose.ui.text.LinkAnnotation.Clickable
