/*
 * Returns an AnimatorSet's total duration, read through AnimatorSet.getTotalDuration, from a
 * single shared INSTANCE.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorDurationReader {
    public static final AnimatorDurationReader INSTANCE = new AnimatorDurationReader();

    public final long getTotalDuration(AnimatorSet animatorSet) {
        return animatorSet.getTotalDuration();
    }
}
