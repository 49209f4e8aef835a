/*
 * Declares a fixed set of shared property definitions as static constants, each pairing a getter
 * object with a mapper or setter object. TaggedHolder2 entries also take false and 18, while
 * MappedReducer entries take just the pair. All of them are built once at class load in textual
 * order, and the two unnamed instances in the static blocks are made at their place in that order.
 * evaluateOrFalse runs a Reducer on a value and substitutes Boolean.FALSE when there is no value
 * or no result.
 */
package unnamed;

public abstract class PropertyDefinitions {
    static {
        // This instance is built at this point in the initialization order and is not kept in any
        // field.
        new TaggedHolder2(new FieldGetter(19), new FieldSetter(25), false, 18);
    }

    /**
     * Within each of FieldGetter, ValueGetter, FieldSetter and ValueMapper, no integer argument
     * repeats anywhere in this file, so every construction gets a number that is distinct for its
     * class.
     */
    public static final TaggedHolder2 propertyA = new TaggedHolder2(new FieldGetter(26), new ValueMapper(7), false, 18);
    public static final TaggedHolder2 propertyB = new TaggedHolder2(new ValueGetter(8), new ValueMapper(19), false, 18);
    public static final TaggedHolder2 propertyC = new TaggedHolder2(new ValueGetter(15), new ValueMapper(21), false, 18);
    public static final TaggedHolder2 propertyD = new TaggedHolder2(new ValueGetter(17), new ValueMapper(22), false, 18);
    public static final TaggedHolder2 propertyE = new TaggedHolder2(new FieldGetter(24), new ValueMapper(4), false, 18);
    public static final TaggedHolder2 propertyF = new TaggedHolder2(new ValueGetter(5), new ValueMapper(15), false, 18);
    public static final TaggedHolder2 propertyG = new TaggedHolder2(new ValueGetter(16), new ValueMapper(23), false, 18);
    public static final TaggedHolder2 propertyH = new TaggedHolder2(new ValueGetter(18), new ValueMapper(24), false, 18);
    public static final TaggedHolder2 propertyI = new TaggedHolder2(new ValueGetter(19), new FieldSetter(24), false, 18);
    public static final TaggedHolder2 propertyJ = new TaggedHolder2(new FieldGetter(20), new FieldSetter(26), false, 18);
    public static final TaggedHolder2 propertyK = new TaggedHolder2(new FieldGetter(21), new FieldSetter(27), false, 18);
    public static final TaggedHolder2 propertyL = new TaggedHolder2(new FieldGetter(22), new FieldSetter(28), false, 18);
    public static final TaggedHolder2 propertyM = new TaggedHolder2(new FieldGetter(23), new FieldSetter(29), false, 18);
    public static final TaggedHolder2 propertyN = new TaggedHolder2(new FieldGetter(25), new ValueMapper(0), false, 18);

    static {
        new TaggedHolder2(new FieldGetter(27), new ValueMapper(1), false, 18);
    }

    public static final TaggedHolder2 propertyO = new TaggedHolder2(new FieldGetter(28), new ValueMapper(2), false, 18);
    /**
     * Unlike the other MappedReducer constants, pairPropertyP reuses two existing shared objects
     * instead of constructing new ones.
     */
    public static final MappedReducer pairPropertyP = new MappedReducer(ReflectionBinaryFunction.FLOAT_SIZE_MERGER, KotlinReflectMapper.boxedInt);
    public static final MappedReducer pairPropertyQ = new MappedReducer(new FieldGetter(29), new ValueMapper(3));
    public static final MappedReducer pairPropertyR = new MappedReducer(new ValueGetter(0), new ValueMapper(5));
    public static final MappedReducer pairPropertyS = new MappedReducer(new ValueGetter(1), new ValueMapper(6));
    public static final TaggedHolder2 propertyT = new TaggedHolder2(new ValueGetter(2), new ValueMapper(8), false, 18);
    public static final TaggedHolder2 propertyU = new TaggedHolder2(new ValueGetter(3), new ValueMapper(9), false, 18);
    public static final MappedReducer pairPropertyV = new MappedReducer(new ValueGetter(4), new ValueMapper(10));
    public static final MappedReducer pairPropertyW = new MappedReducer(new ValueGetter(6), new ValueMapper(11));
    public static final MappedReducer pairPropertyX = new MappedReducer(new ValueGetter(7), new ValueMapper(12));
    public static final TaggedHolder2 propertyY = new TaggedHolder2(new ValueGetter(9), new ValueMapper(13), false, 18);
    public static final TaggedHolder2 propertyZ = new TaggedHolder2(new ValueGetter(10), new ValueMapper(14), false, 18);
    public static final TaggedHolder2 propertyAa = new TaggedHolder2(new ValueGetter(11), new ValueMapper(16), false, 18);
    public static final MappedReducer pairPropertyAb = new MappedReducer(new ValueGetter(12), new ValueMapper(17));
    public static final MappedReducer pairPropertyAc = new MappedReducer(new ValueGetter(13), new ValueMapper(18));
    public static final MappedReducer pairPropertyAd = new MappedReducer(new ValueGetter(14), new ValueMapper(20));

    /**
     * Returns the reducer's result for a non-null obj and Boolean.FALSE otherwise, so it never
     * returns null. A null obj skips the reducer entirely, and a reducer that returns null also
     * yields FALSE. A reducer's own Boolean.FALSE result cannot be told apart from the fallback.
     */
    public static final Object evaluateOrFalse(final Object obj, final Reducer reducer, final ReduceContext reduceContext) {
        if (obj != null) {
            final Object result;
            if ((result = reducer.reduce(reduceContext, obj)) != null) {
                return result;
            }
        }
        return Boolean.FALSE;
    }
}
