/*
 * Vertical spacing strategy that stacks children with no gaps. Place 0 packs them against the
 * bottom edge and any other value packs them from the top. arrangeVertical writes each child's top
 * offset into outPositions in the order of sizes, and toString names the edge used.
 */
package unnamed;

public final class VerticalArrangement implements SpacingStrategy {
    public final int place;
    public VerticalArrangement(int i) {
        this.place = i;
    }

    @Override
    public final String toString() {
        switch (place) {
            case 0: return "Arrangement#Bottom";
            default: return "Arrangement#Top";
        }
    }

    @Override
    public final void arrangeVertical(DensityScale density, int totalSize, int[] sizes, int[] outPositions) {
        switch (place) {
            case 0: {
                // E.g. totalSize 100 with sizes 20 and 30 leaves 50 unused, giving positions 50
                // and 70; if the children exceed totalSize, the first offset is negative.
                int used = 0;
                for (int size : sizes) {
                    used += size;
                }

                // children are packed against the bottom edge
                int position = totalSize - used;
                for (int index = 0; index < sizes.length; index++) {
                    int size = sizes[index];
                    outPositions[index] = position;
                    position += size;
                }

                return;

            }
            default: {
                // Top packing ignores totalSize: sizes 20 and 30 give positions 0 and 20.
                int position = 0;
                for (int index = 0; index < sizes.length; index++) {
                    int size = sizes[index];
                    outPositions[index] = position;
                    position += size;
                }

                return;
            }
        }
     }
}
