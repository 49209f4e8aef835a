package unnamed;

/**
 * An AnimatorBuilder listener's four callbacks, as its two implementers (PlayerStateListener, ShapeAnimationListener)
 * state them.
 */
public interface NavigationListener {
    void onEnter(AnimatorBuilder builder);

    void onExit(AnimatorBuilder builder);

    void onPause(AnimatorBuilder builder);

    void onResume(AnimatorBuilder builder);
}
