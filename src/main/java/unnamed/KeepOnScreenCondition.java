/*
 * Single-method callback answering whether something should stay on screen.
 */
package unnamed;

public interface KeepOnScreenCondition {
    boolean shouldKeepOnScreen();
}
