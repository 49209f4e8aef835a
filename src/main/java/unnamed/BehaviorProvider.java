/*
 * Interface for any object that can hand out its SheetBehavior.
 */
package unnamed;

public interface BehaviorProvider {
    SheetBehavior getBehavior();
}
