package unnamed;

public final class OffsetPosition extends VersionedRecord {
    public long offset;

    public OffsetPosition(long j, long j2) {
        super(j);
        this.offset = j2;
    }

    @Override
    public final VersionedRecord withPosition(long j) {
        return new OffsetPosition(j, this.offset);
    }

    @Override
    public final void copyFrom(VersionedRecord record) {
        // The record must be an OffsetPosition; only its offset is copied.
        record.getClass();
        this.offset = ((OffsetPosition) record).offset;
    }
}
