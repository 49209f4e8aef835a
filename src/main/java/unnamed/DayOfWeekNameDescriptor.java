/*
 * A field directive for day-of-week names whose equals and hashCode depend only on source.names.
 * Two descriptors built from equal names therefore compare equal and hash alike.
 */
package unnamed;

public final class DayOfWeekNameDescriptor extends NamedFieldDirective {
    public final DayOfWeekNames source;

    public DayOfWeekNameDescriptor(DayOfWeekNames names) {
        super(DateFields.dayOfWeek, names.names, "dayOfWeekName");
        this.source = names;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DayOfWeekNameDescriptor && this.source.names.equals(((DayOfWeekNameDescriptor)other).source.names);
    }

    @Override
    public final int hashCode() {
        return this.source.names.hashCode();
    }
}
