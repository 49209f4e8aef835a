/*
 * Turns a table cell and its optional column metadata into a list of content parts, each image or
 * link preceded by a SeparatorItem. The metadata's ImageSourceType, mapped through
 * IoTypeSwitchMap, picks the path: case 1 always adds an image, cases 2 to 4 treat the cell as a
 * link, and any other case, including missing metadata, adds the image and the link when each is
 * present. A URL that detectUrlType classes as DATA_IMAGE is never added as a link.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;

public final class ImageContentBuilder {

    public static final List buildContentParts(ImageContentBuilder builder, TableHeaderModel meta, PivotDataCell entryData) {
        // With no metadata and neither image nor url there is nothing to show, so the shared empty
        // list is returned; entryData itself must not be null.
        if (meta == null && entryData.image == null && entryData.url == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList parts = new ArrayList<>();
        ImageSourceType sourceType = meta != null ? meta.sourceType : null;
        int kind;
        if (sourceType == null) {
            // -1 stands for missing metadata or source type and leads into the default path below.
            kind = -1;
        } else {
            kind = IoTypeSwitchMap.$SwitchMap$unnamed$ImageSourceType[sourceType.ordinal()];
        }
        if (kind != 1) {
            if (kind != 2 && kind != 3 && kind != 4) {
                String image = entryData.image;
                if (image != null) {
                    parts.add(new SeparatorItem(false));
                    parts.add(new OpenImage(image, meta != null ? meta.caption : null, meta != null ? meta.dimension : null));
                }
                String url = entryData.url;
                if (url != null) {
                    Regex regex = CharsetHolder.urlRegex;
                    // A URL not classed as DATA_IMAGE adds a link and returns at once; a
                    // DATA_IMAGE URL is skipped, leaving only the image parts if any.
                    if (DetectUrlTypeKt.detectUrlType(url) != UrlType.DATA_IMAGE) {
                        parts.add(new SeparatorItem(false));
                        parts.add(new OpenUrl(url));
                        return parts;
                    }
                }
            } else {
                String url = entryData.url;
                if (url == null) {
                    // When the cell has no url, its text is used as the link target instead.
                    url = entryData.text;
                }
                Regex regex = CharsetHolder.urlRegex;
                if (DetectUrlTypeKt.detectUrlType(url) != UrlType.DATA_IMAGE) {
                    parts.add(new SeparatorItem(false));
                    parts.add(new OpenUrl(url));
                }
            }
            return parts;
        }
        // The image source falls back from image to url to text; meta is non-null here because
        // kind 1 requires a source type.
        String source = entryData.image;
        if (source == null) {
            source = entryData.url;
            if (source == null) {
                source = entryData.text;
            }
        }
        parts.add(new SeparatorItem(false));
        parts.add(new OpenImage(source, meta.caption, meta.dimension));
        return parts;
    }

    public final Serializer serializer() {
        return (Serializer) ContentSerializerCache.serializer.getValue();
    }
}
