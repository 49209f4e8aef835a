/*
 * Holds two fixed one-element lists, each holding a DefaultItem built from an item-type singleton
 * and null.
 */
package unnamed;

import java.util.List;

public abstract class DefaultItemLists {
    public static final List primaryItems = kotlin.collections.CollectionsKt.listOf(new DefaultItem(PrimaryItemType.INSTANCE, null));
    public static final List secondaryItems = kotlin.collections.CollectionsKt.listOf(new DefaultItem(SecondaryItemType.INSTANCE, null));
}
