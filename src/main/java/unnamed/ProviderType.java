package unnamed;

import kotlin.enums.EnumEntries;

public enum ProviderType {
    Shared,
    Zylker,
    Google,
    Office365,
    Groups,
    Organization;

    private static final EnumEntries $ENTRIES = new EnumEntriesImpl(values());

    ProviderType() {}
}
