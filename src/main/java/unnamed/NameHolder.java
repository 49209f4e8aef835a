/*
 * Mutable holder for a single name string, which stays null until assigned.
 */
package unnamed;

public final class NameHolder {
   public String name;

   public NameHolder() {
   }
}
