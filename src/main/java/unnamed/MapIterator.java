/*
 * Walks an array of alternating keys and values two slots per step, yielding an entry for type 0,
 * the key for type 1 and the value otherwise; at position 2 of [k0,v0,k1,v1], type 0 returns
 * (k1,v1) and moves to 4.
 */
package unnamed;

public final class MapIterator extends ReadOnlyIterator {
    public final int type;

    public MapIterator(int i) {
        super();
        this.type = i;
    }

    @Override
    public final Object next() {
        switch (this.type) {
            case 0: {
                int pos = this.position;
                this.position = pos + 2;
                return new ImmutableEntry(0, this.array[pos], this.array[pos + 1]);
            }
            case 1: {
                int pos = this.position;
                this.position = pos + 2;
                return this.array[pos];
            }
            default: {
                int pos = this.position;
                this.position = pos + 2;
                return this.array[pos + 1];
            }
        }
    }
}
