/*
 * Lists the three feedback choices, each carrying a fixed string; getValue and apiValue both
 * return that same string.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeedbackResponse {
    None(""),
    GoodResponse("thumbsUp"),
    BadResponse("thumbsDown");

    /**
     * Wraps the values() array once, at class load, as Kotlin EnumEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private FeedbackResponse(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /** The value the feedback request sends as its "action". */
    public final String apiValue() {
        return this.value;
    }
}
