package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KProperty1Impl;

// Supplies either a getter for the property or the property's z() value, selected by id.
public final class PropertyGetterLambda implements Function0 {
    public final int id;
    public final KProperty1Impl property;

    public PropertyGetterLambda(KProperty1Impl property, int id) {
        this.id=id;this.property=property;
    }


    /**
     * Id 0 builds a new Getter on every call; any other id returns property.z().
     */
    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return new KProperty1Impl.Getter<>(property);
            default:
                return property.z();
        }
    }
}
