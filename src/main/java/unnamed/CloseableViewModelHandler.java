package unnamed;

/**
 * Subclasses decide what handling a CloseableViewModel involves.
 */
public abstract class CloseableViewModelHandler {
    public abstract void handle(CloseableViewModel model);
}
