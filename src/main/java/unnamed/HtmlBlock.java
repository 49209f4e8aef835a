/*
 * Value holder for an HTML string, compared, hashed and printed by that string alone.
 */
package unnamed;

public final class HtmlBlock extends AbstractBlock3 {
    public final String html;

    public HtmlBlock(String html) {
        this.html = html;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // html is dereferenced without a null check, so equals and hashCode expect a non-null
        // string.
        return (other instanceof HtmlBlock) && this.html.equals(((HtmlBlock) other).html);
    }

    @Override
    public final int hashCode() {
        return this.html.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatThree("HtmlBlock(html=", this.html, ")");
    }
}
