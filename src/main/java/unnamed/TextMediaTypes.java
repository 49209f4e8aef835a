/*
 * Defines text media types during static initialization, each with top-level type text and an
 * empty parameter list; text/plain is exposed as PLAIN_TEXT.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class TextMediaTypes {
    public static final MimeType PLAIN_TEXT;

    static {
        new MimeType("text", "*", EmptyList.INSTANCE);
        PLAIN_TEXT = new MimeType("text", "plain", EmptyList.INSTANCE);
        new MimeType("text", "css", EmptyList.INSTANCE);
        new MimeType("text", "csv", EmptyList.INSTANCE);
        new MimeType("text", "html", EmptyList.INSTANCE);
        new MimeType("text", "javascript", EmptyList.INSTANCE);
        new MimeType("text", "vcard", EmptyList.INSTANCE);
        new MimeType("text", "xml", EmptyList.INSTANCE);
        new MimeType("text", "event-stream", EmptyList.INSTANCE);
    }
}
