package unnamed;

/**
 * Callback surface for showing an alert message or a success notification.
 */
public interface MessageView {
    void showAlertMessage(AlertMessage message);
    void showSuccessNotification(AnnotatedTextSource message);
}
