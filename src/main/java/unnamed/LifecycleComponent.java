/*
 * Base lifecycle target holding a private TargetRequest and an empty onDestroy for subclasses.
 */
package unnamed;

public abstract class LifecycleComponent implements LifecycleTarget {
    private TargetRequest request;

    @Override
    public void onDestroy() {}
}
