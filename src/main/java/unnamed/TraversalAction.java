/*
 * Three tree-traversal outcomes: continue, skip the current subtree and continue, or cancel the
 * traversal.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
