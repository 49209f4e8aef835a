/*
 * Base for tasks: subclasses must supply run, and may override the empty onPrepare hook.
 */
package unnamed;

public abstract class AbstractTask {

    public void onPrepare() {}

    public abstract void run();
}
