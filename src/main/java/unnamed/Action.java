/*
 * Declares one callback that takes no arguments and returns nothing, run through execute.
 */
package unnamed;

public interface Action {
   public void execute();
}
