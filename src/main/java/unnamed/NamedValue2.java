/*
 * List item that carries a name, returned as its title, plus a payload and a mutable flag.
 */
package unnamed;

public final class NamedValue2 extends BaseItem {
   public boolean flag;
   public final String name;
   public final ZiaViewItem payload;

   public NamedValue2(String name, ZiaViewItem payload) {
      this.name = name;
      this.payload = payload;
   }

   @Override
   public final String title() {
      return this.name;
   }
}
