/*
 * Six constants naming actions on views, workspaces and org details, cached as EnumEntries when
 * the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ViewAction {

    GET_VIEW_INFO,
    GET_VIEWS_IN_WORKSPACE,
    ORG_DETAILS,
    DELETE_VIEW,
    WL_ZIA_INFO,
    DELETE_WORKSPACE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
