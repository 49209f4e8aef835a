/*
 * Callback interface with one method that receives a ConnectionStatus value.
 */
package unnamed;

public interface EventListener3 {
    void onEvent(ConnectionStatus connectionStatus);
}
