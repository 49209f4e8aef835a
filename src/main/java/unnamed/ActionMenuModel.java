package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ActionMenuModel extends BaseMenuModel {
    public final MutableStateHolder actions;
    public boolean setupDone;

    public final String title;
    public final boolean closable;
    public final ChatLink style;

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
    public ActionMenuModel(ChatLink style, boolean closable, String gridHash, ToolbarHost grid, ZDAskZiaChartViewInto table) {
        super(gridHash, grid, table);
        this.title = "";
        this.style = style;
        this.closable = closable;

        MutableStateHolder initialActions = StateFlowFactory.stateFlowOf(
            ArrayUtils.listOfArgs(HeaderAction.EXPAND_OR_CLOSE, HeaderAction.SAVE, HeaderAction.ZIA_INSIGHTS, HeaderAction.INFO)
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
            if (((Boolean) this.isInConversation.getValue()).booleanValue()) {
                leading = EmptyList.INSTANCE;
            } else {
                leading = ArrayUtils.singletonListOf(HeaderAction.OPEN_IN_CONVERSATION);
            }

            List trailing = ArrayUtils.listOfArgs(HeaderAction.OPEN_IN_WINDOW, HeaderAction.CLOSE_PREVIEW);
            actionList = ListUtils.concatLists(leading, trailing);
        } else {
            actionList = ArrayUtils.listOfArgs(HeaderAction.OPEN_IN_WINDOW, HeaderAction.ZIA_INSIGHTS);
        }

        MutableStateHolder actions = this.actions;

        // Fails fast with NullPointerException before the state update.
        actions.getClass();

        actions.updateState(null, actionList);
    }

    /**
     * Does nothing once setupDone is true. Nothing in this method sets it.
     */
    public final void showDefaultActions() {
        if (!this.setupDone) {
            MutableStateHolder actions = this.actions;
            List defaults = ArrayUtils.listOfArgs(HeaderAction.EXPAND_OR_CLOSE, HeaderAction.OPEN_IN_WINDOW, HeaderAction.ZIA_INSIGHTS, HeaderAction.INFO);

            actions.getClass();

            actions.updateState(null, defaults);
        }
    }
}
