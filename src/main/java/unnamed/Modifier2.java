package unnamed;

/**
 * Nothing here fixes the call order or the threading of these callbacks.
 */
public interface Modifier2 {
   void expandPerformedOnCell(NamedItem cell);

   void onConfigChangedAndFetch();

   void openVUD(String value);
}
