/*
 * A composite transition that holds child transitions and runs them either together or one after
 * another, as set by mPlayTogether. Most settings, target changes and capture calls are forwarded
 * to each child. Settings made on the set are also recorded as bits in mChangeFlags so that
 * addTransition can replay them onto children added later. computeDuration fills totalDuration
 * and, in sequence mode, each child's startOffset, and playAt uses those offsets to route seek
 * times to the right children. Each child's parent points to this set.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import androidx.transition.Transition;

public class TransitionSet extends Transition {
    /**
     * Set to the number of children at the moment runAnimators starts them.
     */
    public int mCurrentListeners;
    /**
     * Child transitions in play order. In sequence mode, list order decides both startOffset and
     * which child starts the next.
     */
    public ArrayList<Transition> mTransitions = new ArrayList<Transition>();
    /**
     * When true, every child starts at once and the total is the longest child. When false,
     * children run in list order, each starting when the previous one ends.
     */
    public boolean mPlayTogether = true;
    public boolean mStarted = false;
    /**
     * Bit mask of settings made on the set: 1 interpolator, 2 ordering, 4 propagation, 8 path
     * motion. addTransition replays the set bits onto each new child. Duration isn't tracked here;
     * addTransition checks duration >= 0 instead.
     */
    public int mChangeFlags = 0;

    @Override
    public final void pause(final View sceneRoot) {
        // The set pauses itself first, then each child with the same scene root.
        super.pause(sceneRoot);
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            mTransitions.get(i).pause(sceneRoot);
        }
    }

    @Override
    public final void computeDuration() {
        // Recomputed from zero each time. For child durations 100, 300 and 200, play-together
        // gives 300. Sequence mode gives offsets 0, 100 and 400 and a total of 600.
        totalDuration = 0L;
        FragmentTransitionListener listener = new FragmentTransitionListener(this, 0);
        for (int i = 0; i < mTransitions.size(); ++i) {
            Transition childTransition = mTransitions.get(i);
            childTransition.attachListener(listener);
            childTransition.computeDuration();
            long childTransitionDuration = childTransition.totalDuration;
            if (mPlayTogether) {
                totalDuration = Math.max(totalDuration, childTransitionDuration);
            } else {
                childTransition.startOffset = totalDuration;
                totalDuration += childTransitionDuration;
            }
        }
    }

    @Override
    public final Transition addListener(final TransitionListener listener) {
        // The listener is registered on the set itself, not on the children. Returning this lets
        // calls chain.
        super.addListener(listener);
        return this;
    }

    @Override
    public final void removeTarget(final View target) {
        for (int i = 0; i < mTransitions.size(); ++i) {
            mTransitions.get(i).removeTarget(target);
        }
        targets.remove(target);
    }

    @Override
    public final void resume(final View sceneRoot) {
        super.resume(sceneRoot);
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            mTransitions.get(i).resume(sceneRoot);
        }
    }

    @Override
    public final void runAnimators() {
        // With no children, the set still starts and ends at once, so its listeners see both
        // events.
        if (mTransitions.isEmpty()) {
            startTransition();
            end();
            return;
        }
        FragmentTransitionListener listener = new FragmentTransitionListener();
        listener.host = this;
        for (Transition transition : mTransitions) {
            transition.attachListener(listener);
        }
        // The counter is set before any child starts, so it already equals the full child count
        // when the first child runs.
        mCurrentListeners = mTransitions.size();
        if (!mPlayTogether) {
            // Setup sequence with listeners: each transition starts the next one
            for (int i = 1; i < mTransitions.size(); ++i) {
                Transition previousTransition = mTransitions.get(i - 1);
                Transition currentTransition = mTransitions.get(i);
                previousTransition.attachListener(
                        new FragmentTransitionListener(currentTransition, 2));
            }
            // Only the first transition of the sequence is started here
            Transition firstTransition = mTransitions.get(0);
            // Guards against a null entry in the list.
            if (firstTransition != null) {
                firstTransition.runAnimators();
            }
            return;
        }
        for (Transition transition : mTransitions) {
            transition.runAnimators();
        }
    }

    @Override
    public final void playAt(final long playTime, final long lastPlayTime) {
        long duration = totalDuration;
        // Works only when the set has no parent, or when the span from lastPlayTime to playTime
        // touches the range 0 to totalDuration. A seek entirely outside that range is ignored.
        if (parent == null || (playTime >= 0L || lastPlayTime >= 0L) && (playTime <= duration || lastPlayTime <= duration)) {
            boolean reverse = playTime < lastPlayTime;
            // Start fires when crossing into the range: forward from below 0, or backward from
            // beyond the end. started is cleared first.
            if (playTime >= 0L && lastPlayTime < 0L || playTime <= duration && lastPlayTime > duration) {
                started = false;
                dispatchEvent(this, TransitionEvents.START_EVENT, reverse);
            }
            if (!mPlayTogether) {
                // Find the first child whose start offset lies after lastPlayTime
                int index = 1;
                while (index < mTransitions.size()) {
                    if (mTransitions.get(index).startOffset > lastPlayTime) {
                        break;
                    }
                    index++;
                }
                int i = index - 1;
                // Going forward, each child from i gets times relative to its offset, until a
                // child starts after playTime. From 150 to 450 with offsets 0, 100 and 400, child
                // 1 gets (350, 50) and child 2 gets (50, −250).
                if (playTime >= lastPlayTime) {
                    for (; i < mTransitions.size(); i++) {
                        Transition childTransition = mTransitions.get(i);
                        long startOffset = childTransition.startOffset;
                        long newStart = playTime - startOffset;
                        if (newStart < 0L) {
                            break;
                        }
                        childTransition.playAt(newStart, lastPlayTime - startOffset);
                    }
                } else {
                    // Going backward, children from i downward receive relative times, and the
                    // walk stops after the first child that starts at or before playTime. From 450
                    // to 50, child 2 gets (−350, 50), child 1 gets (−50, 350) and child 0 gets
                    // (50, 450), then it stops.
                    for (; i >= 0; i--) {
                        Transition childTransition = mTransitions.get(i);
                        long startOffset = childTransition.startOffset;
                        long newStart = playTime - startOffset;
                        childTransition.playAt(newStart, lastPlayTime - startOffset);
                        if (newStart >= 0L) {
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0; i < mTransitions.size(); i++) {
                    // In play-together mode, every child receives the unshifted times.
                    mTransitions.get(i).playAt(playTime, lastPlayTime);
                }
            }
            // End fires only for a nested set, when leaving the range forward past the end or
            // backward below 0. started is set true only when leaving past the end.
            if (parent != null && (playTime > duration && lastPlayTime <= duration || playTime < 0L && lastPlayTime >= 0L)) {
                if (playTime > duration) {
                    started = true;
                }
                dispatchEvent(this, TransitionEvents.END_EVENT, reverse);
            }
        }
    }

    @Override
    public final void setDuration(final long duration) {
        applyDuration(duration);
    }

    @Override
    public final void setPathMotion(final ComposeNodeSetters pathMotion) {
        // The path motion is stored, flagged with bit 8 for later children, and pushed to each
        // current child.
        this.pathMotion = pathMotion;
        mChangeFlags |= 8;
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            mTransitions.get(i).setPathMotion(pathMotion);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        applyInterpolator(interpolator);
    }

    @Override
    public final void setPropagation(final CanvasTextRenderer transitionPropagation) {
        // The base class stores the propagation. Bit 4 records it for later children, and the
        // forwarding is skipped when the child list is null.
        super.setPropagation(transitionPropagation);
        mChangeFlags |= 4;
        if (mTransitions != null) {
            for (int i = 0; i < mTransitions.size(); ++i) {
                mTransitions.get(i).setPropagation(transitionPropagation);
            }
        }
    }

    @Override
    public final void setOrdering() {
        // Ordering carries no value, so only bit 2 is recorded and each child is told to apply
        // ordering.
        mChangeFlags |= 2;
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            mTransitions.get(i).setOrdering();
        }
    }

    @Override
    public final void setStartDelay(final long startDelay) {
        // Stored only and not forwarded. createAnimators applies it to the children when animators
        // are built.
        this.startDelay = startDelay;
    }

    @Override
    public final String toString(final String indent) {
        // Each child's text follows on a new line, indented two more spaces than its parent, so
        // nested sets form a tree.
        String result = super.toString(indent);
        for (int i = 0; i < mTransitions.size(); ++i) {
            result = TextUtils2.newBuilderPair(result, "\n")
                    .append(mTransitions.get(i).toString(indent.concat("  "))).toString();
        }
        return result;
    }

    public final void addSetListener(final TransitionListener listener) {
        // Attaches the listener through attachListener on the set, bypassing the overridden
        // addListener.
        super.attachListener(listener);
    }

    /**
     * The new child joins the end of the list, takes this set as its parent, and receives the
     * set's duration when it is not negative. It then receives every setting whose bit is set in
     * mChangeFlags.
     */
    public final void addTransition(final Transition transition) {
        mTransitions.add(transition);
        transition.parent = this;
        long duration = this.duration;
        if (duration >= 0L) {
            transition.setDuration(duration);
        }
        if ((mChangeFlags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((mChangeFlags & 2) != 0) {
            transition.setOrdering();
        }
        if ((mChangeFlags & 4) != 0) {
            transition.setPropagation(propagation);
        }
        if ((mChangeFlags & 8) != 0) {
            transition.setPathMotion(pathMotion);
        }
    }

    public final Transition getTransitionAt(final int index) {
        // An out-of-range index returns null instead of throwing.
        if (index >= 0 && index < mTransitions.size()) {
            return mTransitions.get(index);
        }
        return null;
    }

    public final void applyDuration(final long duration) {
        this.duration = duration;
        // A negative duration is stored on the set but not pushed to any child.
        if (duration >= 0L) {
            if (mTransitions != null) {
                int numTransitions = mTransitions.size();
                for (int i = 0; i < numTransitions; ++i) {
                    mTransitions.get(i).setDuration(duration);
                }
            }
        }
    }

    public final void applyInterpolator(TimeInterpolator interpolator) {
        // Bit 1 is recorded first, then each current child receives the interpolator, and finally
        // the set stores it for children added later.
        mChangeFlags |= 1;
        if (mTransitions != null) {
            int numTransitions = mTransitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                mTransitions.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public final void addTarget(final View target) {
        for (int i = 0; i < mTransitions.size(); ++i) {
            mTransitions.get(i).addTarget(target);
        }
        targets.add(target);
    }

    @Override
    public final void cancel() {
        // The set cancels itself first, then each child.
        super.cancel();
        for (Transition transition : mTransitions) {
            transition.cancel();
        }
    }

    @Override
    public final void captureStartValues(final TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Nothing is captured unless the set accepts the view. Each child that accepts it captures
        // into the same TransitionValues and is recorded in targetedTransitions.
        if (!isValidTarget(view)) return;
        for (Transition transition : mTransitions) {
            if (transition.isValidTarget(view)) {
                transition.captureStartValues(transitionValues);
                transitionValues.targetedTransitions.add(transition);
            }
        }
    }

    @Override
    public final void transfereValues(final TransitionValues node) {
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            mTransitions.get(i).transfereValues(node);
        }
    }

    @Override
    public final void captureEndValues(final TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (!isValidTarget(view)) return;
        for (Transition transition : mTransitions) {
            if (transition.isValidTarget(view)) {
                transition.captureEndValues(transitionValues);
                transitionValues.targetedTransitions.add(transition);
            }
        }
    }

    @Override
    public final Transition clone() {
        // super.clone alone would leave both sets sharing one list. Each child is cloned into a
        // fresh list and reparented to the copy.
        TransitionSet newSet = (TransitionSet) super.clone();
        newSet.mTransitions = new ArrayList<Transition>();
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition tmpTransition = mTransitions.get(i).clone();
            newSet.mTransitions.add(tmpTransition);
            tmpTransition.parent = newSet;
        }
        return newSet;
    }

    @Override
    public final void createAnimators(final ViewGroup sceneRoot,
                                      final TransitionValuesMaps startValues,
                                      final TransitionValuesMaps endValues,
                                      final ArrayList startValuesList,
                                      final ArrayList endValuesList) {
        long startDelay = this.startDelay;
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition tmpTransition = mTransitions.get(i);
            // The set's delay is added to each child in play-together mode, but only to the first
            // child in sequence mode, since later children wait on the previous one. A set delay
            // of 100 turns a child delay of 50 into 150 and a child delay of 0 into 100.
            if (startDelay > 0L && (mPlayTogether || i == 0)) {
                long childStartDelay = tmpTransition.startDelay;
                if (childStartDelay > 0L) {
                    tmpTransition.setStartDelay(childStartDelay + startDelay);
                } else {
                    tmpTransition.setStartDelay(startDelay);
                }
            }
            tmpTransition.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public final void clearTargetAnimations(final View target) {
        // Children are cleared before the set's own animations.
        for (int i = 0; i < mTransitions.size(); ++i) {
            mTransitions.get(i).clearTargetAnimations(target);
        }
        super.clearTargetAnimations(target);
    }

    @Override
    public final boolean isRunning() {
        // True if any child is running. An empty set reports false.
        for (Transition transition : mTransitions) {
            if (transition.isRunning()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isAllDone() {
        // True only when every child is done. An empty set reports true.
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            if (!mTransitions.get(i).isAllDone()) {
                return false;
            }
        }
        return true;
    }
}
