/*
 * Keeps the nodes of a layout tree in a key-to-ConstraintBuilder map, seeded with the root under
 * key 0, and converts sizes to pixels through the density converter given at construction.
 * getOrCreateNode returns the node for a key, creating and registering one on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class TreeStore {
    public final HashMap byKey = new HashMap();
    public final HashMap byId = new HashMap();
    public final HashMap byTag = new HashMap();
    public final ConstraintBuilder root = new ConstraintBuilder(this);
    public final DensityScale converter;
    public long constraints;
    public final ArrayList pending;
    public boolean dirty;
    public final LinkedHashSet listeners;
    public SizeConstraints callback;

    public TreeStore(SourceFactory e) {
        // A null factory throws NullPointerException here, before the root is registered.
        e.getClass();
        this.byKey.put(0, this.root);
        this.converter = e;
        this.constraints = DurationFactory.create(0, 0, 0, 0, 15);
        this.pending = new ArrayList();
        this.dirty = true;
        this.listeners = new LinkedHashSet();
    }

    public final ConstraintBuilder getOrCreateNode(Object obj) {
        HashMap map = this.byKey;
        ConstraintBuilder sc = (ConstraintBuilder) map.get(obj);
        if (sc == null) {
            sc = new ConstraintBuilder(this);
            map.put(obj, sc);
            // New nodes record their key as referenceWidget; a later lookup of the same key
            // returns this same node.
            sc.referenceWidget = obj;
        }
        if (sc instanceof ConstraintBuilder) {
            return sc;
        }
        return null;
    }

    public final int resolveSize(Callback2 cb2) {
        return this.converter.dpToPxRounded(cb2.value);
    }
}
