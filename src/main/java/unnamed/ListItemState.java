package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class ListItemState extends BaseListItem {
    public final String name;
    public final Map properties;
    public final ItemType type;
    public final ItemDetails details;
    public final MutableValueFlow selectedItems;

    public ListItemState(String name, Map properties, ItemType type, ItemDetails details) {
        super();
        // Only type is null-checked this way. A null type throws NullPointerException.
        type.getClass();
        this.name = name;
        this.properties = properties;
        this.type = type;
        this.details = details;
        // The selection always starts as an empty list.
        this.selectedItems = StateFlowFactory.create(EmptyList.INSTANCE);
    }

    @Override // unnamed.BaseListItem
    public final String getName() {
        return this.name;
    }

    @Override // unnamed.BaseListItem
    public final ItemType getType() {
        return this.type;
    }

    @Override // unnamed.BaseListItem
    public final Map getProperties() {
        return this.properties;
    }

    @Override // unnamed.BaseListItem
    public final NotificationText getNotificationText() {
        // This item never carries notification text.
        return null;
    }

    /**
     * Removes the item if the current list contains it by equals, otherwise appends it. Each
     * branch publishes a new list rather than changing the old one.
     */
    public final void toggleSelection(ZiaViewItem ziaViewItem) {
        ziaViewItem.getClass();
        MutableValueFlow selection = this.selectedItems;
        if (((List) selection.getValue()).contains(ziaViewItem)) {
            selection.update(null, ListUtils.minus((Iterable) selection.getValue(), ziaViewItem));
            return;
        }
        selection.update(null, ListUtils.plus((Collection) selection.getValue(), ziaViewItem));
    }
}
