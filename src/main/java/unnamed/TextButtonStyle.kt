package unnamed

/**
 * The style ZDVisualizationSettings' Done button hands ClickableText as its icon source (first commit: a singleton
 * passed positionally). No member of it is read anywhere, so it holds none.
 */
data object TextButtonStyle : IconSource()
