/*
 * Implemented by anything that exposes an EventDispatcher for navigation events through one
 * getter.
 */
package unnamed;

public interface NavigationEventDispatcherOwner {
   EventDispatcher getNavigationEventDispatcher();
}
