/*
 * Concrete path-data holder that adds nothing; one constructor builds from an existing holder.
 */
package unnamed;

public final class ConcreteDelegate extends PathDataHolder {
    public ConcreteDelegate() {
    }

    public ConcreteDelegate(PathDataHolder pathDataHolder) {
        super(pathDataHolder);
    }
}
