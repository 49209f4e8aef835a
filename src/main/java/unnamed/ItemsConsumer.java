/*
 * Callback contract for receiving a raw, untyped list of items in one call.
 */
package unnamed;

import java.util.List;

public interface ItemsConsumer {
    void setItems(List list);
}
