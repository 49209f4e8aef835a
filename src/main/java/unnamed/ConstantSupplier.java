/*
 * Wraps one fixed object and gives value equality on it. Two instances are equal when
 * DashboardUtilsKt.equalsSafe accepts their held objects, and the hash depends only on the held
 * object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Serializable {

    public final Object instance;

    public ConstantSupplier(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            return DashboardUtilsKt.equalsSafe(this.instance, ((ConstantSupplier) obj).instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the object's hash, or 31 when it is null.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        // Uses the instance's text form; a null instance is shown as "null".
        return "Suppliers.ofInstance(" + String.valueOf(this.instance) + ")";
    }
}
