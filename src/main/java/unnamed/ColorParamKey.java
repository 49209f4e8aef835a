/*
 * Names nine color-parameter keys; ENTRIES exposes them as a Kotlin entries list in declaration
 * order.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries<ColorParamKey> ENTRIES = EnumEntriesKt.enumEntries(values());

    ColorParamKey() {
    }
}
