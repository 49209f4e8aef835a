/*
 * Holds a single public, raw-typed ArrayList that starts empty and that callers fill directly.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder {
  public ArrayList items = new ArrayList();

  public ItemListHolder() {}
}
