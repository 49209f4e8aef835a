/*
 * Contract to reset, consume data, and build a PreloadPriority for a session and item.
 */
package unnamed;

public interface RequestHandler {

   void reset();

   void consume(Object data);

   PreloadPriority createRequest(
         RequestSession session,
         Object item
   );
}
