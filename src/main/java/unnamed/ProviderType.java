package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Six account provider kinds; $ENTRIES lists them in declaration order for Kotlin's entries API.
 */
public enum ProviderType {
    Shared,
    Zylker,
    Google,
    Office365,
    Groups,
    Organization;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ProviderType() {}
}
