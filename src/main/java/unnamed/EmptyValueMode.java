package unnamed;

import kotlin.enums.EnumEntries;

/**
 * The declaration order fixes the ordinals, and $ENTRIES lists constants in that order.
 */
public enum EmptyValueMode {

    NONE,

    ZERO,

    SPACE

    ;

    private static final EnumEntries $ENTRIES = new EnumEntriesImpl(values());
}
