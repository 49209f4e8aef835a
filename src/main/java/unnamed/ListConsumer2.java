/*
 * Consumer contract taking items either as an ArrayList or as any List.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListConsumer2 {
   void accept(ArrayList items);

   void acceptAll(List items);
}
