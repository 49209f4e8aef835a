/*
 * A callback interface with one method that takes a UiAction.
 */
package unnamed;

public interface EventListener4 {

    void onEvent(UiAction action);

}
