/*
 * Turns a CompletableFuture return type into a call adapter by looking at its type argument, or
 * returns null when the raw type is anything else. A plain element type gets an ApiBridge. A
 * ResponseWrapper element gets a JsonMapBuilder built from the wrapper's own type argument. A type
 * without its type arguments is passed to Preconditions.fail.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureAdapterFactory extends CallAdapterFactory {
    public static final CompletableFutureAdapterFactory INSTANCE = new CompletableFutureAdapterFactory();

    @Override
    public TypeDecoder createCallAdapter(Type type, Annotation[] anns) {
        String errorMsg;
        Class rawType = StateFlowFactory.getRawType(type);
        // Any raw type other than CompletableFuture declines here with null, before any type
        // argument is read.
        if (rawType != CompletableFuture.class) {
            return null;
        }

        if (type instanceof ParameterizedType) {
            ParameterizedType typeArg = (ParameterizedType) type;
            Type bound = StateFlowFactory.getParameterUpperBound(0, typeArg);
            Class rawBound = StateFlowFactory.getRawType(bound);
            // For example, CompletableFuture<User> gives User as the bound and yields an ApiBridge
            // for User.
            if (rawBound != ResponseWrapper.class) {
                return new ApiBridge(bound);
            }

            // For example, CompletableFuture<ResponseWrapper<User>> reaches this point and yields
            // a JsonMapBuilder for User.
            if (bound instanceof ParameterizedType) {
                ParameterizedType upper = (ParameterizedType) bound;
                Type inner = StateFlowFactory.getParameterUpperBound(0, upper);
                return new JsonMapBuilder(inner, 9);
            }

            errorMsg = "Response must be parameterized as Response<Foo> or Response<? extends Foo>";
            Preconditions.fail(errorMsg);
            // Reached only if Preconditions.fail returns.
            return null;
        }

        errorMsg = "CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>";
        Preconditions.fail(errorMsg);
        return null;
    }
}
