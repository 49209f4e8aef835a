/*
 * Passes a composable lambda straight to its superclass and adds no behavior of its own.
 */
package unnamed;

public final class DataSourceWrapper extends VisualDataType {
    public DataSourceWrapper(Alignment4 composableLambdaImpl) {
        super(composableLambdaImpl);
    }
}
