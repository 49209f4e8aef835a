/*
 * Wraps one table column header held as a positional JSON array and reads each attribute from a
 * fixed index on every call, so nothing is parsed or cached at construction. Text attributes
 * return the primitive's content and fall back to a default when the entry is absent or JSON null.
 * Structured attributes decode through AuthDefaults.json with nullable serializers. toColumnHeader
 * combines type, format, image dimension and title into a TableHeaderModel, and equality and
 * hashing depend only on the array.
 */
package unnamed;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

@kotlinx.serialization.Serializable(with=TableColHeaderSerializer.class)
public final class TableColumnHeader {
    public static final TableColumnHeaderCompanion Companion = new TableColumnHeaderCompanion();
    public final JsonArray colHeadArray;

    public TableColumnHeader(JsonArray colHeadArray) {
        this.colHeadArray = colHeadArray;
    }

    public final String getAlign() {
        // A missing element or JSON null falls through to LEFT. Otherwise the content is
        // upper-cased with Locale.ROOT, so right becomes RIGHT even where a default-locale
        // conversion would change the letter i.
        JsonElement element = ListUtils.getOrNull(27, this.colHeadArray);
        if (element != null) {
            JsonPrimitive primitive = JsonElementUtils.getJsonPrimitive(element);
            String align;
            // JsonNull is itself a JsonPrimitive whose content is the text null, so it is tested
            // before getContent; otherwise the string "null" would come back.
            if (primitive instanceof JsonNull) {
                align = null;
            } else {
                align = primitive.getContent();
            }
            if (align != null) {
                return align.toUpperCase(Locale.ROOT);
            }
        }
        return "LEFT";
    }

    public final String getTitle() {
        JsonElement element = ListUtils.getOrNull(37, this.colHeadArray);
        // Unlike getText and getSubtitle, a missing or JSON null entry gives null here, not an
        // empty string.
        if (element == null) return null;
        JsonPrimitive primitive = JsonElementUtils.getJsonPrimitive(element);
        if (primitive instanceof JsonNull) return null;
        return primitive.getContent();
    }

    public final TableCellStyle2 getStyle() {
        JsonElement jsonElement = ListUtils.getOrNull(57, this.colHeadArray);
        if (jsonElement == null) return null;
        // JSON null is turned away before getJsonObject, so only an actual object reaches the
        // decoder.
        if (jsonElement instanceof JsonNull) return null;
        JsonObject jsonObject = JsonElementUtils.getJsonObject(jsonElement);
        return (TableCellStyle2)AuthDefaults.json.decodeFromJsonElement((KSerializer)BuiltinSerializers.nullable(TableCellStyle2.Companion.serializer()), jsonObject);
    }

    public final float getWidth() {
        // Example: content 120.5 gives 120.5f, while a missing entry, JSON null, or text that does
        // not parse, such as auto, gives -1.0f.
        JsonElement element = ListUtils.getOrNull(10, this.colHeadArray);
        if (element != null) {
            JsonPrimitive primitive = JsonElementUtils.getJsonPrimitive(element);
            String width;
            if (primitive instanceof JsonNull) {
                width = null;
            } else {
                width = primitive.getContent();
            }
            if (width != null) {
                Float value = NumberParser.toFloatOrNull(width);
                if (value != null) {
                    return value;
                }
            }
        }
        return -1.0f;
    }

