/*
 * Callback contract over ItemListener for attaching, detaching, updating and clearing
 * EmptyValueMode items and for receiving ListenerOptions.
 */
package unnamed;

public interface DataSourceListener extends ItemListener {
   void attachItem(EmptyValueMode item);

   void detachItem(EmptyValueMode item);

   void setOptions(ListenerOptions options);

   void clear();
   void updateItem(EmptyValueMode item);
}
