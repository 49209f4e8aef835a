/*
 * Holds two shared defaults created once at class load, one from SpecFactory.create and one
 * LogoutCallback built with 5.
 */
package unnamed;

public abstract class Defaults3 {
   public static final TimingSpec DEFAULT_CHANNEL = SpecFactory.create(0, 0, null, 7);
   public static final LogoutCallback DEFAULT_DELAY = new LogoutCallback(5);

   static {
      // Results are unused.
      Math.max(1e-07F, Math.abs(0.1F));
      Math.max(0.0001F, 1.0F);
   }
}
