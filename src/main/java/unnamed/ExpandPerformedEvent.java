/*
 * Value event that wraps one NamedItem; equality, hash and text all come from that action alone.
 */
package unnamed;

public final class ExpandPerformedEvent {
    public final NamedItem action;

    public ExpandPerformedEvent(NamedItem action) {
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise only another ExpandPerformedEvent with an
        // equal action matches, and null or any other type gives false.
        if (this != other) {
            if (other instanceof ExpandPerformedEvent) {
                ExpandPerformedEvent event = (ExpandPerformedEvent) other;
                if (action.equals(event.action)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return action.hashCode();
    }

    @Override
    public final String toString() {
        return "ExpandPerformed(action=" + action + ")";
    }
}
