package unnamed;

import kotlin.enums.EnumEntries;

/**
 * Picker choices; ordinals follow this declaration order.
 */
public enum PickerMode {
    Date,
    Time;

    private static final EnumEntries $ENTRIES = new EnumEntryList(values());
}
