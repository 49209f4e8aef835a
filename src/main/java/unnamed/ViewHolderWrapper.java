/*
 * Callback that holds the Snackbar it was built with.
 */
package unnamed;

public final class ViewHolderWrapper
implements Callback {
    public final Snackbar delegate;

    public ViewHolderWrapper(Snackbar snackbar) {
        this.delegate = snackbar;
    }
}
