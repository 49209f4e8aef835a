/*
 * View item for a named entry that carries a request type and a header map, has no body, and keeps
 * a flow of the items currently selected in it. toggleSelection adds or removes one item and
 * publishes a new list.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ListItemState extends ViewItem {
    public final String name;
    public final Map properties;
    public final ReportAction type;
    public final AskZiaShareUserDetailsParam details;
    public final MutableStateFlow selectedItems;

    public ListItemState(String name, Map properties, ReportAction type, AskZiaShareUserDetailsParam details) {
        super();
        // Fails at once with NullPointerException on a null type.
        type.getClass();
        this.name = name;
        this.properties = properties;
        this.type = type;
        this.details = details;
        this.selectedItems = StateFlowFactory.create(EmptyList.INSTANCE);
    }

    @Override // unnamed.ViewItem
    public final String getName() {
        return this.name;
    }

    @Override // unnamed.ViewItem
    public final ReportAction getRequest() {
        return this.type;
    }

    @Override // unnamed.ViewItem
    public final Map getHeaders() {
        return this.properties;
    }

    @Override // unnamed.ViewItem
    public final NotificationText getBody() {
        return null;
    }

    /**
     * Reads the current list, then sets a new list without the item if present or with it appended
     * if absent, so repeated toggles alternate and this method never adds the item twice.
     */
    public final void toggleSelection(ZiaViewItem ziaViewItem) {
        ziaViewItem.getClass();
        MutableStateFlow selection = this.selectedItems;
        if (((List) selection.getValue()).contains(ziaViewItem)) {
            selection.setValue(ListUtils.minus((Iterable) selection.getValue(), ziaViewItem));
            return;
        }
        selection.setValue(ListUtils.plus((Collection) selection.getValue(), ziaViewItem));
    }
}
