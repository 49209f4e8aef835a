/*
 * Fills in accessibility node info for an Android view hosted inside a Compose layout, so the view
 * takes its place in the Compose semantics tree. Each call hides the node when the Compose
 * accessibility delegate is enabled, parents it to the nearest semantics-bearing ancestor of its
 * layout node, and copies any traversal-before and traversal-after links the delegate keeps for
 * this node's semantics id. The delegate, the views handler and the extra-data helper are fetched
 * from the owner on every call, not cached.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidViewsHandler;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.platform.SemanticsUtils_androidKt;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

// compose-ui's AndroidComposeView.addAndroidView accessibility delegate (library copy); the view's private members by real
// name (javac cannot read AndroidComposeView's class file, so it is held as its Owner interface and as a View).
public final class AccessibilityNodeDelegate extends AccessibilityDelegateCompat {
    public final Owner owner;
    public final LayoutNode layoutNode;
    public final View androidView;

    public AccessibilityNodeDelegate(Owner owner, LayoutNode layoutNode, View androidView) {
        this.owner = owner;
        this.layoutNode = layoutNode;
        this.androidView = androidView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The compat wrapper and the unwrapped info are the same node, so changes made through
        // nodeInfo after super also show through info.
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        super.onInitializeAccessibilityNodeInfo(host, info);
        Owner owner = this.owner;
        AndroidComposeViewAccessibilityDelegateCompat accessibilityDelegate = (AndroidComposeViewAccessibilityDelegateCompat) LibraryMembersKt.libraryMember(owner, owner.getClass(), "composeAccessibilityDelegate");
        // Visibility is forced to false only while the delegate reports enabled; otherwise the
        // value the superclass set stays.
        if (accessibilityDelegate.isEnabled$ui_release()) {
            nodeInfo.setVisibleToUser(false);
        }
        LayoutNode layoutNode = this.layoutNode;
        // Nearest ancestor that carries semantics.
        LayoutNode parent = layoutNode.getParent$ui_release();
        while (parent != null && !parent.getNodes$ui_release().has$ui_release(8)) {
            parent = parent.getParent$ui_release();
        }
        // A virtual id of -1 is the host view's own id, so both a missing ancestor and the
        // unmerged root map to the host itself. Example: ancestor id 5 with root id 1 gives parent
        // 5, while ancestor id 1 gives -1.
        Integer parentId = parent != null ? parent.getSemanticsId() : null;
        if (parentId != null) {
            int rootId = owner.getSemanticsOwner().getUnmergedRootSemanticsNode().getId();
            if (parentId.intValue() == rootId) {
                parentId = -1;
            }
        } else {
            parentId = -1;
        }
        int parentVirtualId = parentId;
        View androidView = this.androidView;
        nodeInfo.setParent(androidView, parentVirtualId);
        int semanticsId = layoutNode.getSemanticsId();
        // A -1 from getOrDefault means no before-link is recorded for this semantics id, and the
        // whole block is skipped.
        int beforeId = accessibilityDelegate.getIdToBeforeMap$ui_release().getOrDefault(semanticsId, -1);
        if (beforeId != -1) {
            // A hosted Android view with that semantics id is preferred; without one, the link
            // targets the virtual node of that id under the host view.
            View childView = SemanticsUtils_androidKt.semanticsIdToView((AndroidViewsHandler) LibraryMembersKt.libraryMember(owner, owner.getClass(), "_androidViewsHandler"), beforeId);
            if (childView != null) {
                nodeInfo.setTraversalBefore(childView);
            } else {
                nodeInfo.setTraversalBefore(androidView, beforeId);
            }
            // The link is also written into the node's extra data, under the key the delegate
            // supplies, through the owner's helper.
            LibraryMembersKt.libraryMember(owner, owner.getClass(), "addExtraDataToAccessibilityNodeInfoHelper", semanticsId, nodeInfo, accessibilityDelegate.getExtraDataTestTraversalBeforeVal$ui_release());
        }
        // Mirrors the before-link steps, using the after map.
        int afterId = accessibilityDelegate.getIdToAfterMap$ui_release().getOrDefault(semanticsId, -1);
        if (afterId != -1) {
            View childView = SemanticsUtils_androidKt.semanticsIdToView((AndroidViewsHandler) LibraryMembersKt.libraryMember(owner, owner.getClass(), "_androidViewsHandler"), afterId);
            if (childView != null) {
                nodeInfo.setTraversalAfter(childView);
            } else {
                nodeInfo.setTraversalAfter(androidView, afterId);
            }
            LibraryMembersKt.libraryMember(owner, owner.getClass(), "addExtraDataToAccessibilityNodeInfoHelper", semanticsId, nodeInfo, accessibilityDelegate.getExtraDataTestTraversalAfterVal$ui_release());
        }
    }
}
