/*
 * Lists the kinds of ordering an item list can have, as a serializable enum; only ordered makes
 * ComposableItemLambda draw number prefixes.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;

@Serializable
public enum ItemOrder {
    ordered,
    unordered,
    info,
    none;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ItemOrderCompanion Companion = new ItemOrderCompanion();
    /**
     * Built once on first use under the enum's fully qualified name; PUBLICATION mode lets racing
     * threads compute it but publishes a single value.
     */
    private static final Lazy<KSerializer> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("unnamed.ItemOrder", values()));

    public static final Lazy getCachedSerializerDelegate() {
        return $cachedSerializer$delegate;
    }

    ItemOrder() {
    }
}
