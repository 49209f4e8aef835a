/*
 * FragmentBase subclass that adds nothing and passes its arguments straight to the parent.
 */
package unnamed;

public final class FragmentPagerSource extends FragmentBase {
   public FragmentPagerSource(androidx.fragment.app.o fragmentManager, String name) {
      super(fragmentManager, name);
   }
}
