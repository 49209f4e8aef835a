/*
 * Abstract CommonUtils subclass that requires a Bytes state getter and a StateAdapter getter.
 */
package unnamed;

public abstract class DataSourceBase extends CommonUtils {
    public abstract Bytes getState();

    public abstract StateAdapter getAdapter();
}
