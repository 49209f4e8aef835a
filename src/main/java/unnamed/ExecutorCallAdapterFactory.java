/*
 * Supplies a call adapter only for return types whose raw type is HttpCall and returns null for
 * every other type. For a parameterized HttpCall it builds a ChartBuilder2 from the first type
 * argument as the response type and the factory's executor for callbacks. If the annotations
 * include SkipMarker, null is passed in place of the executor. A raw, unparameterized HttpCall
 * reaches Preconditions.fail instead.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends CallAdapterFactory {
   public final Executor executor;

   public ExecutorCallAdapterFactory(Executor executor) {
      this.executor = executor;
   }

   @Override
   public final CallAdapter get(Type returnType, Annotation[] annotations) {
      Class rawType = StateFlowFactory.rawType(returnType);
      Executor noExecutor = null;
      if (rawType != HttpCall.class) {
         return null;
      } else if (returnType instanceof ParameterizedType) {
         Type responseType = StateFlowFactory.parameterType(0, (ParameterizedType)returnType);
         Executor callbackExecutor = this.executor;
         if (StateFlowFactory.hasAnnotation(annotations, SkipMarker.class)) {
            callbackExecutor = noExecutor;
         }

         return new ChartBuilder2(6, responseType, callbackExecutor);
      } else {
         Preconditions.fail("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
         return null;
      }
   }
}
