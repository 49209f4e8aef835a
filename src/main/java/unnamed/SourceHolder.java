package unnamed;

/**
 * Immutable holder for a single value (an R8-merged holder): MapCameraController builds it over itself, and
 * TaggedHolder3's client factory reads its source as an ApplicationHolder; each user casts the slot to its own type.
 */
public final class SourceHolder {
    public final Object source;

    public SourceHolder(Object source) {
        this.source = source;
    }
}
