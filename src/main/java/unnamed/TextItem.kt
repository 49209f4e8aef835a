package unnamed

/**
 * A text held by value: a font family's name (TypefaceProvider.getTypefaceForItem reads it as [familyName]) or an
 * Ask Zia entry's text (LazySharingStrategy builds it from a string).
 */
class TextItem(val familyName: String)
