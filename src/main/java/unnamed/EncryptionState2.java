/*
 * Three encryption states, each with a fixed integer code. getState returns that code, so
 * DECRYPTED gives -1, not its ordinal 2.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EncryptionState2 {
    NONE(0),
    ENCRYPTED(1),
    DECRYPTED(-1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int state;

    EncryptionState2(int i) {
        this.state = i;
    }

    public final int getState() {
        return this.state;
    }
}
