package unnamed;

import android.content.Intent;

/**
 * Event for a delivered message.
 */
public final class MessageDeliveredEvent {

    /**
     * the type of event
     */
    public final String eventType;
    public final Intent intent;

    public MessageDeliveredEvent(Intent intent) {
        Validation.checkNotNull("MESSAGE_DELIVERED", "evenType must be non-null");
        // eventType is always "MESSAGE_DELIVERED"; intent is stored without a null check.
        this.eventType = "MESSAGE_DELIVERED";
        this.intent = intent;
    }

}
