package unnamed

/**
 * What a design-kit button shows as its content (ClickableText's iconSource): CustomIcon (a drawable resource, first
 * commit) extends it. No member of it is read anywhere, so it holds none.
 */
abstract class IconSource
