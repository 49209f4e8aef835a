/*
 * Describes a UI request to open an image by URL, with optional alt text and table image
 * dimension, as an immutable value compared by all three fields.
 */
package unnamed

public class OpenImage : UiAction {
    public val imageUrl: String

    public val altText: String?

    public val imageDimension: TableImageDimension?

    public constructor(
        imageUrl: String,
        altText: String?,
        imageDimension: TableImageDimension?,
    ) : super() {
        this.imageUrl = imageUrl
        this.altText = altText
        this.imageDimension = imageDimension
    }

    /**
     * Two actions match only when URL, alt text and dimension are all equal; a null alt text or
     * dimension matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is OpenImage) return false
        if (this.imageUrl != other.imageUrl) return false
        if (this.altText != other.altText) return false
        if (this.imageDimension != other.imageDimension) return false
        return true
    }

    /**
     * Null optional fields contribute 0, keeping hashes consistent with equals.
     */
    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + (altText?.hashCode() ?: 0)
        result = 31 * result + (imageDimension?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "OpenImage(imageUrl=$imageUrl, altText=$altText, imageDimension=$imageDimension)"
}
