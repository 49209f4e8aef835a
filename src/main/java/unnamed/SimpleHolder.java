/*
 * Adds nothing to DestinationGroup; it only passes the provider to the superclass constructor.
 */
package unnamed;

public final class SimpleHolder extends DestinationGroup {


    public SimpleHolder(DestinationProvider destinationProvider) {
        super(destinationProvider);
    }

}
