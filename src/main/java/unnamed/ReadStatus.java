package unnamed;

import kotlin.enums.EnumEntries;

public enum ReadStatus {
    BoundReached,
    Finished;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}
