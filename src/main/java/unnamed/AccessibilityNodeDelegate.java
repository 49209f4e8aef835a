package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeDelegate extends AccessibilityDelegateCompat {
    public final ComposeView2 owner;
    public final CellValue layoutNode;
    public final ComposeView2 androidView;

    public AccessibilityNodeDelegate(ComposeView2 owner, CellValue layoutNode, ComposeView2 androidView) {
        this.owner = owner;
        this.layoutNode = layoutNode;
        this.androidView = androidView;
    }

    @Override
    public final void populateNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        ComposeView2 owner = this.owner;
        ComposeAccessibilityDelegate accessibilityDelegate = owner.accessibilityDelegate;
        if (accessibilityDelegate.isEnabled()) {
            nodeInfo.setVisibleToUser(false);
        }
        CellValue layoutNode = this.layoutNode;
        // Nearest ancestor that carries semantics.
        CellValue parent = layoutNode.getParentNode();
        while (parent != null && !parent.nodes.has(8)) {
            parent = parent.getParentNode();
        }
        Integer parentId = parent != null ? parent.semanticsId : null;
        // A parent id of -1 makes the host view itself the parent. It is used when no semantic
        // ancestor exists or when the ancestor is the semantics root.
        if (parentId != null) {
            int rootId = owner.getSemanticsOwner().getRootNode().id;
            if (parentId.intValue() == rootId) {
                parentId = -1;
            }
        } else {
            parentId = -1;
        }
        int parentVirtualId = info.parentId = parentId;
        ComposeView2 androidView = this.androidView;
        // A virtual id of -1 equals View.NO_ID, for which setParent uses the host view itself.
        nodeInfo.setParent(androidView, parentVirtualId);
        int semanticsId = layoutNode.semanticsId;
        // -1 means there is no traversal-before target. A target that is an embedded child view is
        // linked directly; otherwise it is linked as a virtual node of androidView.
        int beforeId = accessibilityDelegate.beforeMap.get(semanticsId);
        if (beforeId != -1) {
            ChildView childView = ComposeUtils2.semanticsIdToView(owner.getAndroidViewsHandler$ui(), beforeId);
            if (childView != null) {
                nodeInfo.setTraversalBefore(childView);
            } else {
                nodeInfo.setTraversalBefore(androidView, beforeId);
            }
            ComposeView2.addExtraData(owner, semanticsId, nodeInfo, accessibilityDelegate.traversalBeforeKey);
        }
        int afterId = accessibilityDelegate.afterMap.get(semanticsId);
        // Works like the before link: -1 skips it, and a child view is preferred over a virtual
        // node.
        if (afterId != -1) {
            ChildView childView = ComposeUtils2.semanticsIdToView(owner.getAndroidViewsHandler$ui(), afterId);
            if (childView != null) {
                nodeInfo.setTraversalAfter(childView);
            } else {
                nodeInfo.setTraversalAfter(androidView, afterId);
            }
            ComposeView2.addExtraData(owner, semanticsId, nodeInfo, accessibilityDelegate.traversalAfterKey);
        }
    }
}
