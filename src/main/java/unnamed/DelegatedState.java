/*
 * Exposes a consent holder as both a toggle and a Compose State, reading source's enabled flag and
 * its state's value afresh on every call.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class DelegatedState implements Toggleable, State {
    public final ConsentStateHolder source;

    public DelegatedState(ConsentStateHolder consentStateHolder) {
        this.source = consentStateHolder;
    }

    // Toggleable
    @Override
    public final boolean isEnabled() {
        return this.source.enabled;
    }

    // ValueState
    @Override
    public final Object getValue() {
        return this.source.state.getValue();
    }
}
