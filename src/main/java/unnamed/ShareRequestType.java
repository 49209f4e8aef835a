/*
 * Names the share-related request kinds, such as sharing views, removing a share, fetching
 * contacts or groups, view URLs and permission updates. The entries are also exposed as a Kotlin
 * EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ShareRequestType {
    SHARE_VIEWS,
    SHARED_DETAILS_FOR_VIEW,
    REMOVE_SHARE,
    GET_MY_PERMISSIONS,
    CONTACTS,
    GROUPS,
    GROUP_DETAILS,
    VIEW_DETAILS_FOR_SHARE,
    GET_VIEW_URL,
    PRIVATE_URL,
    MAKE_VIEW_PUBLIC,
    PUBLISH_CONFIGURATIONS,
    ORG_DETAILS,
    UPDATE_PERMISSION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
