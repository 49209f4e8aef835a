/*
 * A touch event host that is also told about window layout information through accept.
 */
package unnamed;

public interface EventListener2 extends TouchEventHost {
    void accept(WindowLayoutProvider layoutInfo);
}
