package unnamed;

/**
 * Adds access to a SavedStateRegistry on top of md4.
 */
public interface SavedStateOwner extends md4 {
  SavedStateRegistry getSavedStateRegistry();
}
