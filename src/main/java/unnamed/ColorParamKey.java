package unnamed;

import kotlin.enums.EnumEntries;

public enum ColorParamKey {
    ISDEF,
    DISPNAME,
    CLRS,
    RGRAD,
    STEPS,
    TRANS,
    MGRAD,
    CNTRST,
    BRTNS;

    private static final EnumEntries<ColorParamKey> ENTRIES = new EnumEntriesImpl(values());

    ColorParamKey() {
    }
}
