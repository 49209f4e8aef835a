/*
 * Plays two roles with one set of untyped fields. As a builder, the no-argument constructor fills
 * the fields with corner defaults and build copies them into a RoundedRectangleShape. As a screen
 * action handler, the fields hold state cells, buffered flows and a repository. handleAction then
 * turns each ScreenAction into an update of the shared ScreenModelState cell, a selection request
 * or an event reset. The role decides what each field must hold, because every use casts the field
 * to the type that role expects.
 */
package unnamed;

import java.util.Iterator;

// The same fields serve both the shape builder and the action handler.
public final class StateMachineHolder implements ScreenActionHandler {
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    public Object topLeftCornerType;
    public Object topRightCornerType;
    public Object bottomRightCornerType;
    public Object bottomLeftCornerType;
    public Object topLeftAdapter;
    public Object topRightAdapter;
    public Object bottomRightAdapter;
    public Object bottomLeftAdapter;

    /**
     * Builder defaults for each corner: an arc shape, a fixed size of zero, and an adapter built
     * with 0.
     */
    public StateMachineHolder() {
        this.topLeftSize = new QuarterArcShape();
        this.topRightSize = new QuarterArcShape();
        this.bottomRightSize = new QuarterArcShape();
        this.bottomLeftSize = new QuarterArcShape();
        this.topLeftCornerType = new FixedCornerSize(0.0f);
        this.topRightCornerType = new FixedCornerSize(0.0f);
        this.bottomRightCornerType = new FixedCornerSize(0.0f);
        this.bottomLeftCornerType = new FixedCornerSize(0.0f);
        this.topLeftAdapter = new MultiTypeAdapter(0);
        this.topRightAdapter = new MultiTypeAdapter(0);
        this.bottomRightAdapter = new MultiTypeAdapter(0);
        this.bottomLeftAdapter = new MultiTypeAdapter(0);
    }

    /**
     * Leaves every field null, so the fields must be assigned before handleAction runs, since it
     * calls methods on them.
     */
    public StateMachineHolder(int i) {
    }

    /**
     * Each call makes a new shape that shares the field objects by reference. It throws
     * ClassCastException if a field holds a type from the other role.
     */
    public RoundedRectangleShape build() {
        RoundedRectangleShape roundedRectangleShape = new RoundedRectangleShape(0);
        roundedRectangleShape.topLeftSize = (ComposeWidgets) this.topLeftSize;
        roundedRectangleShape.topRightSize = (ComposeWidgets) this.topRightSize;
        roundedRectangleShape.bottomRightSize = (ComposeWidgets) this.bottomRightSize;
        roundedRectangleShape.bottomLeftSize = (ComposeWidgets) this.bottomLeftSize;
        roundedRectangleShape.topLeftCornerType = (CornerSize) this.topLeftCornerType;
        roundedRectangleShape.topRightCornerType = (CornerSize) this.topRightCornerType;
        roundedRectangleShape.bottomRightCornerType = (CornerSize) this.bottomRightCornerType;
        roundedRectangleShape.bottomLeftCornerType = (CornerSize) this.bottomLeftCornerType;
        roundedRectangleShape.topLeftAdapter = (MultiTypeAdapter) this.topLeftAdapter;
        roundedRectangleShape.topRightAdapter = (MultiTypeAdapter) this.topRightAdapter;
        roundedRectangleShape.bottomRightAdapter = (MultiTypeAdapter) this.bottomRightAdapter;
        roundedRectangleShape.bottomLeftAdapter = (MultiTypeAdapter) this.bottomLeftAdapter;
        return roundedRectangleShape;
    }

