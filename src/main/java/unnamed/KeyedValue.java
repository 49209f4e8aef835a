/*
 * Abstract base exposing a text label and a WebLayoutItem icon.
 */
package unnamed;

public abstract class KeyedValue {
   public abstract String getLabel();

   public abstract WebLayoutItem getIcon();
}
