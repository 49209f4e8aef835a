/*
 * Link action that opens a URL; equality, hash and string form all come from url alone.
 */
package unnamed;

public final class WebLinkAction extends LinkAction {
    public final String url;

    public WebLinkAction(final String url) {
        this.url = url;
    }


    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        boolean b2;
        if (this == o) {
            b2 = b;
        }
        else {
            if (!(o instanceof WebLinkAction)) {
                b2 = false;
            }
            else {
                // Equal when url strings match, consistent with hashCode using url's hash.
                b2 = this.url.equals(((WebLinkAction)o).url) && b;
            }
        }
        return b2;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // For url "a.b" this returns "WebURL(url=a.b)".
        return StringBuilderUtils.concatThree("WebURL(url=", url, ")");
    }

}
