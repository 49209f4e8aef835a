/*
 * A serializable holder for a widget payload: a title, layout info, a raw JSON element and a list
 * of widgets. childSerializers has one slot per field, in field order; only the layout slot holds
 * a serializer, created lazily.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

@Serializable2
public final class WidgetPayload {
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazySerializerProvider(17)), null, null};
    public String title;
    public PictorialTypeInfo layout;
    public JsonElement json;
    public ArrayList widgets;
}
