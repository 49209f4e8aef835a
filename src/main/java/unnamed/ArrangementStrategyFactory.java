/*
 * Factory that ignores the requested encoding name and always returns a new ArrangementStrategy
 * built with 28.
 */
package unnamed;

public final class ArrangementStrategyFactory implements StrategyFactory {
   public ArrangementStrategyFactory() {
   }

   @Override
   public final Strategy create(EncodingName encodingName) {
      return new ArrangementStrategy(28);
   }
}
