/*
 * Serializable marker type whose Companion is the shared NotificationMetaSerializer2 instance.
 */
package unnamed;

@Serializable2
public interface Constants3 {
    public static final NotificationMetaSerializer2 Companion = NotificationMetaSerializer2.instance;
}
