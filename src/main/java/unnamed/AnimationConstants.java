/*
 * Builds four shared codec objects once, when the class is initialized, and each wraps a factory
 * with its own number. The wrapper type depends on ClassValueSupport.hasClassValue, which is read
 * for every codec. So all four take the class-value variant (DataHolder or su4), or all four take
 * the fallback (MultiHolder or TaggedHolder2).
 */
package unnamed;

public abstract class AnimationConstants {
    public static final SerializerLookup2 firstCodec;
    public static final SerializerLookup2 secondCodec;
    public static final ObjectFactory thirdCodec;
    public static final ObjectFactory fourthCodec;

    static {
        CacheFactory firstFactory = new CacheFactory(0xB);
        firstCodec = ClassValueSupport.hasClassValue ? new DataHolder(firstFactory) : new MultiHolder(firstFactory);
        CacheFactory secondFactory = new CacheFactory(0xC);
        secondCodec = ClassValueSupport.hasClassValue ? new DataHolder(secondFactory) : new MultiHolder(secondFactory);
        // The last two codecs use SemanticsMergeFunction instead of CacheFactory. Both pass byte 0
        // and differ only in the int argument.
        SemanticsMergeFunction thirdFactory = new SemanticsMergeFunction((byte) 0, 14);
        thirdCodec = ClassValueSupport.hasClassValue ? new su4(thirdFactory) : new TaggedHolder2(thirdFactory);
        SemanticsMergeFunction fourthFactory = new SemanticsMergeFunction((byte) 0, 15);
        fourthCodec = ClassValueSupport.hasClassValue ? new su4(fourthFactory) : new TaggedHolder2(fourthFactory);
    }
}
