/*
 * Turns a focus-move request from Compose into an Android focus request on an embedded interop
 * view. In mode 0, invoke takes an ItemState, maps its position to a view focus direction, and
 * passes the bounds of the currently focused Compose node as the hint rectangle. Those bounds are
 * first translated into the interop view's coordinates. If the view refuses focus, the item's
 * selected flag is set. Other modes only look up the interop view and change nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusRequestAdapter implements Function1 {
    public final int mode;
    public final LayoutNodeOwner owner;

    public FocusRequestAdapter(LayoutNodeOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        LayoutNodeOwner layoutNodeOwner = this.owner;
        ItemState itemState = (ItemState) obj;
        switch (i) {
            case 0:
                View canvasIconResIds = ComposeUtils3.getInteropView(layoutNodeOwner);
                // If the view or one of its descendants already holds focus, no request is made,
                // so focus isn't moved again.
                if (canvasIconResIds.isFocused() || canvasIconResIds.hasFocus()) {
                    return unit;
                }
                ComposeView2 composeView = (ComposeView2) LayoutNodeUtils.getComposeView(layoutNodeOwner);
                FocusOwner focusOwner = composeView.getFocusOwner();
                View androidView = ComposeViews.getOwnerView(layoutNodeOwner);
                Integer targetedKeyCode = FocusUtils.keyCodeToDirection(itemState.position);
                // Both screen locations are needed because the node bounds are relative to the
                // owner view. Adding the owner's screen offset and subtracting the interop view's
                // offset converts them; for example, node left 50 with the owner at x 0 and the
                // interop view at x 20 gives left 30.
                int[] host = new int[2];
                androidView.getLocationOnScreen(host);
                int[] hashCode = new int[2];
                canvasIconResIds.getLocationOnScreen(hashCode);
                ChangeEvent layoutNode = ChartUiHelpers.findFocusedNode(((DefaultFocusOwner) focusOwner).focusedChild);
                // Stays null when there is no focused node or it has no bounding box, and the null
                // hint is passed on as is.
                Rect rect = null;
                androidx.compose.ui.geometry.Rect node = layoutNode != null ? ChartUiHelpers.getBoundingBox(layoutNode) : null;
                if (node != null) {
                    rect = new Rect(((int) node.getLeft() + host[0]) - hashCode[0], ((int) node.getTop() + host[1]) - hashCode[1], ((int) node.getRight() + host[0]) - hashCode[0], ((int) node.getBottom() + host[1]) - hashCode[1]);
                }
                if (!requestFocusInDirection(canvasIconResIds, targetedKeyCode, rect)) {
                    itemState.selected = true;
                }
                return unit;
            default:
                ComposeUtils3.getInteropView(layoutNodeOwner);
                return unit;
        }
    }

    /**
     * With no mapped direction this falls back to a plain requestFocus. Otherwise the direction
     * and hint rectangle are passed on, and the result is whether the view took focus.
     */
    private static boolean requestFocusInDirection(View view, Integer direction, Rect rect) {
        if (direction == null) {
            return view.requestFocus();
        }
        return view.requestFocus(direction, rect);
    }
}
