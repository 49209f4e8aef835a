package unnamed;

import kotlin.uuid.Uuid;

public abstract class IdentifiedItem {
  public IdentifiedItem() {
    // The random UUID string is built and then dropped; nothing is stored.
    Uuid.Companion.random().toString();
  }

  public abstract ErrorContent createItem();
}
