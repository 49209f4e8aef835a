/*
 * Holds a list of Graphic children plus an optional extra list, and two flags that gate
 * disposeAll. Both child fields are declared loosely and are cast to ArrayList on each use, so
 * storing any other type there causes a ClassCastException.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NodeGroup {
   public Serializable extraChildren;
   public Object children;
   public boolean active;
   public boolean enabled;

   /**
    * A new group starts active and enabled, with an empty child list and no extra children.
    */
   public NodeGroup() {
      children = new ArrayList<>();
      active = true;
      enabled = true;
   }

   /**
    * Does nothing while inactive. Extra children are attached (drawn) only when enabled.
    */
   public void disposeAll() {
      if (this.active) {
         for (Graphic child : (ArrayList<Graphic>) this.children) {
            child.attach();
         }
         if (this.enabled) {
            ArrayList extraChildren = (ArrayList) this.extraChildren;
            if (extraChildren != null) {
               for (Graphic child : (ArrayList<Graphic>) extraChildren) {
                  child.attach();
               }
            }
         }
      }
   }

   /**
    * The flag is pushed into the visible field of each child's own children only. The direct
    * children are left untouched, and a child with a null children list is skipped.
    */
   public void setEnabledRecursive(boolean enabled) {
      this.enabled = enabled;
      for (Graphic child : (ArrayList<Graphic>) this.children) {
         List grandChildren = child.children;
         if (grandChildren != null) {
            Iterator iterator = grandChildren.iterator();
            while (iterator.hasNext()) {
               ((Graphic) iterator.next()).visible = enabled;
            }
         }
      }
   }

   public void setChildren(ArrayList children) {
      this.children = children;
   }

   // Leaves every field at its default value.
   public NodeGroup(int marker) {}
}
