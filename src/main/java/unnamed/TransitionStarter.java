/*
 * Starts a pending transition on its scene root at the first pre-draw after registration, and
 * abandons it if the root detaches first. onPreDraw unregisters both listeners and records the
 * transition as running for the root. It then captures end values, pairs start and end values
 * following the transition's match order, and stops running animators whose views the new
 * transition now covers. Finally it creates the animators and either runs them or sets them up for
 * seeking when a seek controller exists. Both callbacks share the pending set and the
 * running-transition map in PendingTransitions.
 */
package unnamed;

import android.animation.Animator;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import androidx.transition.Transition;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Both callbacks dereference this root, so it must be set before either one fires.
     */
    public ViewGroup sceneRoot;
    /**
     * The transition to start; onViewDetachedFromWindow clears its values if the root leaves the
     * window first.
     */
    public Transition transition;

    /**
     * Returns true in every path, so the frame always proceeds to draw; the work happens only on
     * the first pass, because the listener removes itself.
     */
    @Override
    public final boolean onPreDraw() {
        Transition transition = this.transition;
        ViewGroup viewGroup = this.sceneRoot;
        // Unregistering first keeps this from running again on later frames, and keeps the detach
        // callback from firing after the start.
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // If the root is no longer in the pending set, nothing is started.
        if (!PendingTransitions.pendingViewGroups.remove(viewGroup)) {
            return true;
        }
        ArrayMap runningTransitions = PendingTransitions.runningTransitions();
        ArrayList currentTransitions = (ArrayList) runningTransitions.get(viewGroup);
        ArrayList previousTransitions = null;
        // A root's running list is created on first use. When the list is not empty, a copy is
        // kept so those earlier transitions can be resumed after the new one captures its values.
        if (currentTransitions == null) {
            currentTransitions = new ArrayList();
            runningTransitions.put(viewGroup, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            previousTransitions = new ArrayList(currentTransitions);
        }
        currentTransitions.add(transition);
        transition.addListener(new TransitionEndListener(this, runningTransitions));
        // Captures end values; the start maps read below must already hold the values from before
        // the change.
        transition.captureValues(viewGroup, false);
        if (previousTransitions != null) {
            for (Transition running : (ArrayList<Transition>) previousTransitions) {
                running.resume(viewGroup);
            }
        }
        // Fresh paired lists are created here. Every branch below adds to both lists together, so
        // index i in each always describes the same pairing, with null standing for a missing
        // side.
        transition.startValuesList = new ArrayList();
        transition.endValuesList = new ArrayList();
        TransitionValuesMaps startMaps = transition.startValues;
        TransitionValuesMaps endMaps = transition.endValues;
        // Working copies of the per-view maps. Each match pass removes what it pairs, so later
        // passes and the leftover loops see only unpaired views.
        SimpleArrayMap unmatchedStart = new ArrayMap((ArrayMap) startMaps.viewValues);
        SimpleArrayMap unmatchedEnd = new ArrayMap((ArrayMap) endMaps.viewValues);
        int i = 0;
        while (true) {
            // Strategies are applied in the order matchOrder gives them: 1 pairs by view instance,
            // 2 by transition name, 3 by view id and 4 by item id, and any other value is ignored.
            // For example, with order {3, 1}, a start view and a different end view that share id
            // 7 are paired by the id pass before the instance pass runs.
            int[] matchOrder = transition.matchOrder;
            if (i >= matchOrder.length) {
                break;
            }
            int match = matchOrder[i];
            // The loop walks backward because removeAt shifts later entries. The end entry is
            // taken out of unmatchedEnd even when its view is then rejected as an invalid target.
            if (match == 1) {
                // match by view instance
                for (int index = unmatchedStart.count - 1; index >= 0; index--) {
                    View view = (View) unmatchedStart.keyAt(index);
                    if (view != null && transition.isValidTarget(view)) {
                        TransitionValues endValues = (TransitionValues) unmatchedEnd.remove(view);
                        if (endValues != null && transition.isValidTarget(endValues.view)) {
                            TransitionValues startValues = (TransitionValues) unmatchedStart.removeAt(index);
                            transition.startValuesList.add(startValues);
                            transition.endValuesList.add(endValues);
                        }
                    }
                }
            } else if (match != 2) {
                if (match != 3) {
                    // Pairs the start and end views stored under the same item id, but only when
                    // both views still have unpaired values.
                    if (match == 4) {
                        // match by item id
                        LongSparseArray startItems = (LongSparseArray) startMaps.itemIdValues;
                        LongSparseArray endItems = (LongSparseArray) endMaps.itemIdValues;
                        int itemCount = startItems.size();
                        for (int index = 0; index < itemCount; index++) {
                            View startView = (View) startItems.valueAt(index);
                            if (startView != null && transition.isValidTarget(startView)) {
                                View endView = (View) endItems.get(startItems.keyAt(index));
                                if (endView != null && transition.isValidTarget(endView)) {
                                    TransitionValues startValues = (TransitionValues) unmatchedStart.get(startView);
                                    TransitionValues endValues = (TransitionValues) unmatchedEnd.get(endView);
                                    if (startValues != null && endValues != null) {
                                        transition.startValuesList.add(startValues);
                                        transition.endValuesList.add(endValues);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // match by view id
                    SparseArray startIds = (SparseArray) startMaps.idValues;
                    // Pairs the start and end views stored under the same view id; values paired
                    // by an earlier pass are already gone from the working maps, so they are
                    // skipped.
                    SparseArray endIds = (SparseArray) endMaps.idValues;
                    int idCount = startIds.size();
                    for (int index = 0; index < idCount; index++) {
                        View startView = (View) startIds.valueAt(index);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = (View) endIds.get(startIds.keyAt(index));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = (TransitionValues) unmatchedStart.get(startView);
                                TransitionValues endValues = (TransitionValues) unmatchedEnd.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                }
            } else {
                // match by transition name
                SimpleArrayMap startNames = (ArrayMap) startMaps.nameValues;
                SimpleArrayMap endNames = (ArrayMap) endMaps.nameValues;
                // Pairs the start and end views stored under the same transition name, subject to
                // the same target and unpaired checks as the other passes.
                int nameCount = startNames.count;
                for (int index = 0; index < nameCount; index++) {
                    View startView = (View) startNames.valueAt(index);
                    if (startView != null && transition.isValidTarget(startView)) {
                        View endView = (View) endNames.get(startNames.keyAt(index));
                        if (endView != null && transition.isValidTarget(endView)) {
                            TransitionValues startValues = (TransitionValues) unmatchedStart.get(startView);
                            TransitionValues endValues = (TransitionValues) unmatchedEnd.get(endView);
                            if (startValues != null && endValues != null) {
                                transition.startValuesList.add(startValues);
                                transition.endValuesList.add(endValues);
                                unmatchedStart.remove(startView);
                                unmatchedEnd.remove(endView);
                            }
                        }
                    }
                }
            }
            i++;
        }
        // A leftover start value becomes an entry with a null end, meaning the view has no end
        // state; a leftover end value below becomes an entry with a null start.
        for (int index = 0; index < unmatchedStart.count; index++) {
            TransitionValues startValues = (TransitionValues) unmatchedStart.valueAt(index);
            if (transition.isValidTarget(startValues.view)) {
                transition.startValuesList.add(startValues);
                transition.endValuesList.add(null);
            }
        }
        for (int index = 0; index < unmatchedEnd.count; index++) {
            TransitionValues endValues = (TransitionValues) unmatchedEnd.valueAt(index);
            if (transition.isValidTarget(endValues.view)) {
                transition.endValuesList.add(endValues);
                transition.startValuesList.add(null);
            }
        }
        // Scans every running animator from the last index down, so removals do not shift entries
        // not yet visited. Only animators on this root's window that have a view are considered.
        SimpleArrayMap runningAnimators = Transition.getRunningAnimators();
        int animatorCount = runningAnimators.count;
        WindowId windowId = viewGroup.getWindowId();
        for (int index = animatorCount - 1; index >= 0; index--) {
            Animator animator = (Animator) runningAnimators.keyAt(index);
            if (animator != null) {
                TransitionInfo transitionInfo = (TransitionInfo) runningAnimators.get(animator);
                if (transitionInfo != null) {
                    Transition runningTransition = transitionInfo.transition;
                    View view = transitionInfo.view;
                    if (view != null && windowId.equals(transitionInfo.windowId)) {
                        TransitionValues oldValues = transitionInfo.values;
                        TransitionValues newStartValues = transition.getTransitionValues(view, true);
                        TransitionValues newEndValues = transition.getMatchedTransitionValues(view, true);
                        // If the view has neither start values nor matched end values, the raw end
                        // map is tried; if that also has nothing, the old animator is left alone.
                        if (newStartValues == null && newEndValues == null) {
                            newEndValues = (TransitionValues) ((ArrayMap) transition.endValues.viewValues).get(view);
                        }
                        // The old animator is stopped only when its transition reports that a
                        // transition is required between its recorded values and the new end
                        // values.
                        if ((newStartValues != null || newEndValues != null) && runningTransition.isTransitionRequired(oldValues, newEndValues)) {
                            Transition rootTransition = runningTransition.getRootTransition();
                            ArrayList currentAnimators = runningTransition.currentAnimators;
                            // For a seekable root, the animator is cancelled and removed at once.
                            // If it was the transition's last animator, listeners hear cancel and
                            // then end, and the ended flag ensures end is sent only once.
                            if (rootTransition.seekController != null) {
                                animator.cancel();
                                currentAnimators.remove(animator);
                                runningAnimators.remove(animator);
                                if (currentAnimators.size() == 0) {
                                    runningTransition.notifyListeners(runningTransition, TransitionNotification.ON_CANCEL, false);
                                    if (!runningTransition.ended) {
                                        runningTransition.ended = true;
                                        runningTransition.notifyListeners(runningTransition, TransitionNotification.ON_END, false);
                                    }
                                }
                            } else if (animator.isRunning() || animator.isStarted()) {
                                // For a non-seekable root, a live animator is cancelled, and one
                                // that never started is only removed from the running map.
                                animator.cancel();
                            } else {
                                runningAnimators.remove(animator);
                            }
                        }
                    }
                }
            }
        }
        // Animators are built from the full value maps plus the paired lists, so the lists must be
        // complete before this call.
        transition.createAnimators(viewGroup, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
        // Without a seek controller, the animators run immediately.
        if (transition.seekController == null) {
            transition.runAnimators();
            return true;
        }
        // Below API 34 a seekable transition is neither prepared for seeking nor played here.
        if (Build.VERSION.SDK_INT < 34) {
            return true;
        }
        transition.prepareAnimatorsForSeeking();
        SeekState seekState = transition.seekController;
        TransitionSet transitionSet = seekState.transitionSet;
        long playTime = 0L;
        // A set with a total duration of zero is placed at play time 1 instead of 0. For example,
        // totalDuration 0 gives playAt(1, previous time) and totalDuration 300 gives playAt(0,
        // previous time).
        if (transitionSet.totalDuration == 0L) {
            playTime = 1L;
        }
        // playAt receives the new time and the previously stored time, and the stored time is then
        // updated to the new one.
        transitionSet.playAt(playTime, seekState.currentPlayTime);
        seekState.currentPlayTime = playTime;
        transition.seekController.started = true;
        return true;
    }

    /**
     * Attaching needs no action; the pre-draw callback does the work.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    /**
     * Called when the root detaches before the first draw. The start is abandoned, other running
     * transitions on the root are resumed, and the captured start values are cleared.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewGroup viewGroup = this.sceneRoot;
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        PendingTransitions.pendingViewGroups.remove(viewGroup);
        ArrayList transitions = (ArrayList) PendingTransitions.runningTransitions().get(viewGroup);
        if (transitions != null && transitions.size() > 0) {
            for (Transition running : (ArrayList<Transition>) transitions) {
                running.resume(viewGroup);
            }
        }
        this.transition.clearValues(true);
    }
}
