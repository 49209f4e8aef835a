/*
 * Abstract contract for objects that are attached to and detached from a Graphic and started and
 * stopped.
 */
package unnamed;

public abstract class LifecycleHandler {
    public abstract void onAttach(Graphic graphic);
    public abstract void onDetach(Graphic graphic);
    public abstract void onStart();
    public abstract void onStop();
}
