/*
 * Lists four image source kinds and supplies their kotlinx serializer, which writes each constant
 * as a numeric string by declaration order.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;

@Serializable
public enum ImageSourceType {
    URL,
    Image,
    AltTxt,
    Icon;

    private static final EnumEntries<ImageSourceType> entries = EnumEntriesKt.enumEntries(values());
    public static final ImageSourceTypeCompanion Companion = new ImageSourceTypeCompanion();
    /**
     * URL maps to "0", Image to "1", AltTxt to "2" and Icon to "3". PUBLICATION mode lets racing
     * threads each build the serializer, but all of them see the first value stored.
     */
    private static final Lazy<KSerializer> cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.zoho.zdcore.zdtable.modal.ImageOption", ImageSourceType.values(), new String[]{"0", "1", "2", "3"}, new java.lang.annotation.Annotation[][]{null, null, null, null}));

    public static final Lazy getCachedSerializer() {
        return cachedSerializerDelegate;
    }

    ImageSourceType() {
    }
}
