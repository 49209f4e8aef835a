/*
 * Two lifecycle constants, ON_START and ON_STOP, in that order.
 */
package unnamed;

public enum LifecycleEvent2 {
    ON_START,
    ON_STOP
}
