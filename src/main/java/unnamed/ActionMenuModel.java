package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ActionMenuModel extends BaseMenuModel {
    public final MutableStateFlow actions;
    public boolean setupDone;

    public final String title;
    public final boolean closable;
    public final ChatLink style;

    /** The answer's response id (null until the server gives one), whether it is shared, its content for the
     *  insights request, its chart's id and whether it is already in a dashboard: read by the card's header
     *  actions (ComposeUtils.WidgetCard, DeferredActionRunner case 7); nothing in the tree sets them yet. */
    public Object responseId;
    public boolean isShared;
    public Object content;
    public String chartId;
    public boolean isInDashboard;

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean isClosable() {
        return closable;
    }

    @Override
    public final ChatLink getStyle() {
        return style;
    }

    /**
     * The title is always empty. The starting actions are expand/close, save, insights and info,
     * until updateActions or showDefaultActions replaces them.
     */
    public ActionMenuModel(ChatLink style, boolean closable, String gridHash, Object grid, ZDAskZiaChartViewInto table) {
        super(gridHash, grid, table);
        this.title = "";
        this.style = style;
        this.closable = closable;

        MutableStateFlow initialActions = StateFlowKt.MutableStateFlow(
            CollectionsKt.listOf(HeaderAction.EXPAND_OR_CLOSE, HeaderAction.SAVE, HeaderAction.ZIA_INSIGHTS, HeaderAction.INFO)
        );

        this.actions = initialActions;
    }

    /**
     * Expanded gives open-in-conversation (left out while already in a conversation), then
     * open-in-window and close-preview. Collapsed gives only open-in-window and insights.
     */
    public final void updateActions(boolean isExpanded) {
        List actionList;
        if (isExpanded) {
            Collection leading;
            if ((this.isInConversation.getValue()).booleanValue()) {
                leading = EmptyList.INSTANCE;
            } else {
                leading = java.util.Collections.singletonList(HeaderAction.OPEN_IN_CONVERSATION);
            }

            List trailing = CollectionsKt.listOf(HeaderAction.OPEN_IN_WINDOW, HeaderAction.CLOSE_PREVIEW);
            actionList = CollectionsKt.plus(leading, trailing);
        } else {
            actionList = CollectionsKt.listOf(HeaderAction.OPEN_IN_WINDOW, HeaderAction.ZIA_INSIGHTS);
        }

        MutableStateFlow actions = this.actions;

        // Fails fast with NullPointerException before the state update.
        actions.getClass();

        actions.setValue(actionList);
    }

    /**
     * A saved answer no longer offers the save action; the other actions stay in their order.
     */
    public final void onSaved() {
        this.actions.setValue(CollectionsKt.minus((Iterable) this.actions.getValue(), HeaderAction.SAVE));
    }

    /**
     * Does nothing once setupDone is true. Nothing in this method sets it.
     */
    public final void showDefaultActions() {
        if (!this.setupDone) {
            MutableStateFlow actions = this.actions;
            List defaults = CollectionsKt.listOf(HeaderAction.EXPAND_OR_CLOSE, HeaderAction.OPEN_IN_WINDOW, HeaderAction.ZIA_INSIGHTS, HeaderAction.INFO);

            actions.getClass();

            actions.setValue(defaults);
        }
    }
}
