package unnamed

import android.view.MotionEvent

/**
 * What a pointer-interop filter modifier keeps across recompositions (the remembered holder of
 * ComposeLambdaSwitch3): the latest touch listener, which the filter's dispatch (InsightDataRepository,
 * CallbackDispatcher2 case 1, ActionDispatchLambda case 6) hands each MotionEvent, and whether the
 * child view asked to keep the gesture's events to itself.
 */
class TouchListenerHolder {
    lateinit var onTouchEvent: (MotionEvent) -> Boolean

    var consumesAll = false
}
