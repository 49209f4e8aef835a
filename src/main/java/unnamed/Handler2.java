/*
 * Declares a single abstract handle method that receives a HandlerMessage.
 */
package unnamed;

public abstract class Handler2 {

    public abstract void handle(HandlerMessage message);

}
