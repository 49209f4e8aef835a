/*
 * Reducer built from two functions. mapValue runs the mapper on a value, and reduceWith passes the
 * scope and the value to the reducer function, returning its result as is.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MappedReducer implements Reducer {
    public final Function2 reducer;
    public final Function1 mapper;

    public MappedReducer(Function2 function2, Function1 function1) {
        this.reducer = function2;
        this.mapper = function1;
    }

    @Override // unnamed.Reducer
    public final Object mapValue(Object obj) {
        return this.mapper.invoke(obj);
    }

    @Override // unnamed.Reducer
    public final Object reduceWith(ReducerScope reducerScope, Object obj) {
        return this.reducer.invoke(reducerScope, obj);
    }
}
