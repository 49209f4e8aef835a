/*
 * Abstract base holding one final object reference set at construction.
 */
package unnamed;

public abstract class ValueHolder5 {

    public final Object value;

    public ValueHolder5(Object obj) {
        this.value = obj;
    }
}
