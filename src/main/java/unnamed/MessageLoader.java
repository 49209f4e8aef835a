/*
 * Builds annotated text for a given notification DTO.
 */
package unnamed;

public interface MessageLoader {
    AnnotatedTextSource getMessage(ZDNotificationDTO notificationDto);
}
