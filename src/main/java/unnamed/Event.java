/*
 * An immutable value holding a payload, a priority and optional product data, with null checks on
 * the first two and field-by-field equality, hashing and text.
 */
package unnamed;

import com.google.android.datatransport.ProductData;

public final class Event {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * Payload and priority are required; a null in either goes to ErrorReporter5.fail, and throw
     * null ends the constructor if fail returns. Product data may be null.
     */
    public Event(Object payload, Priority priority, ProductData productData) {
        if (payload == null) {
            ErrorReporter5.fail("Null payload");
            throw null;
        }
        this.payload = payload;
        if (priority == null) {
            ErrorReporter5.fail("Null priority");
            throw null;
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        if (this.payload.equals(event.payload) && this.priority.equals(event.priority)) {
            ProductData productData = event.productData;
            ProductData productData2 = this.productData;
            if (productData2 == null) {
                if (productData == null) {
                    return true;
                }
            } else if (productData2.equals(productData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by multiplying the running hash by 1000003 and XORing in the
        // field's hash; a null productData adds 0, which matches equals treating two nulls as
        // equal.
        int hash = (((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
        ProductData productData = this.productData;
        return (hash * 1000003) ^ (productData == null ? 0 : productData.hashCode());
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
