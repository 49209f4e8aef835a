/*
 * Callback that receives a List.
 */
package unnamed;

import java.util.List;

public interface ListConsumer {
    void accept(List list);
}
