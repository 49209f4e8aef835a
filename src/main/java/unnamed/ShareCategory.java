/*
 * A serializable enum of 16 share and notification categories. Its static initializer, which runs
 * after all the constants exist, caches the entries list, creates the serializer provider
 * companion and sets up a lazily built serializer.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

@Serializable2
public enum ShareCategory {
    Share,
    GroupShare,
    SCHEDULE_SUCCESS,
    Warning,
    Comments,
    AccountActions,
    Alert,
    Services,
    InProduct,
    WorkspaceAdminAccess,
    GENERIC,
    OrgAdminAccess,
    RequestAccess,
    DataSync,
    ManageUserActions,
    None;

    private static final EnumEntries entries;
    public static final SerializerProvider16 Companion;
    private static final Lazy<Serializer> cachedSerializerDelegate;

    static {
        entries = EnumEntriesKt.enumEntries(values());
        Companion = new SerializerProvider16();
        // With PUBLICATION mode, concurrent first reads may each build a serializer, but only one
        // is kept and returned from then on.
        cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory2(0));
    }

    /**
     * Returns the Lazy holder itself; the serializer is built only when getValue is called on it.
     */
    public static final Lazy getCachedSerializer() {
        return cachedSerializerDelegate;
    }
}
