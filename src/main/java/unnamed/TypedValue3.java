/*
 * Immutable ReplayOperation pairing a value with a FlowValue. Neither field is checked for null.
 */
package unnamed;

public final class TypedValue3 implements ReplayOperation {
    public final Object value;
    public final FlowValue type;

    public TypedValue3(Object obj, FlowValue flowValue) {
        this.value = obj;
        this.type = flowValue;
    }
}
