/*
 * Merges two partial builders into the first, as a stream collector's combiner does, with kind
 * choosing the builder type. Kind 0 appends each range of the second RangeSetBuilder after
 * checking that the range is not empty. Other kinds copy the filled slots of the second list or
 * set builder onto the end of the first. The first argument is changed and returned, and the
 * second is only read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.BinaryOperator;

public final class CollectionMerger implements BinaryOperator {
    public final int kind;

    public CollectionMerger(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                RangeSetBuilder accumulated = (RangeSetBuilder) obj;
                RangeSetBuilder current = (RangeSetBuilder) obj2;
                accumulated.getClass();
                for (ValueRange range : (ArrayList<ValueRange>) current.ranges) {
                    // A range whose lower and upper bounds are equal fails the check, and any
                    // ranges already added stay in accumulated.
                    ComposeNodeSetters.checkArgument(!range.lowerBound.equals(range.upperBound), "range must not be empty, but was %s", range);
                    accumulated.ranges.add(range);
                }
                return accumulated;
            }
            case 1: {
                ArrayBuilder elementBuilder = (ListArrayBuilder) obj;
                ArrayBuilder other = (ListArrayBuilder) obj2;
                elementBuilder.getClass();
                Object[] contents = other.contents;
                int count = other.size;
                // Only the first count slots of other are checked and copied. For example, a first
                // size of 3 and an other size of 2 fill slots 3 and 4, and size becomes 5.
                ArrayChecks.checkElementsNotNull(count, contents);
                elementBuilder.ensureRoomFor(count);
                System.arraycopy(contents, 0, elementBuilder.contents, elementBuilder.size, count);
                elementBuilder.size += count;
                return elementBuilder;
            }
            default: {
                ArrayBuilder elementBuilder2 = (SetArrayBuilder) obj;
                ArrayBuilder other = (SetArrayBuilder) obj2;
                elementBuilder2.getClass();
                Object[] contents = other.contents;
                int count = other.size;
                ArrayChecks.checkElementsNotNull(count, contents);
                elementBuilder2.ensureRoomFor(count);
                System.arraycopy(contents, 0, elementBuilder2.contents, elementBuilder2.size, count);
                elementBuilder2.size += count;
                return elementBuilder2;
            }
        }
    }
}
