/*
 * Serializable data holder for an item's title, author, url, description, numeric type, size and
 * update time, with a serializer companion.
 */
package unnamed;

@Serializable2
public final class CacheRecord {
    public static final ZDPayloadSerializerCompanion Companion = new ZDPayloadSerializerCompanion();
    public long updatedAt;
    public String author;
    public String url;
    public String description;
    public int type;
    public long size;
    public String title;
}
