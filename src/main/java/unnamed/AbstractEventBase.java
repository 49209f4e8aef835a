/*
 * Abstract base for events that always passes 0 to the BaseEvent constructor.
 */
package unnamed;

public abstract class AbstractEventBase extends BaseEvent {
    protected AbstractEventBase() {
        super(0);
    }
}
