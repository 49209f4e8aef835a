/*
 * Stateless singleton coroutine-context element that also serves as its own key; get, minusKey and
 * plus defer to the Element default implementations.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class NoopContextElement implements CoroutineContext.Element, CoroutineContext.Key {
   public static final NoopContextElement INSTANCE = new NoopContextElement();

   @Override
   public Object fold(Object initial, Function2 operation) {
      // Folding visits just this one element, as for a single-element context.
      return operation.invoke(initial, this);
   }

   @Override
   public CoroutineContext.Element get(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   @Override
   public CoroutineContext.Key getKey() {
      // With INSTANCE as the key, looking up INSTANCE in a context returns this element.
      return INSTANCE;
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }
}
