/*
 * A menu model entry with an always-empty title, always closable, styled by the given ChatLink,
 * and carrying a header action list built once from whether a key was given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.EmptyList;

public final class ActionListItem extends BaseMenuModel {
    public final ChatLink type;
    public final String label;
    public final String key;
    public final boolean enabled;
    public final ArrayList actions;

    public ActionListItem(ChatLink chatLink, String key, String name, Object toolbarHost, ZDAskZiaChartViewInto chartView) {
        super(name, toolbarHost, chartView);
        this.label = "";
        this.enabled = true;
        this.type = chatLink;
        this.key = key;
        // INFO always comes first; EXPAND_OR_CLOSE is appended only for a non-null key, so a null
        // key yields [INFO] and any key yields [INFO, EXPAND_OR_CLOSE].
        this.actions = (ArrayList) kotlin.collections.CollectionsKt.plus((Collection) kotlin.collections.CollectionsKt.listOf(HeaderAction.INFO), (Iterable) (key != null ? kotlin.collections.CollectionsKt.listOf(HeaderAction.EXPAND_OR_CLOSE) : EmptyList.INSTANCE));
    }

    @Override
    public final String getTitle() {
        return this.label;
    }

    @Override
    public final boolean isClosable() {
        return this.enabled;
    }

    @Override
    public final ChatLink getStyle() {
        return this.type;
    }
}