    public final ImageSourceType getType() {
        JsonElement jsonElement = ListUtils.getOrNull(51, this.colHeadArray);
        if (jsonElement == null) return null;
        // The element goes straight to the decoder without a JSON null check; the nullable
        // serializer turns JSON null into a null result.
        return (ImageSourceType)AuthDefaults.json.decodeFromJsonElement((KSerializer)BuiltinSerializers.nullable(ImageSourceType.Companion.serializer()), jsonElement);
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TableColumnHeader)) return false;
        // Two headers are equal exactly when their arrays are equal element by element.
        if (!this.colHeadArray.equals(((TableColumnHeader)object).colHeadArray)) return false;
        return true;
    }

    public final String getText() {
        // A missing or JSON null entry gives an empty string, never null.
        JsonElement element = ListUtils.getOrNull(2, this.colHeadArray);
        if (element != null) {
            JsonPrimitive primitive = JsonElementUtils.getJsonPrimitive(element);
            String text;
            if (primitive instanceof JsonNull) {
                text = null;
            } else {
                text = primitive.getContent();
            }
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    public final IconDisplayOption getFormat() {
        JsonElement jsonElement = ListUtils.getOrNull(58, this.colHeadArray);
        if (jsonElement == null) return null;
        // As in getType, JSON null is left to the nullable serializer, which yields null.
        return (IconDisplayOption)AuthDefaults.json.decodeFromJsonElement((KSerializer)BuiltinSerializers.nullable(IconDisplayOption.Companion.serializer()), jsonElement);
    }

    public final String getValue() {
        JsonElement element = ListUtils.getOrNull(1, this.colHeadArray);
        if (element == null) return null;
        JsonPrimitive primitive = JsonElementUtils.getJsonPrimitive(element);
        if (primitive instanceof JsonNull) return null;
        return primitive.getContent();
    }

    public final int hashCode() {
        // Hashes the same array that equals compares, keeping the two consistent.
        return this.colHeadArray.hashCode();
    }

    public final String getSubtitle() {
        // Same empty-string default as getText.
        JsonElement element = ListUtils.getOrNull(6, this.colHeadArray);
        if (element != null) {
            JsonPrimitive primitive = JsonElementUtils.getJsonPrimitive(element);
            String subtitle;
            if (primitive instanceof JsonNull) {
                subtitle = null;
            } else {
                subtitle = primitive.getContent();
            }
            if (subtitle != null) {
                return subtitle;
            }
        }
        return "";
    }

    public final TableHeaderModel toColumnHeader() {
        ImageSourceType imageSourceType = this.getType();
        // With no type, no model is built. An Icon type without a format becomes URL: type Icon
        // with a null format gives a URL model, Icon with a format stays Icon, and other types
        // pass through unchanged.
        if (imageSourceType == null) return null;
        if (this.getType() == ImageSourceType.Icon && this.getFormat() == null) {
            imageSourceType = ImageSourceType.URL;
        }
        JsonElement jsonElement = ListUtils.getOrNull(52, this.colHeadArray);
        TableImageDimension tableImageDimension = null;
        // The image dimension stays null when its entry is missing or JSON null.
        if (jsonElement != null && !(jsonElement instanceof JsonNull)) {
            JsonObject jsonObject = JsonElementUtils.getJsonObject(jsonElement);
            tableImageDimension = (TableImageDimension)AuthDefaults.json.decodeFromJsonElement((KSerializer)BuiltinSerializers.nullable(TableImageDimension.Companion.serializer()), jsonObject);
        }
        // getFormat and getTitle are read again here, and each call reads the array afresh.
        return new TableHeaderModel(imageSourceType, tableImageDimension, this.getFormat(), this.getTitle());
    }

    public final boolean isEditable() {
        JsonElement element = ListUtils.getOrNull(12, this.colHeadArray);
        if (element != null) {
            // A missing entry, or a primitive that getBooleanOrNull cannot read as a boolean,
            // gives false.
            Boolean editable = JsonElementKt.getBooleanOrNull(JsonElementUtils.getJsonPrimitive(element));
            if (editable != null) {
                return editable;
            }
        }
        return false;
    }

    public final String toString() {
        return "ZDTableColHeader(colHeadArray=" + this.colHeadArray + ')';
    }

    // The newer names its readers call, on the same indices.
    public final String alignment() { return getAlign(); }
    public final String dataType() { return getSubtitle(); }
    /**
     * Each alias keeps its target's default: with all entries missing, title() gives an empty
     * string, altText() gives null and alignment() gives LEFT.
     */
    public final boolean isVisible() { return isEditable(); }
    public final String title() { return getText(); }
    public final String altText() { return getTitle(); }
    public final ImageSourceType displayType() { return getType(); }
    public final TableHeaderModel headerModel() { return toColumnHeader(); }
    public final JsonArray getAttributes() { return this.colHeadArray; }
}
