/*
 * ChatWorkspace whose first child is looked up in children on the first request and then kept in
 * firstChild.
 */
package unnamed;

import java.util.ArrayList;

public final class LazyFirstChild extends ChatWorkspace {
    public boolean loaded;
    public ChatWorkspace firstChild;
    public ArrayList children;

    public final ChatWorkspace getFirstChild() {
        ChatWorkspace current = this.firstChild;
        // Returns null while nothing is cached and children is empty. Once set, the cached child
        // is not refreshed, even if the list changes later. children must be non-null.
        if (current == null && !this.children.isEmpty()) {
            current = (ChatWorkspace)this.children.get(0);
            this.firstChild = current;
        }
        return current;
    }
}
