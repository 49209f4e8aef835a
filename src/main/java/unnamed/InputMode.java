/*
 * Three input modes, kept in a Kotlin EnumEntries list in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InputMode {
   Default,
   UserInput,
   PreventUserInput;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
