/*
 * Callback contract taking a graphic item, the plot it belongs to and an event holder.
 */
package unnamed;

public interface ActionHandler2 {
    void handle(Graphic item, PlotBase holder, AbstractHolder event);
}
