/*
 * Inline image element holding alt text and a URL, with value equality, a hash over both fields
 * and a readable toString.
 */
package unnamed;

public final class InlineImage extends Element2 {
    public final String altText;
    public final String url;

    public InlineImage(String altText, String url) {
        this.altText = altText;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InlineImage)) {
            return false;
        }
        InlineImage inlineImage = (InlineImage) other;
        // Both fields are compared with equals, so this instance's alt text and URL must be
        // non-null.
        return this.altText.equals(inlineImage.altText) && this.url.equals(inlineImage.url);
    }

    @Override
    public final int hashCode() {
        // Example: an alt-text hash of 1 and a URL hash of 2 give 2 + 1 * 31 = 33.
        return this.url.hashCode() + (this.altText.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringUtils2.concat("InlineImage(altText=", this.altText, ", url=", this.url, ")");
    }
}
