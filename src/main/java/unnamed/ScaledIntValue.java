/*
 * State record holding one mutable int, which can be copied between records of this type.
 */
package unnamed;

public final class ScaledIntValue extends StateRecord {

    public int value;

    public ScaledIntValue(long snapshotId, int value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void assign(StateRecord value) {
        // The cast requires the other record to be a ScaledIntValue.
        this.value = ((ScaledIntValue) value).value;
    }

    @Override
    public final StateRecord create(long base) {
        return new ScaledIntValue(base, this.value);
    }
}
