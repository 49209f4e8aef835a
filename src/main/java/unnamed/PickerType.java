/*
 * Picker kinds, each carrying a string value. TEXTVIEW's value differs from its constant name, so
 * matching must use getValue and not name().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PickerType {
    SINGLE_SELECT("singleselect"),
    CONFIRMATION("confirmation"),
    MULTISELECT("multiselect"),
    TEXTVIEW("textContent"),
    NONE("");
    
    /**
     * Built once from values() when the class initializes.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    PickerType(String value) {
        this.value = value;
    }
}