    public void handleAction(ScreenAction action) {
        // bottomRightCornerType carries selection requests, and bottomLeftSize holds the
        // ScreenModelState that most branches update.
        StateCell mutableStateFlow = (StateCell) this.bottomRightCornerType;
        StateCell mutableStateFlow2 = (StateCell) this.bottomLeftSize;
        boolean z = action instanceof LoadDefault;
        Object obj = null;
        Object obj2 = null;
        if (z) {
            // LoadDefault clears the pending selection request before it resets the state.
            mutableStateFlow.setValue(null);
            Object value;
            // Each state update is a compare-and-set retry loop: it reads the value, builds a copy
            // and starts over if another writer replaced the value in the meantime, so concurrent
            // updates are not lost.
            do {
                value = mutableStateFlow2.getValue();
            } while (!mutableStateFlow2.compareAndSet(value, ScreenModelState.copy((ScreenModelState) value, 0L, 0L, false, null, null, 30)));
            return;
        } else if (action instanceof ToggleSearch) {
            // When enabling, the copy gets true alone; when disabling, it gets false together with
            // an empty string and NoFilter.INSTANCE.
            boolean z2 = ((ToggleSearch) action).enabled;
            Object value2;
            ScreenModelState screenModelState;
            do {
                value2 = mutableStateFlow2.getValue();
                screenModelState = (ScreenModelState) value2;
            } while (!mutableStateFlow2.compareAndSet(value2, z2 ? ScreenModelState.copy(screenModelState, null, 0L, true, null, null, 27) : ScreenModelState.copy(screenModelState, null, 0L, false, "", NoFilter.INSTANCE, 3)));
            return;
        } else if (action instanceof UpdateSearchQuery) {
            String text = ((UpdateSearchQuery) action).query;
            // The gate reads the buffered flow in topLeftAdapter, not the cell being written, so
            // while that flow reports search as inactive the query is dropped.
            if (((ScreenModelState) ((BufferedStateFlow) this.topLeftAdapter).delegate.getValue()).isSearchActive) {
                Object value3;
                do {
                    value3 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value3, ScreenModelState.copy((ScreenModelState) value3, null, 0L, false, text, null, 23)));
                return;
            }
            return;
        } else if (action instanceof SelectFilter) {
            FilterOption filter = ((SelectFilter) action).filter;
            Object value4;
            do {
                value4 = mutableStateFlow2.getValue();
            } while (!mutableStateFlow2.compareAndSet(value4, ScreenModelState.copy((ScreenModelState) value4, null, 0L, false, null, filter, 15)));
            return;
        } else if (action instanceof SelectWorkspace) {
            long id = ((SelectWorkspace) action).workspaceId;
            mutableStateFlow.updateState(null, new SelectionRequest(id));
            // The list is iterated twice, once for the default workspace and once for the selected
            // one, so it must allow repeated iteration.
            Iterable iterable = (Iterable) ComposeUtilsKt.dataOrEmpty((ApiResult) ((BufferedStateFlow) this.bottomLeftCornerType).delegate.getValue());
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj2 = null;
                    break;
                }
                Object next = it.next();
                if (((ZDWorkspaceMeta) next).isDefault) {
                    obj2 = next;
                    break;
                }
            }
            ZDWorkspaceMeta defaultWorkspace = (ZDWorkspaceMeta) obj2;
            ZDWorkspaceMeta selectedWorkspace = null;
            // Id 0 skips the search. With A (id 7, default) and B (id 9), id 9 gives selected B
            // and default A, while id 0 gives selected null and default A; an unknown id also
            // gives null.
            if (id != 0) {
                Iterator it2 = iterable.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (((ZDWorkspaceMeta) next2).workspaceId == id) {
                            obj = next2;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                selectedWorkspace = (ZDWorkspaceMeta) obj;
            }
            // The id is stored in the state before the repository receives SetDefaultWorkspace,
            // and either workspace in that request may be null.
            Object value5;
            do {
                value5 = mutableStateFlow2.getValue();
            } while (!mutableStateFlow2.compareAndSet(value5, ScreenModelState.copy((ScreenModelState) value5, null, id, false, null, null, 29)));
            ((ReportRepository) this.topRightSize).submit(new SetDefaultWorkspace(selectedWorkspace, defaultWorkspace));
            return;
        } else {
            // DismissEvent clears the event cell held in topLeftCornerType.
            if (action.equals(DismissEvent.INSTANCE)) {
                ((StateCell) this.topLeftCornerType).setValue(null);
                return;
            }
            // Any other action type is treated as impossible.
            Unreachable.fail();
            return;
        }
    }
}
