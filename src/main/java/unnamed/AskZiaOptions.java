/*
 * Holds a decoded options record made of a flag, three strings and a list. The constructor takes a
 * presence mask from its serializer and gives a default to each field that the mask marks as
 * absent.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

@Serializable2
public final class AskZiaOptions {
    public static final AskZiaOptionsCompanion Companion = new AskZiaOptionsCompanion();
    public final boolean flag;
    public final String name;
    public final String type;
    public final String exportType;
    public final List values;

    /**
     * Only slot 4, the values list, has a lazily built serializer; the other four slots are null.
     */
    public static final Lazy[] serializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.NullableSerializer(UnitHolder.INSTANCE, 0))};

    /**
     * Bit n of i covers the n-th value parameter. For example, i = 6 keeps name and type, while
     * flag becomes false, exportType becomes empty and values becomes the empty list.
     */
    public AskZiaOptions(int i, boolean z, String str, String str2, String str3, List list) {
        if ((i & 1) == 0) {
            this.flag = false;
        } else {
            this.flag = z;
        }
        if ((i & 2) == 0) {
            this.name = "";
        } else {
            this.name = str;
        }
        if ((i & 4) == 0) {
            this.type = "";
        } else {
            this.type = str2;
        }
        if ((i & 8) == 0) {
            this.exportType = "";
        } else {
            this.exportType = str3;
        }
        if ((i & 16) == 0) {
            this.values = EmptyList.INSTANCE;
        } else {
            this.values = list;
        }
    }
}
