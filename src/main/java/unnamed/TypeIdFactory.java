/*
 * ComponentFactory whose create ignores the request and returns a new TypedRouteComponent with its
 * typeId and 3; factories with the same typeId are equal and hash to that id.
 */
package unnamed;

public final class TypeIdFactory implements ComponentFactory {
    public final int typeId;

    public TypeIdFactory(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final RouteComponent create(RouteRequest routeRequest) {
        return new TypedRouteComponent(this.typeId, 3);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeIdFactory) && ((TypeIdFactory) obj).typeId == this.typeId;
    }

    @Override
    public final int hashCode() {
        return this.typeId;
    }
}
