/*
 * Abstract base for lifecycle handlers that keeps a fixed type, name and tag and leaves every
 * lifecycle step, plus state creation, to subclasses; each of these steps receives the SqlDatabase
 * it acts on.
 */
package unnamed;

public abstract class BaseLifecycleHandler implements LifecycleHandler {
    public final int type;
    public final String name;
    public final String tag;

    public BaseLifecycleHandler(int type, String name, String tag) {
        this.type = type;
        this.name = name;
        this.tag = tag;
    }

    public abstract void onAttach(SqlDatabase database);

    public abstract void onDetach(SqlDatabase database);

    public abstract void onStart(SqlDatabase database);

    public abstract void onStop(SqlDatabase database);

    public abstract void onResume(SqlDatabase database);

    public abstract void onPause(SqlDatabase database);

    public abstract ValidationResult createState(SqlDatabase database);
}
