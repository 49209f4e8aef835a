/*
 * Callback that takes a MaskedFlagSource and a ChangeEvent.
 */
package unnamed;

public interface ChangeListener {
    void onChanged(MaskedFlagSource source, ChangeEvent event);
}
