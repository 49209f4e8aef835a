package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Subclasses decide what handling a ViewModel involves.
 */
public abstract class CloseableViewModelHandler {
    public abstract void handle(ViewModel model);
}
