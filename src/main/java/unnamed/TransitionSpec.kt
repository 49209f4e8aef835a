package unnamed

// The animation spec handed to Animatable.animateTo (the constraint-layout MotionLayout copy's tween): Compose's AnimationSpec.
typealias TransitionSpec<T> = androidx.compose.animation.core.AnimationSpec<T>
