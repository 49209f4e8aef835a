/*
 * Tracks one integer value in a graph of nodes. A node is resolved once every node in its
 * dependencies list is resolved and it has exactly one non-barrier dependency; it then takes that
 * dependency's value plus an offset. Resolving sends an update to each entry in targets, which
 * lets resolution cascade through the graph. An optional parent is notified before the value is
 * computed and again after it. A fixed node hands the update to its widget instead of computing a
 * value. reset clears both lists and the resolved state so the node can be wired up again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class DependencyNode implements DependencyListener {
    public final ConstraintWidget widget;
    public ConstraintWidget parent = null;
    public boolean isFixed = false;
    public boolean isUpdating = false;
    public ResolutionType type = ResolutionType.UNKNOWN;
    public int multiplier = 1;
    public Barrier opposite = null;
    public final ArrayList targets = new ArrayList();
    public final ArrayList dependencies = new ArrayList();
    public int value;
    public boolean resolved = false;
    public int offset;

    public DependencyNode(ConstraintWidget constraintWidget) {
        this.widget = constraintWidget;
    }

    @Override
    public final void update(DependencyListener dependency) {
        // Wait until every node this one depends on has been resolved.
        Iterator it = this.dependencies.iterator();
        while (it.hasNext()) {
            if (!((DependencyNode) it.next()).resolved) {
                return;
            }
        }
        this.isUpdating = true;
        DependencyListener parentListener = this.parent;
        if (parentListener != null) {
            parentListener.update(this);
        }
        if (this.isFixed) {
            this.widget.update(this);
            return;
        }
        // single ends up holding the last non-barrier dependency seen; with zero or several such
        // dependencies nothing is resolved here, and only the parent is notified.
        DependencyNode single = null;
        int count = 0;
        for (DependencyNode node : (ArrayList<DependencyNode>) this.dependencies) {
            if (!(node instanceof Barrier)) {
                count++;
                single = node;
            }
        }
        // Exactly one non-barrier dependency: resolve relative to it.
        if (single != null && count == 1 && single.resolved) {
            // Example: single.value 100, multiplier -1 and opposite.value 20 give offset -20 and a
            // resolved value of 80. If the opposite node is not yet resolved, the method returns
            // without resolving and without the second parent notification.
            DependencyNode oppositeNode = this.opposite;
            if (oppositeNode != null) {
                if (!oppositeNode.resolved) {
                    return;
                }
                this.offset = this.multiplier * oppositeNode.value;
            }
            resolve(single.value + this.offset);
        }
        DependencyListener parentListener2 = this.parent;
        if (parentListener2 != null) {
            parentListener2.update(this);
        }
    }

    public final void addTarget(ConstraintWidget widget) {
        this.targets.add(widget);
        if (this.resolved) {
            widget.update(widget);
        }
    }

    public final void reset() {
        this.dependencies.clear();
        this.targets.clear();
        this.resolved = false;
        this.value = 0;
        this.isUpdating = false;
        this.isFixed = false;
    }

    /**
     * Resolves at most once: later calls are ignored until reset clears the flag, so the first
     * value wins.
     */
    public void resolve(int value) {
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        Iterator it = this.targets.iterator();
        while (it.hasNext()) {
            DependencyListener dependency = (DependencyListener) it.next();
            dependency.update(dependency);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.widget.debugInfo.debugName);
        sb.append(":");
        sb.append(this.type);
        sb.append("(");
        sb.append(this.resolved ? (Object) Integer.valueOf(this.value) : "unresolved");
        sb.append(") <t=");
        sb.append(this.dependencies.size());
        sb.append(":d=");
        sb.append(this.targets.size());
        sb.append(">");
        return sb.toString();
    }
}
